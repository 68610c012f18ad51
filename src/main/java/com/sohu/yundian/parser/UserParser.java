/*
 * Turns a user XML string into a StatItem by copying the text of the uid, token, status, userid
 * and uuid elements into its uid, token, status, passport and uuid fields. Element names are
 * matched at any depth. Unknown elements are skipped, and a repeated one overwrites the earlier
 * value.
 */
package com.sohu.yundian.parser;

import android.util.Xml;

import com.sohu.yundian.model.StatItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** 解析xml格式用户信息 */
public final class UserParser {

    public static StatItem parseUser(String xml) throws IOException, XmlPullParserException {
        StatItem user = null;
        // The string is encoded as UTF-8 and the parser is given the same encoding, so the text
        // decodes back unchanged.
        InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // A new pull parser reports START_DOCUMENT first, so the item exists before
                    // any tag is handled.
                    user = new StatItem();
                    break;
                case XmlPullParser.START_TAG:
                    if ("uid".equals(parser.getName())) {
                        user.setUid(parser.nextText());
                    } else if ("token".equals(parser.getName())) {
                        user.setToken(parser.nextText());
                    } else if ("status".equals(parser.getName())) {
                        // Non-numeric status text makes parseInt throw NumberFormatException,
                        // which escapes unchecked.
                        user.setStatus(Integer.parseInt(parser.nextText()));
                    } else if ("userid".equals(parser.getName())) {
                        user.setPassport(parser.nextText());
                    } else if ("uuid".equals(parser.getName())) {
                        user.setUuid(parser.nextText());
                    }
                    break;
                default:
                    break;
            }
        }
        return user;
    }
}
