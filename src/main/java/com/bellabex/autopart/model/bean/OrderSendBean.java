/*
 * Holds one order's shipping view: buyer, seller, part, car and service-contact records, plus
 * status, flags and times. Its nested classes mirror the ones in OrderAfterDetailBean but are
 * separate types, so values must be copied field by field between them.
 */
package com.bellabex.autopart.model.bean;

public class OrderSendBean {
    public BuyerInfoBean buyer_info;
    public PartInfoBean part_info;
    public SellerInfoBean seller_info;
    public String update_time;
    public String order_id;
    public String status_str;
    public int order_status;
    public CarInfoBean car_info;
    public int complain_flag;
    public PartBaseServiceBean part_base_service;
    public String create_time;

    public static class BuyerInfoBean {
        public String shop_name;
    }

    public static class SellerInfoBean {
        public String seller_company;
        public String accid;
        public String seller_uid;
    }

    public static class CarInfoBean {
        public String vin;
        public String model_name;
        public String show;
        public String brandCode;
    }

    public static class PartBaseServiceBean {
        public String uid;
        public String username;
        public String phone;
        public String accid;
    }

    /**
     * price and handle_number are ints here, while the price field of the same-named PartInfoBean
     * in OrderAfterDetailBean is a String. Convert the value when moving data across.
     */
    public static class PartInfoBean {
        public String part_name;
        public String show;
        public String part_id;
        public int price;
        public String inventory;
        public int handle_number;
        public String pid;
    }
}
