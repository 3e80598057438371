package com.bellabex.autopart.model.bean;

/**
 * A supplier in the quotation screen's supplier filter: its label (alias), the value sent as the
 * filter (quality) and whether it is chosen.
 */
public class SupplierBean {
    public String alias;
    public String quality;
    /**
     * Starts false and is changed through setSelected as the user picks.
     */
    public boolean isSelected;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
