/*
 * Holds a contact's accid, username, contact_uid and phone as plain strings.
 */
package com.bellabex.autopart.model.bean;

public class SellerContactBean {

    public String accid;
    public String username;
    public String contact_uid;
    public String phone;
}
