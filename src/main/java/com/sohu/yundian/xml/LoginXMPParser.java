/*
 * Turns a login response XML string into a LoginMsg by reading the text of uid, token, status,
 * userid and uuid tags wherever they appear. The string is encoded as UTF-8 bytes and fed to an
 * Android pull parser with the same encoding.
 */
package com.sohu.yundian.xml;

import android.util.Xml;

import com.sohu.yundian.model.LoginMsg;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 登录信息的xml解析类
 * 
 */
public class LoginXMPParser {
	/**
	 * 解析xml文件
	 * 
	 * @param xml
	 *            封装xml文件的字符串
	 * @throws Exception
	 *             解析过程异常
	 */
	public static LoginMsg parse(String xml) throws Exception {

		LoginMsg loginMsg = null;
		InputStream inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		XmlPullParser pullParser = Xml.newPullParser();
		int eventType = -1;

		pullParser.setInput(inputStream, "UTF-8");

		eventType = pullParser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// A fresh parser reports START_DOCUMENT first, so the object exists before any tag
				// is read.
				loginMsg = new LoginMsg();
				break;
			case XmlPullParser.START_TAG:
				if ("uid".equals(pullParser.getName())) {
					loginMsg.setUid(pullParser.nextText());
				} else if ("token".equals(pullParser.getName())) {
					loginMsg.setToken(pullParser.nextText());
				} else if ("status".equals(pullParser.getName())) {
					// status text must be an integer, or parseInt throws NumberFormatException out
					// of parse.
					loginMsg.setStatus(Integer.parseInt(pullParser.nextText()));
				} else if ("userid".equals(pullParser.getName())) {
					// The userid tag fills the passport field.
					loginMsg.setPassport(pullParser.nextText());
				} else if ("uuid".equals(pullParser.getName())) {
					loginMsg.setUuid(pullParser.nextText());
				}
				break;
			default:
				break;
			}
			// A later tag with the same name overwrites the earlier value.
			eventType = pullParser.next();
		}
		return loginMsg;
	}
}
