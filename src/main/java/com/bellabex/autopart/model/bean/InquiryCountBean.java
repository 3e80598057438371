/*
 * Holds five int counts: all_quoted, part_quoted, inquiry_ing, expire and temp_inquiry.
 */
package com.bellabex.autopart.model.bean;

public class InquiryCountBean {

    public int all_quoted;
    public int part_quoted;
    public int inquiry_ing;
    public int expire;
    public int temp_inquiry;
}
