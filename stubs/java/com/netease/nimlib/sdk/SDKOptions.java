// Stand-in for the NetEase NIM SDK's SDKOptions (com.netease.nimlib.sdk), which no registry serves.
// The stand-in NIMClient reads no option, so it has no members.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
