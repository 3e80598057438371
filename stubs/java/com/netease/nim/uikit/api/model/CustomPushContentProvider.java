// Stand-in for the NetEase NIM UI kit's CustomPushContentProvider (com.netease.nim.uikit.api.model),
// which no registry serves. No message is sent in the stand-in, so no method is ever asked for.
package com.netease.nim.uikit.api.model;

public interface CustomPushContentProvider {
}
