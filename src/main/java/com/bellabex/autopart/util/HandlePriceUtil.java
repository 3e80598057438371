package com.bellabex.autopart.util;

import android.text.TextUtils;

/**
 * Turns a price as the server sends it into plain number text for BigDecimal/Double parsing: an
 * empty price is "0", and a currency sign or thousands separator is dropped.
 */
public class HandlePriceUtil {

    public static String handlePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        String plain = price.replaceAll("[^0-9.\\-]", "");
        return TextUtils.isEmpty(plain) ? "0" : plain;
    }
}
