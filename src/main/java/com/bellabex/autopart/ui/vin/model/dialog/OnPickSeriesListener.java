/*
 * Callback pair: one takes no arguments, and one carries the same fields as onDirectGo.
 */
package com.bellabex.autopart.ui.vin.model.dialog;

public interface OnPickSeriesListener {
    void onGoBack();

    void onGoInquiry(String mcid, String brandCode, String name, String series, String logoImg, int first, int second, int third);
}
