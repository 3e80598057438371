/*
 * Lists the payment choices for one order: the amount and id, coupon details, and one
 * AccountPayBean each for account, offline, ali_pay and wx_pay.
 */
package com.bellabex.autopart.model.bean;

public class PayModelBean {

    /**
     * order_amount : 140.00
     * coupon_info : {"code":"","discount":"10","off_amount":"14.00"}
     * account_pay : {"code":"","available_amount":"300.00","discount_amount":"140.00"}
     */

    public String order_amount;
    public String order_id;
    public CouponBean coupon_info;
    public AccountPayBean account_pay;
    public AccountPayBean offline;//是否支持线下支付
    public AccountPayBean ali_pay;
    public AccountPayBean wx_pay;

    /**
     * One shape serves all four channels. Each instance fills only the fields its channel's JSON
     * holds, and the rest stay null.
     */
    public static class AccountPayBean {
        /**
         * code :
         * available_amount : 300.00
         * discount_amount : 140.00
         */

        //公共
        public String code;
        public String name;
        public String img;

        //账户余额
        public String available_amount; //可抵用金额
        public String discount_amount;  //抵用金额
        public String real_amount;  //抵用金额
        public String discountRate;

        //微信支付宝支付
        public String discount;
        public String off_amount;

        //支付宝支付、微信支付、线下支付为是否支持
        //账号余额有且只有是否可用
        public int available;
    }
}
