/*
 * Declares request methods that each take a URL, name-value query pairs and a BaseParams and
 * return a String. postFile takes a second pair list, and shutdownConnection takes no arguments.
 */
package com.sohu.yundian.share.tencent;

import java.util.List;

import org.apache.http.NameValuePair;

public interface RequestAPI {
	public String postFile(String url, List<NameValuePair> qparams,
			List<NameValuePair> bparams, BaseParams auth) throws Exception;

	public String postContent(String url, List<NameValuePair> qparams,
			BaseParams auth) throws Exception;

	public String getResource(String url, List<NameValuePair> qparams,
			BaseParams auth) throws Exception;

	public void shutdownConnection();

}
