package com.bellabex.autopart.model.bean;

/**
 * Brand and model info for a VIN's series.
 */
public class VinSeriesBean {


    /**
     * mcid : 26632843207
     * brandimg :
     * brandCode : MS
     * brandCode_cn : 微车
     * model_name : 非公告
     */

    public String mcid;
    public String brandimg;
    public String brandCode;
    public String brandCode_cn;
    public String model_name;
}
