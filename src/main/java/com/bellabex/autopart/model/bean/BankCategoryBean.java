/*
 * Holds apr_code, apr_value and apr_showmsg with audit strings, plus a SpannableString s, and can
 * be copied through clone.
 */
package com.bellabex.autopart.model.bean;

import android.text.SpannableString;

public class BankCategoryBean implements Cloneable {

    public String id;
    public String apr_code;
    public String apr_value;
    public String apr_showmsg;
    public String createTime;
    public String createUser;
    public String updateTime;
    public String updateUser;

    public SpannableString s;

    @Override
    public BankCategoryBean clone() throws CloneNotSupportedException {
        return (BankCategoryBean) super.clone();
    }
}
