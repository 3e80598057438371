package com.bellabex.autopart.ui.vin;

/**
 * Called when the user asks to look up a VIN; brand is the brand code of a history entry, or empty
 * when none was chosen.
 */
public interface OnVinSearchListener {
    /**
     * The OCR dialog checks no length. VinQueryActivity refuses a VIN under 17 characters.
     */
    void onSearchVin(String vin, String brand);
}
