package com.bellabex.autopart.model.bean;

/***********************************
 * 充值金额
 *
 */
public class RechargeAmountBean {

    /**
     * amount : 10000
     * pay : 10000
     * title : 1万充值卡
     */

    public String amount;//实际可用额度
    /**
     * amount is the credit received and pay is what is charged. In the sample both are 10000.
     */
    public String pay;//实际支付额度
    public String title;


}
