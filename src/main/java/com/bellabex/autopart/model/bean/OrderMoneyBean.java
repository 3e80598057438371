/*
 * Three order money totals held as strings. Parse them before doing arithmetic.
 */
package com.bellabex.autopart.model.bean;

public class OrderMoneyBean {
    public String commodity_total;
    public String total_discount;
    public String order_amount;
}
