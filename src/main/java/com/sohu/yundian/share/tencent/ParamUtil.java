/*
 * Checks parameter values and builds query strings for requests.
 */
package com.sohu.yundian.share.tencent;

import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Parameter helpers of the Tencent Weibo client.
 */
public final class ParamUtil {

	/** A value is sent only when it is non-null and non-empty. */
	public static boolean isValidValue(String value) {
		return value != null && !value.equals("");
	}

	/** "k=v&k2=v2", names and values URL-encoded as UTF-8. */
	public static String toQuery(List params) {
		StringBuilder sb = new StringBuilder();
		try {
			// Example: format=json and content "a b" give "format=json&content=a+b", and a null
			// value leaves "name=". An element that is not a NameValuePair throws inside the try,
			// and the string built so far is returned.
			for (Object object : params) {
				NameValuePair pair = (NameValuePair) object;
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				if (pair.getValue() != null) {
					sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
