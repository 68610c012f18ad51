/*
 * Declares a task whose run may throw, plus two argument-less callbacks.
 */
package com.sohu.yundian.net;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public interface MockRunnable {
	void run() throws ClientProtocolException, JSONException, Exception;

	void queueOverCallback();

	void timeoutCallback();
}
