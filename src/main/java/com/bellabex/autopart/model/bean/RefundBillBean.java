/*
 * Holds a refund bill as plain public fields: record metadata, one BillResponseBean for the bill
 * itself and a list of BillSubListResponseBean entries for its sub-bills. The nested beans add no
 * behaviour except isNoPrepaid, which both derive the same way from their int payStatus.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class RefundBillBean {

    public String createTime;
    public String createUser;
    public String id;
    public String inner_id;
    public String updateTime;
    public String updateUser;
    public BillResponseBean billResponse;
    /**
     * Has no initializer, so it stays null until assigned; check it before iterating.
     */
    public List<BillSubListResponseBean> billSubListResponse;


    public static class BillSubListResponseBean {

        public String billCode;
        public String servicerName;
        public String supplierName;
        public String repairFactoryCode;
        public String supplierCode;
        public String supplierUid;
        public String servicerCode;
        public String servicerUid;
        public String chargeCode;
        public String chargeCancelAmount;
        public String repairFactoryName;
        public String invoice_show;
        public String show_status;
        public String repairFactoryUid;
        public String orderCode;
        public String orderSubCode;
        public String remark;
        /**
         * Each int status has a matching name string beside it; isNoPrepaid reads only the int
         * payStatus, never payStatusName.
         */
        public int delayStatus;
        public String delayStatusName;
        public int payStatus;//1 未退款  2 部分退款 3不退款
        public String payStatusName;
        public int subStatus;
        public String subStatusName;
        public String id;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String updateUser;
        public String subBillAmount;
        public String orderTime;
        public String subStayAmount;
        public int overdueStatus;
        public String overdueStatusName;
        public boolean isSelected;

        public String sub_id;


        /**
         * Returns true for every payStatus except 3. By the field note, 1 and 2 give true and 3
         * gives false; a payStatus left at the int default 0 also gives true.
         */
        public boolean isNoPrepaid() {
            if (payStatus != 3) {
                return true;
            } else {
                return false;
            }


        }
    }

    public static class BillResponseBean {

        public String bill_id;
        public String createTime;
        public String createUser;
        public String id;
        public String updateTime;
        public String updateUser;
        public String code;
        public String servicerName;
        public String repairFactoryCode;
        public String repairFactoryName;
        public String repairFactoryUid;
        public String servicerCode;
        public String servicerUid;
        public String billDate;
        public String billAmount;
        public int payStatus;
        public String payStatusName;
        public String returnedAmount;
        public String stayAmount;
        public int status;
        public String statusName;
        public int overdueStatus;
        public String overdueStatusName;
        public String remark;
        public String overdueTime;
        public boolean isSelected;


        /**
         * Same rule as the sub-bill version: 2 gives true and 3 gives false. Keep the two methods
         * in step if the status codes change.
         */
        public boolean isNoPrepaid() {
            if (payStatus != 3) {
                return true;
            } else {
                return false;
            }
        }


    }
}
