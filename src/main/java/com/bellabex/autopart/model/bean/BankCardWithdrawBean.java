/*
 * Holds a customer's bank account details as strings plus an int is_default. Implementing
 * Serializable lets the whole object go through standard Java serialization.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;

public class BankCardWithdrawBean implements Serializable {

    public String custName;
    public String acctId;
    public String bankNo;
    public int is_default;
    public String thirdCustId;
    public String mobilePhone;
    public String bankNetName;
    public String bankNetCode;
    public String bankName;

}
