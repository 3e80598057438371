package com.bellabex.autopart.model.bean;

/**
 * One past VIN query with brand and title for the history list.
 */
public class VinHistoryBean {


    /**
     * brandCode : TY
     * brandCn : 丰田拼音
     * vin : LFMAM1AC1C0001048
     * title : 雷克萨斯_18寸中文名
     */

    public String brandCode;
    public String brandCn;
    public String vin;
    public String title;
}
