/*
 * Carries a payment-start reply: a WXPayEntity object, an alipay string, the mode as both text and
 * int, and an offline flag.
 */
package com.bellabex.autopart.model.bean;

public class PayDoBean {


    /**
     * wx_response : {"appid":"YOUR_WX_APP_ID","partnerid":"YOUR_PARTNER_ID","prepayid":"...","package":"Sign=WXPay","noncestr":"...","timestamp":"...","sign":"..."}
     * alipay_response : ...
     * mode_str : 1
     * pay_mode : 1
     * offline
     */
    public WXPayEntity wx_response;
    public String alipay_response;
    public String mode_str;
    public int pay_mode;
    public String offline;  //是否需要线下对公转账

}
