/*
 * Receives BrandHomeFragment's outcomes: a direct jump to one model, or a follow-up fragment for a
 * model with children.
 */
package com.bellabex.autopart.ui.vin.model.dialog;

import com.bellabex.autopart.ui.vin.model.more.BrandMoreFragment;

public interface OnBrandSelectedListener {
    void onDirectGo(String mcid, String brandCode, String name, String series, String logoImg, int first, int second, int third);
    void onBrandSelected(BrandMoreFragment fragment);
}
