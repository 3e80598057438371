/*
 * Holds a time string and a title string for one log line.
 */
package com.bellabex.autopart.model.bean;

public class GoodsLogBean {

    public String time;
    public String title;
}
