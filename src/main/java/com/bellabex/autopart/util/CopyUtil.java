package com.bellabex.autopart.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public class CopyUtil {
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) UiUtil.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
