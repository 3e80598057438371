/*
 * Holds one after-sale order's details as nested plain records: buyer, part, seller, return
 * address, complaint, car, service contact and amounts, plus reason fields and proof images. The
 * nested classes share names with those in OrderListBean and OrderSendBean but are separate types.
 * Values therefore can't be assigned across those classes without copying field by field.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class OrderAfterDetailBean {
    public BuyerInfoBean buyer_info;
    public PartInfoBean part_info;
    public SellerInfoBean seller_info;
    public String update_time;
    public String reason;
    public String order_id;
    public String installed;
    public String received;
    public String intact;
    public String status_str;
    public int order_status;
    public ReturnAddressBean return_address;
    public ComplainInfoBean complain_info;
    public int complain_flag;
    public CarInfoBean car_info;
    public PartBaseServiceBean part_base_service;
    public AmountInfoBean amount_info;
    public String create_time;
    public String issue_description;
    /**
     * A separate image list from complain_info.proof, and nothing links the two.
     */
    public List<ImageBean> proof;
    /**
     * Fields of the older after-sale list (ui/order/OrderAfterAdapter and its holders).
     */
    public String fullimg;
    public String carvin;
    public String car_type;
    public String total_part_num;
    public String after_sale_amount;
    public List<CommodityListBean> commodity_list;

    /**
     * Price and count are text here, so parse them before doing arithmetic.
     */
    public static class CommodityListBean {
        public String name;
        public String unit_price;
        public String parttype;
        public String num;
    }

    public static class BuyerInfoBean {
        public String shop_name;
    }

    /**
     * real_return_num, handle_number, price and inventory are Strings here. OrderListBean's
     * PartsListBean holds handle_number and real_return_num as ints, so convert the values when
     * moving data between them.
     */
    public static class PartInfoBean {
        public String part_id;
        public String pid;
        public String show;
        public String real_return_num;
        public String handle_number;
        public String price;
        public String inventory;
        public String part_name;
    }

    public static class SellerInfoBean {
        public String seller_company;
        public String accid;
        public String seller_uid;
    }

    public static class ReturnAddressBean {
        public String address_show;
        public String company;
        public String mobile;
        public String detail_address;
    }

    public static class ComplainInfoBean {
        public String content;
        public List<ImageBean> proof;
    }

    public static class CarInfoBean {
        public String vin;
        public String brandCode;
        public String model_name;
        public String show;
    }

    public static class PartBaseServiceBean {
        public String uid;
        public String username;
        public String phone;
        public String accid;
    }

    /**
     * Both amounts are text and must be parsed before any sum or comparison.
     */
    public static class AmountInfoBean {
        public String return_amount;
        public String expect_amount;
    }
}
