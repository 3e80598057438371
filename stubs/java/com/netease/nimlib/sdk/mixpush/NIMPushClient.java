// Stand-in for the NetEase NIM SDK's NIMPushClient (com.netease.nimlib.sdk.mixpush), which no registry
// serves. There is no vendor push channel, so no handler is ever called.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
    }
}
