/*
 * Parses an update-check response into six strings. It strips a leading byte order mark, reads
 * each key with getString and exposes errorCode, version, updateMsg and updateUrl through getters.
 */
package com.sohu.yundian.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo extends BaseModel {
    private String errorCode;
    /**
     * parse fills needUpdate and timestamp, but neither has a getter.
     */
    private String needUpdate;
    private String timestamp;
    private String updateMsg;
    private String updateUrl;
    private String version;

    /**
     * Unlike the ResultBundle parsers, failures propagate here. Bad JSON or any missing key throws
     * JSONException to the caller, and no partial object is returned.
     */
    public static UpdateInfo parse(String result) throws JSONException {
        // 处理UTF8 BOM问题
        if (result != null && result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }

        // UTF8 BOM问题-end

        JSONObject json = new JSONObject(result);

        UpdateInfo updateInfo = new UpdateInfo();

        updateInfo.errorCode = json.getString("errorCode");
        updateInfo.timestamp = json.getString("timestamp");
        updateInfo.needUpdate = json.getString("needUpdate");
        updateInfo.version = json.getString("version");
        updateInfo.updateMsg = json.getString("updateMsg");
        updateInfo.updateUrl = json.getString("updateUrl");

        return updateInfo;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getUpdateMsg() {
        return this.updateMsg;
    }

    public final String getUpdateUrl() {
        return this.updateUrl;
    }
}
