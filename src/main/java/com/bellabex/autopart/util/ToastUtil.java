/*
 * Shows short toasts while keeping only the latest one in a static field, so each new call cancels
 * any toast still on screen instead of letting messages queue up. Overloads without a Context use
 * the application context from UiUtil; text and resource-id variants otherwise behave the same.
 */
package com.bellabex.autopart.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sToast;

    public static void showToast(String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(UiUtil.getAppContext(), message, Toast.LENGTH_SHORT);
        sToast.setText(message);
        sToast.show();
    }

    public static void showToast(Context context, String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        sToast.setText(message);
        sToast.show();
    }

    public static void showToast(int resId) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(UiUtil.getAppContext(), resId, Toast.LENGTH_SHORT);
        sToast.setText(resId);
        sToast.show();
    }

    public static void showToast(Context context, int resId) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        sToast.setText(resId);
        sToast.show();
    }
}
