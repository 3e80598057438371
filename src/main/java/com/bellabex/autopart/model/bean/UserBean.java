/*
 * Holds a session's token, uid, hash_id and the int role_id whose codes the comment below lists.
 */
package com.bellabex.autopart.model.bean;

public class UserBean {

    public String token;

    public String uid;

    public String hash_id;

    /**
     * 7 是汽配商  8是修理厂
     */
    public int role_id;
}
