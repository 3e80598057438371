/*
 * Holds a user's account profile with two nested parts: ImInfoBean for messaging login fields and
 * BookAmountBean for account balance figures. Most values are strings; account_type and overdue
 * are ints.
 */
package com.bellabex.autopart.model.bean;

public class UserInfoBean {

    public String username;
    public String account_amount;
    public int account_type; //公司账户类型  1：预付账户；2：月结账户；3：月结+预付账户
    public String avatar;
    public String company;
    public String customer_phone;
    public String score;
    public String legal_phone;
    public String phone;
    public String legal_represent;
    /**
     * Both nested beans have no initializer and stay null until set, so check them before reading
     * their fields.
     */
    public ImInfoBean im_info;
    public BookAmountBean book_amount;
    public String chat_message_num;

    public static class ImInfoBean {
        public String yc_id;
        public String accid;
        public String token;
        public String app_key;
    }


    public static class BookAmountBean {


        public String remainAmount;
        public String usedAmount;
        public String availableAmount;
        /**
         * overdue is the only int among the figures; the amounts are strings to be parsed before
         * any calculation.
         */
        public int overdue;
        public String checkingAmount;
        public String noBillAmount;
        public String overdueAmount;
        public String totalAmount;
        public String stayAmount;
        public String relatedSeriverName;
        public String relatedSeriverCode;
        public String createTime;
    }
}
