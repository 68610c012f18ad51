/*
 * Walks an XML pull parser over a catalog resource and packs it into a ResultBundle. Each
 * catalogName element's text becomes a title, and each contents element becomes a list of the
 * texts of its content children. Titles go into the bundle's entries and the list of lists into
 * its extras. The two are paired only by document order, so the catalog must give them in matching
 * sequence.
 */
package com.sohu.yundian.parser;

import android.content.res.XmlResourceParser;

import com.sohu.yundian.model.ResultBundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** 解析xml格式目录 */
public final class CatalogParser {

    public static ResultBundle parseCatalog(XmlResourceParser parser) throws    // @formatter:off
            IOException, XmlPullParserException {                                       // @formatter:on
        ResultBundle bundle = new ResultBundle();
        List<String> titles = new ArrayList<String>();
        List<List<String>> contents = new ArrayList<List<String>>();
        List<String> content = null;
        // Starts from the parser's current event, so the parser should still be at the start of
        // the document. nextText leaves the parser on the element's end tag, so next moves past
        // it.
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if ("catalogName".equals(parser.getName())) {
                        titles.add(parser.nextText());
                    } else if ("contents".equals(parser.getName())) {
                        content = new ArrayList<String>();
                    } else if ("content".equals(parser.getName())) {
                        content.add(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The list is stored only when its block closes. nextText has already consumed
                    // each content end tag, so only contents reaches this branch.
                    if ("contents".equals(parser.getName())) {
                        contents.add(content);
                    }
                    break;
                default:
                    break;
            }
        }
        bundle.setEntries(titles);
        bundle.setExtras(contents);
        return bundle;
    }
}
