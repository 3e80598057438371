// Stand-in for the NetEase NIM SDK's NIMClient (com.netease.nimlib.sdk), which no registry serves.
// Only the members the app calls; there is no IM server behind it, so nothing is sent, received or
// shown in the status bar.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** info is the saved login (null: no auto login); with no IM server there is nothing to start. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
