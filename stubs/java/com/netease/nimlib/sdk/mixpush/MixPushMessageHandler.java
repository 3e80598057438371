// Stand-in for the NetEase NIM SDK's MixPushMessageHandler (com.netease.nimlib.sdk.mixpush), which no
// registry serves. No push arrives in the stand-in, so nothing calls a handler method.
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
