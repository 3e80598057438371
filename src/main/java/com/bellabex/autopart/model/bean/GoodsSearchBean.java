/*
 * Holds one part search result: seller, part, brand, model and pid strings, quolity_code and
 * quolity strings, tax and reserve fields, and inventory as a string. status is the only int
 * field.
 */
package com.bellabex.autopart.model.bean;

public class GoodsSearchBean {
    public String img;
    public String part_name;

    public String seller_id;
    public String seller_name;//商家名称
    public String show;
    public String part_id;//配件ID
    public String brand;//品牌
    public String brandCode;//品牌代码
    public String model;//车型
    public String pid;
    public String article;

    public String quolity_code;
    public String quolity;
    public String reserve_day;
    public String no_tax;
    public String tax;
    public String expire_date;
    public String inventory;//库存
    public int status;

}
