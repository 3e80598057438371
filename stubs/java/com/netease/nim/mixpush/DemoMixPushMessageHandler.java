// Stand-in for DemoMixPushMessageHandler of the NetEase NIM demo (com.netease.nim.mixpush), which the app
// calls but does not hold.
package com.netease.nim.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
