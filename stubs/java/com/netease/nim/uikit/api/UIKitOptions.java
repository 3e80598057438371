// Stand-in for the NetEase NIM UI kit's UIKitOptions (com.netease.nim.uikit.api), which no registry serves.
package com.netease.nim.uikit.api;

public class UIKitOptions {

    /** Where the kit would keep its images, audio and logs. */
    public String appCacheDir;
}
