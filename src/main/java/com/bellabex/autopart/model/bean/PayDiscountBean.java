package com.bellabex.autopart.model.bean;

/***********************************
 * 优惠信息
 *
 */
public class PayDiscountBean {


    /**
     * payModeName : 代金券
     * totalAmount : 52400
     * order_id : 1.18061116
     * discountRate : 1000
     * payMode : 6
     * discountAmount : 1000
     * balanceAmount : 51400
     * realAmount : 51400
     * prePayCode
     * discountRate100
     */
    public String payModeName;
    /**
     * All amounts are Strings. In the sample, totalAmount 52400 minus discountAmount 1000 gives
     * balanceAmount 51400, and realAmount equals that balance.
     */
    public String totalAmount;
    public String order_id;
    public String discountRate;     //代金券(包括优惠券)
    public String payMode;
    public String discountAmount;//金额
    public String balanceAmount;//需支付金额
    public String realAmount;
    public String prePayCode;
    /**
     * A value of 100 means the button is disabled, because the order contains a 4S part.
     */
    public String discountRate100;//用于按钮 是否可用   100:订单含4s件，不可使用

}
