// Stand-in for NimSDKOptionConfig of the NetEase NIM demo (com.netease.nim), which the app calls but does
// not hold.
package com.netease.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }

    /** The IM cache folder, under the app's own cache folder. */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/nim";
    }
}
