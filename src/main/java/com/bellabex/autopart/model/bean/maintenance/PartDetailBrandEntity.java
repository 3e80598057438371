/*
 * One brand's offering of a part: price and count strings, an advise field, image URL list and
 * supplier logo URL.
 */
package com.bellabex.autopart.model.bean.maintenance;

import java.util.List;

public class PartDetailBrandEntity {

    public String ptype;
    public String pid;
    public String advise;
    public String counts;
    public String prices;
    public String num;
    public String lable;
    public List<String> imgs;
    public String brandcn;
    public String supplier_img_url;
}
