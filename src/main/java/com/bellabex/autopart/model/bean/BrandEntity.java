package com.bellabex.autopart.model.bean;

/**
 * vin分析页面的车型分类实体类
 */

public class BrandEntity {
    /**
     * Describes one car brand on the VIN analysis page; the two lengths tell the scanner how many
     * characters to expect.
     */
    public String brandcode;//品牌code
    public int vin;//vin长度
    public int shot_vin_length;//拍摄vin长度
    public int status;//收费状态：0=未收费，1=已收费
    public String name; //车型名字
    public String fullimg; //车型对应图片地址
    public String notify_msg;

}
