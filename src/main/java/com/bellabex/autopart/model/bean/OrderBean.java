/*
 * Order record with header fields (status, amounts, payment, invoice, vehicle), buyer and seller
 * contact blocks reused from CreateOrderBean, and the part lines as CommodityListBean. Most
 * numeric values, money and codes included, are strings; status is the int exception, so
 * comparisons must match each field's type. Only the nested line type is Serializable; OrderBean
 * itself is not.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean {

    /**
     * order_id : 3940115
     * create_time : 1539092852
     * status : 1
     * payment_time :
     * send_time :
     * logistics_id :
     * payment_method :
     * payment_method_code : 0
     * invoice :
     * invoice_code : 0
     * order_remart :
     * total_money : 0
     * carmodel :
     * carvin :
     * real_amount : 0.00
     * total_num : 2
     * sale_id : 3896
     * yc_id : 4189
     * brandcode :
     * inquiry_id : 5836011
     * expire_logistics : 2018-09-15Time(0-0)
     * commodity_list : [{"partoe":"1234567890","part_id":"92584","remark":"","partbrand":"15商品","unit":"个","sort":1,"num":"3","id":1447521,"unit_price":"1020.00","name":"gdfg","valid":"是"},{"partoe":"","part_id":"0","remark":"","partbrand":"梵蒂冈地方","unit":"","sort":2,"num":"1","id":1447522,"unit_price":"0","name":"方法","valid":"是"}]
     */

    public int status;
    /**
     * payment_method_code and invoice_code are strings here but ints in CreateOrderBean, so
     * copying values between the two needs a conversion.
     */
    public String payment_method_code;
    public String invoice_code;
    public String total_money;
    public String real_amount;
    public String total_num;
    public String sale_id;
    public String yc_id;
    public String inquiry_id;
    public String order_id;
    public String create_time;
    public String payment_time;
    public String send_time;
    public String logistics_id;
    public String payment_method;
    public String invoice;
    public String order_remart;
    public String carmodel;
    public String carvin;
    public String brandcode;
    public String expire_logistics;
    public CreateOrderBean.BuyInfoBean seller;
    public CreateOrderBean.BuyInfoBean buyer;
    public String original;
    public String fullimg;

    /**
     * Left null when the payload has no lines; no default list is created here, unlike
     * CreateOrderBean.
     */
    public List<CommodityListBean> commodity_list;

    /**
     * Part line of an order; being Serializable, a single line can be passed on its own without
     * its OrderBean.
     */
    public static class CommodityListBean implements Serializable {
        /**
         * partoe : 1234567890
         * part_id : 92584
         * remark :
         * partbrand : 15商品
         * unit : 个
         * sort : 1
         * num : 3
         * id : 1447521
         * unit_price : 1020.00
         * name : gdfg
         * valid : 是
         */

        public String partoe;
        public String part_id;
        public String remark;
        public String partbrand;
        public String unit;
        public int sort;
        /**
         * num and unit_price are strings, so a line total such as 3 × 1020.00 = 3060.00 requires
         * parsing both first.
         */
        public String num;
        public String id;
        public String unit_price;
        public String name;
        public String valid;
        public String parttype;
        public int main;
        public int tabIndex;
        public int isOrigin;
        public int after_sale_num;
        public int after_sale_status;//0为未申请过售后 1为申请过售后
    }

}
