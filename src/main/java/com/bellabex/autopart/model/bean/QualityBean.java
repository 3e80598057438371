package com.bellabex.autopart.model.bean;

/***********************************
 * 配件品质
 *
 */
public class QualityBean {

    /**
     * quality : the quality the server keeps
     * alias : the name shown for it
     */

    public String quality;
    public String alias;
    /**
     * Set on the device only, for the choice lists.
     */
    public boolean isSelected;

    public QualityBean(String alias) {
        this.alias = alias;
    }
}
