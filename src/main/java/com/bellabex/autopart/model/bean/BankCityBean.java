/*
 * Holds code, name and level as three plain public string fields.
 */
package com.bellabex.autopart.model.bean;

public class BankCityBean {
    public String code;
    public String name;
    public String level;

}
