/*
 * Pairs an order code and a sub-order code under the field names code and sub_id.
 */
package com.bellabex.autopart.model.bean;

public class RefundBillPayBean {

    public String code;

    public String sub_id;

    public RefundBillPayBean(String orderCode, String orderSubCode) {
        this.code = orderCode;
        this.sub_id = orderSubCode;
    }

}
