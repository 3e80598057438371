// Stand-in for the NetEase NIM SDK's NIMUtil (com.netease.nimlib.sdk.util), which no registry serves.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {

    /** The stand-in SDK starts no push sub-process, so the app always runs in its main process. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
