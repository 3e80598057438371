// Stand-in for the NetEase NIM UI kit's PinYin (com.netease.nim.uikit.business.contact.core.query),
// which no registry serves. The kit's contact search by pinyin is not part of the stand-in.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {

    public static void init(Context context) {
    }

    public static boolean validate() {
        return true;
    }
}
