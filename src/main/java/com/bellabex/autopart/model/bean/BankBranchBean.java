/*
 * Describes a bank branch record made of code, name and audit strings plus a CharSequence field s,
 * and supports copying through clone.
 */
package com.bellabex.autopart.model.bean;

public class BankBranchBean implements Cloneable {

    public String id;
    public String major_key;
    public String level;
    public String code;
    public String name;
    public String bank_nodecode;
    public String bank_bnkcode;
    public String bank_dreccode;
    public String bank_clscode;
    public String bank_citycode;
    public String bank_status;
    public String bank_lname;
    public String createTime;
    public String createUser;
    public String updateTime;
    public String updateUser;

    public CharSequence s;

    @Override
    public BankBranchBean clone() throws CloneNotSupportedException {
        return (BankBranchBean) super.clone();
    }
}
