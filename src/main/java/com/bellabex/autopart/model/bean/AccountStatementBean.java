/*
 * Carries one account statement entry. It holds the before, after and change amounts as strings,
 * direction and business type codes alongside separate name strings, and a desc list of strings
 * next to the single description string.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class AccountStatementBean {

    public String amountAfter;
    public String amountBefore;
    public String amountChange;
    public String directionType;
    public String directionTypeName;
    public String bizCode;
    public String bizOrderType;
    public String bizOrderTypeName;
    public String bizType;
    public String bizTypeName;
    public String code;
    public String createTime;
    public String description;
    public String unitName;
    public List<String> desc;


}
