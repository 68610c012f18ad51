/*
 * Reads an XML resource once with a pull parser and builds a ListViewData of catalog names and,
 * for each contents element, the list of its content texts. The names and child lists go into two
 * separate lists, so they pair up only by their order in the document.
 */
package com.sohu.yundian.xml;

import android.content.res.XmlResourceParser;

import com.sohu.yundian.model.ListViewData;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 目录信息的xml解析类
 * 
 */
public class ContentsXMLParser {
	/**
	 * 解析xml文件
	 * 
	 * @param xmlPullParser
	 *            xml解析器
	 * @throws Exception
	 *             解析过程异常
	 */
	public static ListViewData parse(XmlResourceParser xmlPullParser)
			throws Exception {
		int eventType = -1 ;		
		ListViewData contentsList = new ListViewData();
		List<String> parentArray = new ArrayList<String>();
		List<List<String>> childArray = new ArrayList<List<String>>();
		// content tags must sit inside a contents element, since this list is null until the first
		// contents tag opens.
		List<String> childContent = null;

		eventType = xmlPullParser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if ("catalogName".equals(xmlPullParser.getName())) {
					// nextText leaves the parser on the catalogName end tag, so the next() at the
					// loop end moves past the whole element.
					parentArray.add(xmlPullParser.nextText());
				} else if ("contents".equals(xmlPullParser.getName())) {
					childContent = new ArrayList<String>();
				} else if ("content".equals(xmlPullParser.getName())) {
					childContent.add(xmlPullParser.nextText());
				} 
				break;
			case XmlPullParser.END_TAG:
				if ("contents".equals(xmlPullParser.getName())) {
					// The list is stored only when contents closes, so it holds all its items; two
					// content tags give a two-item list.
					childArray.add(childContent);
				} 
				break;
			default:
				break;
			}
			eventType = xmlPullParser.next();
		}
		contentsList.setParentArray(parentArray);
		contentsList.setChildArray(childArray);
		return contentsList;
	}
}
