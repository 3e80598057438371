// Stand-in for AppCrashHandler of the NetEase NIM demo (com.netease.nim.common.util.crash), which the app
// calls but does not hold. The demo saves crash logs from a default uncaught-exception handler; the
// stand-in installs none, so crashes go to the platform's (or the test runner's) handler.
package com.netease.nim.common.util.crash;

import android.content.Context;

public class AppCrashHandler {

    private static AppCrashHandler instance;

    public static AppCrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppCrashHandler();
        }
        return instance;
    }
}
