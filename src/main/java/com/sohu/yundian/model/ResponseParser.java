/*
 * Static helpers that read the server's JSON replies. Each method first drops a leading U+FEFF
 * byte-order mark, parses the text with org.json and looks at errorCode, where 0 means success.
 * JSON errors are caught and printed inside each method, so callers get a fallback instead of an
 * exception: false, the empty string, -1 or a partly set StatusInfo.
 */
package com.sohu.yundian.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析类.
 */
public final class ResponseParser {
	
	/**
	 * Returns the html string inside the "list" object, or the empty string when the text is not
	 * JSON or either key is missing.
	 */
	public static String parseHtml(String paramString) {
		String str = "";
		String jsonString = paramString;
		if ((paramString != null) && (paramString.startsWith("\ufeff"))) {
			jsonString = paramString.substring(1);
		}
		try {
			JSONObject obj = new JSONObject(jsonString);
			JSONObject json = obj.getJSONObject("list");
			str = json.getString("html");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Yields errorMsg only when errorCode equals 0; any other code, a missing key or bad JSON
	 * leaves the empty string.
	 */
	public static String parseErrorMsg(String values) {
		String msg = "";
		String jsonString = values;
		if ((values != null) && (values.startsWith("\ufeff")))
			jsonString = values.substring(1);
		try {
			JSONObject obj = new JSONObject(jsonString);
			if (obj.getInt("errorCode") == 0)
				msg = obj.getString("errorMsg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * True only when errorCode is present and equals 0; a non-zero code, a missing or non-numeric
	 * errorCode, or text that is not JSON gives false. isOkResponse, isSuccessCode, checkSuccess,
	 * isResultOk and isSuccessfulResponse apply the same test.
	 */
	public static boolean isSuccess(String json) {
		String jsonString = json;
		if ((json != null) && (json.startsWith("\ufeff"))) {
			jsonString = json.substring(1);
		}
		try {
			JSONObject obj = new JSONObject(jsonString);
			if (obj.getInt("errorCode") == 0) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean isOkResponse(String paramString) {
		String jsonString = paramString;
		if ((paramString != null) && (paramString.startsWith("\ufeff")))
			jsonString = paramString.substring(1);
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			if (localJSONObject.getInt("errorCode") == 0)
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isSuccessCode(String jsonString) {
		String json = jsonString;
		if ((jsonString != null) && (jsonString.startsWith("\ufeff")))
			json = jsonString.substring(1);
		try {
			JSONObject obj = new JSONObject(json);
			int statusCode = obj.getInt("errorCode");
			if ( statusCode == 0)
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
  
	public static boolean checkSuccess(String jsonString) {
		String json = jsonString;
		if ((jsonString != null) && (jsonString.startsWith("\ufeff")))
			json = jsonString.substring(1);
		try {
			JSONObject obj = new JSONObject(json);
			int statusCode = obj.getInt("errorCode");
			if ( statusCode == 0)
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Codes 0 and 105 both count as a successful login; any other code disables the result and
	 * carries errorMsg. On a JSON error the StatusInfo comes back as far as it got: for code 7
	 * with no errorMsg key, enabled is false and the message is never set.
	 */
	public static StatusInfo parseLoginResult(String value) {
		StatusInfo info = new StatusInfo();
		String jsonStr = value;
		if ((value != null) && (value.startsWith("\ufeff")))
			jsonStr = value.substring(1);
	    try
        {
          JSONObject obj = new JSONObject(jsonStr);
          if ((obj.getInt("errorCode") == 0) || (obj.getInt("errorCode") == 105)) {
            info.setEnabled(true);
          } else {
            //登陆失败
            info.setEnabled(false);
            info.setMessage(obj.getString("errorMsg"));
          }
        }
          catch (JSONException e)
        {
        	e.printStackTrace();
        }
    return info;
  }

	/**
	 * Codes 0 and 1023 both mark the result enabled, 1023 with a message asking the user to
	 * activate the account from the mail before logging in; other codes disable it and take the
	 * text from errorDesc, not errorMsg.
	 */
	public static StatusInfo parseRegisterResult(String paramString)  {
		StatusInfo info = new StatusInfo();
		String jsonString =  paramString;
		if ((paramString != null) && (paramString.startsWith("\ufeff")))
			jsonString = paramString.substring(1);
		try {
			JSONObject obj = new JSONObject(jsonString);
			if (obj.getInt("errorCode") == 0) {
				info.setEnabled(true);
				info.setMessage("注册成功");
			}
			else if (obj.getInt("errorCode") == 1023) {
				info.setEnabled(true);
				info.setMessage("注册成功,宝宝日记已经将一封激活邮件发送到您的注册邮箱中,请您去激活后再登陆");
				
			} else {
				info.setEnabled(false);
				info.setMessage(obj.getString("errorDesc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	public static boolean isResultOk(String jsonStr) {
		String str = jsonStr;
		if ((str != null) && (jsonStr.startsWith("\ufeff")))
			str = jsonStr.substring(1);
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.getInt("errorCode") == 0)
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Maps the reply to three values: 1 when errorCode is present and non-zero, 0 when it is 0 or
	 * absent, and -1 when the text is not JSON or errorCode is not a number. For example
	 * {"errorCode":105} gives 1 and {} gives 0.
	 */
	public static int parseErrorCode(String value) {
		int errorCode = -1;
		String jsonData = value;
		if ((value != null) && (value.startsWith("\ufeff"))) {
			jsonData = value.substring(1);
		}
		try {
			JSONObject obj = new JSONObject(jsonData);
			if (obj.has("errorCode") && obj.getInt("errorCode") != 0)
				errorCode = 1;
			else
				errorCode = 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return errorCode;
	}

  public static boolean isSuccessfulResponse(String paramString)
  {
    String str = paramString;
    if ((paramString != null) && (paramString.startsWith("\ufeff")))
      str = paramString.substring(1);
    try
    {
      JSONObject localJSONObject = new JSONObject(str);
      if (localJSONObject.getInt("errorCode") == 0)
        return true;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return false;
  }
}
