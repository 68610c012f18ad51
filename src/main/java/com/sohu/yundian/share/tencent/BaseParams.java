/*
 * Serializable base for Tencent request parameter sets. It keeps identity and protocol values that
 * subclasses read directly when building requests, plus a result code set from outside.
 */
package com.sohu.yundian.share.tencent;

import java.io.Serializable;
import java.util.Random;

public class BaseParams implements Serializable {

    protected String appKey = null;
    /**
     * Loopback default; SignerImpl.sign replaces it only when a request carries a different
     * clientip.
     */
    protected String clientIp = "127.0.0.1";
    protected String callback = null;
    protected String openId = null;
    protected String nonce = null;
    /**
     * Subclasses may replace this; OAuthParams sets 2.a, which apiParams sends as oauth_version.
     */
    protected String version = "1.0";
    protected String scope = "all";
    
    protected int resultCode = 0;
    protected String state = null;
    protected Random random = new Random();

    public final String getOpenId() {
    	return this.openId;
    }
    
    public final void setResultCode(int resultCode) {
    	this.resultCode = resultCode;
    }
    
    public final void setClientIp(String clientIp) {
    	this.clientIp = clientIp;
    }

    public final int getResultCode() {
		return resultCode;
	}

    public final void setOpenId(String openId) {
    	this.openId = openId;
    }
    
	public final void setNonce(String nonce) {
		this.nonce = nonce;
	}
	
	public final void setState(String state) {
		this.state = state;
	}

}
