/*
 * Holds one order as used in order lists and details: amounts, status, buyer and seller, car,
 * parts, complaint, return address and logistics data. Parts can appear in three places:
 * part_info, order_list, and parts_list. Each order_list entry groups a seller, a car and its
 * parts, while each parts_list entry wraps a part with an so_id and a cancelable flag. All three
 * are built on the nested PartsListBean, and every nested type is a public-field record with no
 * logic.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {
    public AmountInfoBean amount_info;
    public String order_id;
    public int kind_num;
    public String create_time;
    /**
     * Uses the same PartsListBean type as the parts inside order_list and parts_list, so one
     * renderer can serve all three.
     */
    public OrderListContentBean.PartsListBean part_info;
    public OrderCarInfoBean car_info;
    public String pay_expire_time;
    public int order_status;
    public int pay_expire;

    public SellerInfoBean seller_info;
    public String status_str;

    public BuyerInfoBean buyer_info;
    public int parts_num;
    public List<OrderListContentBean> order_list;
    public int cancelable;

    public int complain_flag;
    public ComplainInfoBean complain_info;

    public int all_confirm;

    public PartBaseServiceBean part_base_service;

    public String issue_description;
    public String reason;
    public String installed;
    public String received;
    public String intact;
    public String update_time;
    public List<ImageBean> proof;
    public ReturnAddressBean return_address;
    public List<SendPartsListBean> parts_list;
    public String invoice;
    public FlightsBean logistics_flights;
    public String remark;

    /**
     * Every money value here is a String, so parse it before adding or comparing. pay_method,
     * pay_type and account are int codes, each with a separate text field that the class does not
     * keep in step.
     */
    public static class AmountInfoBean {
        public String method_str;
        public String pay_discount;
        public String percent;

        public String commodity_total;          // 商品总金额
        public String order_amount;            // 订单金额
        public String coupon_discount;          // 订单金额优惠
        public String expect_amount;           // 总实付金额
        public String total_discount;	        // 总优惠
        public String return_amount;

        public int pay_method;
        public int pay_type;          // pay type
        public String pay_type_str;	// 支付方式文字
        public int account;		       // 钱包
        public String account_str;		      // 钱包文案
        public String account_discount;		  // 钱包使用优惠

	    public String real_amount;	          // 实付金额


        public String activity_discount;		// 活动优惠
        public String discountRate;	            // 折扣率
        public String discountRate100;          // 折扣率

    }

    public static class PartBaseServiceBean {
        public String uid;
        public String username;
        public String phone;
        public String accid;
    }

    public static class ComplainInfoBean {
        public String content;
        /**
         * The element type is left open, unlike the ImageBean lists elsewhere, so callers must
         * check and cast each element.
         */
        public List<?> proof;
    }

    public static class BuyerInfoBean {
        public String mobile;
        public String shop_name;
        public String name;
        public String address_show;

        public String detail_address;   // 收货地址
        public String pca;    // 省，市，区
    }

    /**
     * One shipment entry, pairing a part with its so_id and its own cancelable flag.
     */
    public static class SendPartsListBean {
        public OrderListContentBean.PartsListBean part_info;
        public String so_id;
        public int cancelable;
    }

    public static class ReturnAddressBean {
        public String company;
        public String mobile;
        public String detail_address;
    }



    public static class OrderListContentBean {
        public SellerInfoBean seller_info;
        public OrderCarInfoBean car_info;
        public List<PartsListBean> parts_list;

        /**
         * This is the only Serializable type in this file, and its fields are all String or int,
         * so it can travel through Java serialization, for example as an Intent extra. The
         * enclosing OrderListBean is not Serializable.
         */
        public static class PartsListBean implements Serializable {
            public String real_price;
            public int handle_number;
            public String part_name;
            public String show;
            public String so_id;
            public String price;
            public int handle_type;
            public int parts_status;
            public int available_number;
            public int parts_num;
            public String status_str;
            public String inventory;
            public String handle_type_str;
            public String part_id;
            public int cancelable;
            public int real_return_num;
            public String pid;
        }
    }
}
