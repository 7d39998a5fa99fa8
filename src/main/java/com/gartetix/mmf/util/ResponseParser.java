/*
 * Unwraps the server's JSON envelope for callers that treat "" as failure. A null body returns ""
 * without logging. Malformed JSON, a missing result, or any other response code also return "",
 * and each of those cases is logged.
 */
package com.gartetix.mmf.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的 {"responsecode":"...","result":"..."} 外壳:
 * responsecode 为 30001 时返回 result 的文本, 否则返回 ""
 */
public final class ResponseParser {

    public static String parseResponse(String body, Context context) {
        if (body == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(body);
            if ("30001".equals(json.optString("responsecode"))) {
                // If result is missing, getString throws JSONException, which is caught below and
                // returns "".
                return json.getString("result");
            }
            LogUtil.log("llll", "ResponseParser responsecode--" + json.optString("responsecode"));
        } catch (JSONException e) {
            LogUtil.log("llll", "ResponseParser invalid body--" + body);
        }
        return "";
    }
}
