/*
 * Holds one part row for a quotation screen: part identity, image, price, model and remark, the
 * inquiry part id and status, a count, a selection flag, and the QuotationRVRightBean goods-detail
 * entries that belong to it. All state is private and reached only through plain getters and
 * setters.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class QuotationRVLeftBean {

    private boolean isSelected;
    private String pid;//零件码
    private String name;
    private String part_img;
    private String price_4s;
    private String part_model;
    private String part_remark;
    private String inquiry_part_id;
    private int inquiry_part_status;
    private int number;
    /**
     * setGoodsDetailBeanList keeps the caller's list reference and the getter returns that same
     * list, so a change made through either side shows in both.
     */
    private List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList;

    public List<QuotationRVRightBean.ResultBean.GoodsDetailBean> getGoodsDetailBeanList() {
        return goodsDetailBeanList;
    }

    public void setGoodsDetailBeanList(List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList) {
        this.goodsDetailBeanList = goodsDetailBeanList;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These accessors share names with those of QuoteDetailBean.DataBean.PartListBean, such as
     * getPid, getPart_img, getPrice_4s and getInquiry_part_status, so a row can be filled from a
     * PartListBean field by field. PartListBean.getPart_model always returns an empty string.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPart_img() {
        return part_img;
    }

    public void setPart_img(String part_img) {
        this.part_img = part_img;
    }

    public String getPrice_4s() {
        return price_4s;
    }

    public void setPrice_4s(String price_4s) {
        this.price_4s = price_4s;
    }

    public String getPart_model() {
        return part_model;
    }

    public void setPart_model(String part_model) {
        this.part_model = part_model;
    }

    public String getPart_remark() {
        return part_remark;
    }

    public void setPart_remark(String part_remark) {
        this.part_remark = part_remark;
    }

    public String getInquiry_part_id() {
        return inquiry_part_id;
    }

    public void setInquiry_part_id(String inquiry_part_id) {
        this.inquiry_part_id = inquiry_part_id;
    }

    public int getInquiry_part_status() {
        return inquiry_part_status;
    }

    public void setInquiry_part_status(int inquiry_part_status) {
        this.inquiry_part_status = inquiry_part_status;
    }
}
