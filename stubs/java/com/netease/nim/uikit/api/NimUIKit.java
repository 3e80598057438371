// Stand-in for the NetEase NIM UI kit's NimUIKit (com.netease.nim.uikit.api), which no registry serves.
// There is no IM server: a login answers at once through its callback (success), a logout does nothing.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.OnlineStateContentProvider;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
    }

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        callback.onSuccess(loginInfo);
    }

    public static void logout() {
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
    }
}
