/*
 * One client order row, with every value held as a string.
 */
package com.bellabex.autopart.model.bean;

public class MyClientOrderBean {

    public String yc_id;
    public String order_id;
    public String create_time;
    public String name;
    public String status;
}
