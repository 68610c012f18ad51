/*
 * Base for API classes: fixes the API root URL and gives each instance its own SignerImpl, which
 * reset shuts down.
 */
package com.sohu.yundian.share.tencent;

public abstract class BaseTencentApi {
    protected String baseUrl = null;
    protected Signer signer = new SignerImpl();
    

    public BaseTencentApi() {
        baseUrl = "https://open.t.qq.com/api";
    }

    public final void reset() {
        signer.reset();
    }

}
