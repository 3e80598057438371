/*
 * Flat record of one set of invoicing details: invoice-type and taxpayer-type codes, each with a
 * description text, plus company, bank, consignee and picture strings. It has no logic.
 */
package com.bellabex.autopart.model.bean;

/**
 * 开票信息实体
 */

public class InvoiceVindicateInfoBean {
    public String id;
    public String invoice_type_desc;
    public int invoice_type;
    public String taxer_type_desc;
    public int taxer_type;
    public String company_name;
    public String duty_paragraph;
    public String billing_address;
    public String billing_telephone_number;
    public String deposit_bank;
    public String bank_account;
    public String remark;
    public String consignee;
    public String consignee_telephone_number;
    public String consignee_address;
    public String account_permission_pic;
    public String business_license_pic;
}
