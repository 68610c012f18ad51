/*
 * Pairs a boolean flag with a message string through plain accessors. It extends nothing, and the
 * flag reads false until it is set.
 */
package com.sohu.yundian.model;

public class UpdateMsg {
	
	private static final long serialVersionUID = 1L;

    private boolean ifupdateOK;
    
    private String  message;
    

	public boolean isIfupdateOK() {
		return ifupdateOK;
	}

	public void setIfupdateOK(boolean ifupdateOK) {
		this.ifupdateOK = ifupdateOK;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	} 
	
}
