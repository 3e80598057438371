/*
 * Carries a bank card's bank name, card type code and name, account number, telephone and bank id,
 * plus an int is_default.
 */
package com.bellabex.autopart.model.bean;

public class BankCardBean {

    public String bankName;
    public String bankCardTypeName;
    public String bankAcctNo;
    public int is_default;
    public String bankCardType;
    public String telephone;
    public String bankId;
}
