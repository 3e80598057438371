// Stand-in for DemoPushContentProvider of the NetEase NIM demo (com.netease.nim.mixpush), which the app
// calls but does not hold.
package com.netease.nim.mixpush;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;

public class DemoPushContentProvider implements CustomPushContentProvider {
}
