/*
 * One supplier price for a part; prices, cost_price and eot_price are strings, while factory_type
 * and order are ints.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class PartDetailPriceEntity {

    public String location;
    public String remark;
    public String prices;
    public String supplier;
    public String parttype;
    public String pid;
    public String cost_price;
    public String eot_price;
    public int factory_type;//厂商类型: 0=源流厂商，1=源流合作厂商，2=淘汽厂商
    public String origin;
    public String channel;
    public String amount;
    public int order;
    public String mill;//原始厂家
}
