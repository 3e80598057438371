// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry serves. Walle
// reads the channel written into the APK signing block; a build without one (like this) has none.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    /** The APK carries no channel block, so there is no channel (null), as Walle answers then. */
    public static String getChannel(Context context) {
        return null;
    }
}
