// Stand-in for the NetEase NIM UI kit's OnlineStateContentProvider (com.netease.nim.uikit.api.model),
// which no registry serves. No online state is shown in the stand-in, so no method is ever asked for.
package com.netease.nim.uikit.api.model;

public interface OnlineStateContentProvider {
}
