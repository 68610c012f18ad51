/*
 * Static lookup from a message code to its text in one shared StringMap.
 */
package com.sohu.yundian.share.tencent;

public final class ParamTable {

	private static StringMap table = new StringMap();

	public ParamTable() {
		super();
	}

	public static String lookup(String key) {
		return (String) table.get(key);
	}

}
