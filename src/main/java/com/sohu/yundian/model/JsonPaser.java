/*
 * Static helpers that turn a server JSON reply into the small result a screen needs: an HTML or
 * message string, a success flag, a count, or an UpdateMsg. Each removes a leading byte order
 * mark, parses the reply and usually checks the top-level errorCode. On a JSONException each
 * prints the trace and returns its starting value: an empty string, false, -1, 1, or an UpdateMsg
 * left as constructed. The methods share no state.
 */
package com.sohu.yundian.model;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPaser {
	/**
	 * Returns list.html, or an empty string when either key is missing or the text is not JSON.
	 */
	public static String parseClubDetail(String resultStr) {
		String clubDetailStr = "";
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			clubDetailStr = jsonObject.getJSONObject("list").getString("html");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return clubDetailStr;
	}
	/**
	 * On success the payload is carried in errorMsg, which is returned only when errorCode is 0;
	 * any other code gives an empty string.
	 */
	public static String parseMenuDetail(String resultStr) {
		String menuDetailStr = "";
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				menuDetailStr = jsonObject.getString("errorMsg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return menuDetailStr;
	}
	/**
	 * parseSendAdvice, parseBlogComment, parseAddBlog, parseUpdateAvatar and parseClubComment
	 * repeat this body. They return true only for errorCode 0, and false for a nonzero code, a
	 * missing errorCode or unparsable text.
	 */
	public static boolean parseSendNewClub(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
	
	public static boolean parseSendAdvice(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
	
	public static boolean parseBlogComment(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
	
	public static boolean parseAddBlog(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
	
	/**
	 * Both errorCode 0 and 105 count as success. For any other code, the reply's errorMsg becomes
	 * the message.
	 */
	public static UpdateMsg updateUser(String resultStr) {
		UpdateMsg msg = new UpdateMsg();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0 || jsonObject.getInt("errorCode") == 105){
				msg.setIfupdateOK(true);
			}else{
				msg.setIfupdateOK(false);
				msg.setMessage(jsonObject.getString("errorMsg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	/**
	 * Unlike updateUser, the failure text comes from errorDesc rather than errorMsg. Codes 0 and
	 * 1023 both report success, each with its own fixed message.
	 */
	public static UpdateMsg parseRegisterRequest(String resultStr) {
		UpdateMsg msg = new UpdateMsg();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if (jsonObject.getInt("errorCode") == 0)
			{
				msg.setIfupdateOK(true);
				msg.setMessage("注册成功");
			}
			else if (jsonObject.getInt("errorCode") == 1023){
				msg.setIfupdateOK(true);
				msg.setMessage("注册成功,搜狐孕典已经将一封激活邮件发送到您的注册邮箱中,请您去激活后再登陆");
			}
			else
			{
				msg.setIfupdateOK(false);
				msg.setMessage(jsonObject.getString("errorDesc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	public static boolean parseUpdateAvatar(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
			
	/**
	 * Returns -1 when the text does not parse, 1 when errorCode is present and nonzero, and 0
	 * otherwise. For example, {"errorCode":5} gives 1, while {} gives 0 because a missing
	 * errorCode takes the else branch.
	 */
	public static int parseOauthPassportToken(String resultStr) {
		int returnCode = -1;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if (jsonObject.has("errorCode") && jsonObject.getInt("errorCode") != 0)
				returnCode = 1;
			else
				returnCode = 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnCode;
	}
	
	/**
	 * Reads list.threadinfo.reply_realnum. If any key on that path is missing, the result is 1
	 * rather than 0.
	 */
	public static int parseClubNumber(String resultStr)
	{
		int total = 1;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			total = 	new JSONObject(resultStr).getJSONObject("list").getJSONObject("threadinfo").getInt("reply_realnum");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return total;
	}
	
	public static boolean parseClubComment(String resultStr) {
		boolean ifSendOK = false;
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			if(jsonObject.getInt("errorCode") == 0){
				ifSendOK = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ifSendOK;
	}
}
