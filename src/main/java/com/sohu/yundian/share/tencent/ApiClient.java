/*
 * Sends one form POST per call and reads the whole response body as UTF-8 text. The open
 * connection is kept in a field so that shutdown() can drop it. request() always calls shutdown()
 * on exit, so no connection outlives a call.
 */
package com.sohu.yundian.share.tencent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP client of the Tencent Weibo API: posts a form and returns the answer's text.
 */
public final class ApiClient {

	private HttpURLConnection connection;

	public ApiClient() {
		super();
	}

	/** POSTs query (form-encoded) to url; null when the request fails. */
	public String request(String url, String query) {
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each time out after 20 seconds; a timeout ends in the null
			// return.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = connection.getOutputStream();
			os.write(query.getBytes("UTF-8"));
			os.close();
			// An HTTP error status makes getInputStream throw, so such answers also return null.
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			// read returns -1 at the end of the stream, which stops the loop.
			while ((length = is.read(buffer)) > 0) {
				bos.write(buffer, 0, length);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			shutdown();
		}
	}

	/** Closes the connection in use, if any. */
	public void shutdown() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}
}
