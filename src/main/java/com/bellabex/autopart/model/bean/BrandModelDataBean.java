/*
 * Holds a brand model entry with name and id strings, an int has_child and a SpannableString s,
 * and supports shallow copying.
 */
package com.bellabex.autopart.model.bean;

import android.text.SpannableString;

public class BrandModelDataBean implements Cloneable {

    public String name;
    public String car_id;
    public String fullname;
    public String brandCode;
    public int has_child;
    public SpannableString s;
    public String market_name;

    public String mcid;
    public String series_id;


    @Override
    public BrandModelDataBean clone() throws CloneNotSupportedException {
        return (BrandModelDataBean) super.clone();
    }
}
