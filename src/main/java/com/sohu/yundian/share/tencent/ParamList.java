/*
 * Raw ArrayList that admits a name-value pair only when ParamUtil.isValidValue accepts its value;
 * add is routed through that check and returns false for a dropped pair.
 */
package com.sohu.yundian.share.tencent;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public final class ParamList extends ArrayList {

    public final boolean addIfValid(NameValuePair pair) {
        if (ParamUtil.isValidValue(pair.getValue())) {
            return super.add(pair);
        }
        return false;
    }

    @Override
    public final boolean add(Object object) {
        // Objects that are not NameValuePair fail the cast with ClassCastException.
        return addIfValid((NameValuePair)object);
    }

}
