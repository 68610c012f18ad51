/*
 * Checked exception carrying a code; its message and its field both hold ParamTable's text for
 * that code.
 */
package com.sohu.yundian.share.tencent;

public final class TencentException extends Exception {

	private String code;
	private String message;

	public TencentException(String code) {
		super(ParamTable.lookup(code));
		this.code = code;
		this.message = ParamTable.lookup(code);

	}

}
