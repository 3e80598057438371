/*
 * Reads static checks on system messages: judgeMsgType parses a JSON payload and returns its
 * numeric "type" field, and isSystemSys tells whether a session id carries a fixed marker string.
 */
package com.netease.nim;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgUtil {

    //咨询消息
    public static final int INQUIRY_MSG = 1;

    //订单消息
    public static final int ORDER_MSG = 2;

    //售后消息
    public static final int AFTER_MSG = 3;

    //资金消息
    public static final int FUND_MSG = 4;

    //系统消息
    public static final int SYSTEM_MSG = 9;

    /**
     * Returns the "type" field of the JSON message, 0 if absent, or -1 if the data is not valid JSON.
     */
    public static int judgeMsgType(String data) {
        String msg, title, keyFlag, shortLink;
        int jumpType;

        // Starts at -1 so that malformed input, caught below, returns -1 instead of a type.
        int type = -1;

        try {
            JSONObject jsonObject = new JSONObject(data);
            keyFlag = jsonObject.optString("key", "");
            msg = jsonObject.optString("msg", "");
            title = jsonObject.optString("title", "");
            shortLink = jsonObject.optString("short", "");
            // A missing "type" key gives 0, so 0 means valid JSON without a type and -1 means
            // input that would not parse.
            type = jsonObject.optInt("type", 0);
            jumpType = jsonObject.optInt("jump", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    public static boolean isSystemSys(String sessionId) {

        // TextUtils.isEmpty covers both null and empty ids, which return false instead of
        // throwing.
        if (!TextUtils.isEmpty(sessionId)) {
            // Matches the marker anywhere in the id, not only as the whole id.
            return sessionId.contains("75233bea8b0ec66205cd285604142223");
        }

        return false;
    }
}
