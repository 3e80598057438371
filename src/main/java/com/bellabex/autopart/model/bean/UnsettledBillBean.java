/*
 * Flat record of one unsettled charge, linking repair factory, servicer and supplier identifiers
 * to order codes, charge amounts and the linked bill's overdue state. Amounts are strings, while
 * status and billOverdueStatus are ints with name strings beside them.
 */
package com.bellabex.autopart.model.bean;

public class UnsettledBillBean {

    public String repairFactoryCode;
    public String repairFactoryUid;
    public String repairFactoryName;
    public String charge_id;
    public String code;
    public String servicerCode;
    public String servicerUid;
    public String servicerName;
    public String supplierCode;
    public String supplierUid;
    public String supplierName;
    public String prePayCode;
    public String orderCode;
    public String orderSubCode;
    public String orderTime;
    public String chargeAmount;
    public String chargeStayAmount;
    public String chargeCancelAmount;
    public String id;
    public String createTime;
    public String updateTime;
    public String createUser;
    public String updateUser;
    /**
     * remark is typed Object, so its JSON value may take any shape; convert it before treating it
     * as text.
     */
    public Object remark;
    public int status;
    public String statusName;
    public String subBillId;
    public String billCode;
    public String invoice_show;
    public int billOverdueStatus;
    public String billOverdueStatusName;
    public String billOverdueTime;
}
