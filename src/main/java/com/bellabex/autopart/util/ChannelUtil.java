/*
 * Maps the app's package name to a channel tag. The only case falls through to default, so every
 * package name yields the same tag.
 */
package com.bellabex.autopart.util;

/**
 * 区分渠道
 */
public class ChannelUtil {


    public static String getChannel() {
        String packageName = UiUtil.getAppContext().getPackageName();
        String channel;
        switch (packageName) {
            case "com.bellabex.autopart":
            default:
                channel = "kz_qixiu";
                break;
        }

        return channel;
    }
}
