/*
 * Contract for signing a request from a URL, a parameter list and BaseParams, and for resetting
 * the signer.
 */
package com.sohu.yundian.share.tencent;

import java.util.List;

public interface Signer {
    public abstract String sign(String url, List params, BaseParams extra);
    
    public abstract void reset();
}
