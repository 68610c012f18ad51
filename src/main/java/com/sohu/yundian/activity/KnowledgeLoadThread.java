/*
 * Parses the bundled catalog XML off the UI thread into activity.groups (entries) and
 * activity.children (extras). It then posts what 1 to activity.handler when groups is non-empty,
 * otherwise 0.
 */
package com.sohu.yundian.activity;

import android.content.res.Resources;
import android.os.Message;

import com.sohu.yundian.model.ResultBundle;
import com.sohu.yundian.parser.CatalogParser;

final class KnowledgeLoadThread extends Thread {
    final KnowledgeMainActivity activity;

    KnowledgeLoadThread(KnowledgeMainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            // parse the catalog from the bundled xml resource
            ResultBundle data = CatalogParser.parseCatalog(activity.context.getResources().getXml(R.xml.catalog));
            activity.groups = data.getEntries();
            activity.children = data.getExtras();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When parsing throws, groups keeps its earlier value, and that value decides the message.
        msg.what = activity.groups.isEmpty() ? 0 : 1;
        activity.handler.sendMessage(msg);
    }
}
