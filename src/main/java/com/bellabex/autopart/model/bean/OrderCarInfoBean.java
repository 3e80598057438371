/*
 * Car record shared by OrderListBean and its per-seller order_list entries.
 */
package com.bellabex.autopart.model.bean;

public class OrderCarInfoBean {
    public String vin;  // 车架号
    public String model_name;   // 车型名称
    public String brandCode;    // 品牌名称
    public String show;         // 车型展示
}
