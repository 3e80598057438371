// Stand-in for DemoOnlineStateContentProvider of the NetEase NIM demo (com.netease.nim.event), which the
// app calls but does not hold.
package com.netease.nim.event;

import com.netease.nim.uikit.api.model.OnlineStateContentProvider;

public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
