package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.Expose;

/***********************************
 * 配件品质
 *
 */
public class QualityBean {

    /**
     * quality : the quality the server keeps
     * alias : the name shown for it
     */

    @Expose
    public String quality;
    @Expose
    public String alias;
    /**
     * Set on the device only, for the choice lists.
     */
    public boolean isSelected;

    /**
     * Sets only the shown name; quality stays null.
     */
    public QualityBean(String alias) {
        this.alias = alias;
    }
}
