/*
 * Turns a JSON reply into a model of six string fields: errorCode, timestamp, needUpdate, version,
 * updateMsg and updateUrl. The static parse method builds a fresh instance from the text, and the
 * getters and setters only hold the values. Nothing is converted, validated or compared against
 * the running version.
 */
package com.sohu.yundian.model;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDomain extends BaseModel{
	
	private static final long serialVersionUID = 1L;
	
	private String errorCode;
	private String timestamp;
	private String needUpdate;
	private String version;
	private String updateMsg; 
	private String updateUrl;
	
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getNeedUpdate() {
		return needUpdate;
	}
	public void setNeedUpdate(String needUpdate) {
		this.needUpdate = needUpdate;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getUpdateMsg() {
		return updateMsg;
	}
	public void setUpdateMsg(String updateMsg) {
		this.updateMsg = updateMsg;
	}
	public String getUpdateUrl() {
		return updateUrl;
	}
	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	
	public static UpdateDomain parse(String resultStr)throws IOException, JSONException{
		// strip a leading byte order mark
		if (resultStr != null && resultStr.startsWith("\uFEFF")) {   
			resultStr = resultStr.substring(1);  
		} 
		// new JSONObject throws JSONException when the text is not a JSON object.
		JSONObject jsonObject = new JSONObject(resultStr);
		UpdateDomain domain = new UpdateDomain();
		// getString throws JSONException when a key is absent, so all six keys are required.
		// Values stay strings: needUpdate, for example, is never turned into a boolean.
		domain.setErrorCode(jsonObject.getString("errorCode"));
		domain.setTimestamp(jsonObject.getString("timestamp"));
		domain.setNeedUpdate(jsonObject.getString("needUpdate"));
		domain.setVersion(jsonObject.getString("version"));
		domain.setUpdateMsg(jsonObject.getString("updateMsg"));
		domain.setUpdateUrl(jsonObject.getString("updateUrl"));
		
		return domain;
	}

}
