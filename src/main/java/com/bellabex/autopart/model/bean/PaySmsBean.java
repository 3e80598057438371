/*
 * Holds the SMS-code step of a payment as strings: a code, the serial number, bank, mobile, pay
 * date and order id.
 */
package com.bellabex.autopart.model.bean;

/***********************************
 * 获取短信验证码
 *
 */
public class PaySmsBean {


    /**
     * smsSerialNo : 017302171708354327
     * bankId : CEB
     * smsMobile :
     */

    public String code;
    public String smsSerialNo;
    public String bankId;
    public String smsMobile;
    public String payDate;
    public String order_id;

}
