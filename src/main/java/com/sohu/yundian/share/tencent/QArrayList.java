package com.sohu.yundian.share.tencent;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class QArrayList extends ArrayList<NameValuePair> {

	private static final long serialVersionUID = 1L;

	/** Adds the pair only if its value is non-empty. */
	@Override
	public boolean add(NameValuePair object) {
		// A null pair throws NullPointerException here; a skipped pair returns false.
		if(ParamUtil.isValidValue(object.getValue()))
			return super.add(object);
		return false;
	}
}
