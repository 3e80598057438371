// Stand-in for the NetEase NIM UI kit's LogUtil (com.netease.nim.uikit.common.util.log), which no
// registry serves; it writes to the Android log.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
