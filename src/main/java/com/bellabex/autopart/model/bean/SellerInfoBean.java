/*
 * Holds a seller's accid, uid and company name as plain strings.
 */
package com.bellabex.autopart.model.bean;

public class SellerInfoBean {

    public String accid;
    public String seller_uid;
    public String seller_company;
}
