package com.bellabex.autopart.model.bean;

/***********************************
 * 支付状态查询
 *
 */
public class PayStatusBean {


    /**
     * description : 支付失败
     * status : 5
     * status_desc : 支付失败
     */

    public int status;
    public String status_desc;
    public String description;
    public String pre_pay_code;
    /**
     * 1 means the first order and 0 means a later one. A missing key also reads as 0.
     */
    public int first_coupon;    //是否第一笔订单 1:第一笔 0:非第一笔
    public TipsBean tips;
    public static class TipsBean {

        /**
         * title : 可升级‘粉单英豪’享更多优惠
         * content : 美丽的文本
         */

        public String title;
        public String content;
    }
}
