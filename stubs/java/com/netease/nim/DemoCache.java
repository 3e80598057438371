// Stand-in for DemoCache of the NetEase NIM demo (com.netease.nim), which the app calls but does not
// hold: the application context and the signed-in IM account.
package com.netease.nim;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class DemoCache {

    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void clear() {
        account = null;
    }

    /** The default status-bar notification settings. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }
}
