package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A quote or inquiry record. It is not Serializable; only its QuotePartBean items are, because
 * CreateOrderBean carries them.
 */
public class QuoteBean {

    /**
     * name : 2.00版
     * carmodel : 奥迪/A4L 2014 2.0T 自动 进取型 （国Ⅳ）
     * carsyears : 2018
     * brandcode : 0134
     * brandname : 奥迪
     * invoice : 都是领导粉丝的领导粉丝的
     * quoteremark : 领导粉丝的级卡拉斯的规划局看啦的
     * partname : [{"id":"rokkrr9s","sort":1,"name":"发电机","num":"1","unit":"1","unit_price":"1","valid":"是","remark":"","part_id":""},{"id":"noxkgztk","sort":2,"name":"hgjgh","num":"1","unit":"1","unit_price":"1","valid":"是","remark":"","part_id":""}]
     * choicepart : ["14444"]
     * order_no :
     * yc_id : 0
     * sale_id : 700
     * others :
     * tag : 1
     * uid : 0
     * channel : 企天报价
     * company : test
     * inquiry_no : BJ201807201106161111000
     * quote_no : BJ201807201106161111000
     * quote_time : 120小时
     * create_time : 2018-07-20 11:06:16
     * device : 安卓
     * time : 120
     * quoteremark : 已报/未售无需回复
     * status : 1
     * tag : 1
     */

    public String name;
    public String carvin;
    public String carmodel;
    public String carsyears;
    public String brandcode;
    public String brandname;
    public String invoice;
    public String quoteremark;
    public String order_no;
    public String yc_id;
    public String sale_id;
    public String others;
    public String sale_name;
    public String sale_phone;
    public String hashid;
    public String hash;
    public String uid;
    public String token;
    public String channel;
    public String company;
    public String phone;
    public String fullimg;
    public String original;
    public String inquiry_no;
    public String quote_no;
    public String quote_time;
    public String create_time;
    public String deviceid;
    public String device;
    public String time;
    public int status;
    public int tag;
    public int ordstatus;
    public String version;
    /**
     * Select-all state for the UI, which the server does not send.
     */
    public boolean isSelectedAll;

    public String inquiry;
    /**
     * Quoted parts; this list feeds CreateOrderBean.commodity_list when an order is made.
     */
    public List<QuotePartBean> partname;

    public List<ImageShowBean> partimg;
    public List<String> choicepart;

    public List<AudioBean> voice;

    public List<ImageShowBean> carimg;

    /**
     * One quoted part line; num and unit_price are strings, for example "1".
     */
    public static class QuotePartBean implements Serializable {

        /**
         * id : rokkrr9s
         * sort : 1
         * name : 发电机
         * num : 1
         * unit : 1
         * unit_price : 1
         * valid : 是
         * remark :
         * part_id :
         */

        public String partbrand;
        public String partoe;
        public String id;
        public int sort;
        public String name;
        public String num;
        public String unit;
        public String unit_price;
        public String valid;
        public String remark;
        public String part_id;
        public int isOrigin;
        public String parttype;
        public int main;
        public int tabIndex;
        /**
         * Per-row selection state used only in the UI.
         */
        public boolean isSelectedPart;
    }
}
