/*
 * Response model for a per-client summary. The HttpResponse type argument is a list of
 * MyClientBean rows, one per client, and the four outer fields carry totals across them.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class AgencyBean extends HttpResponse<List<AgencyBean.MyClientBean>> {
    public String total_amount;//当月成交金额总计（v型），线索总计（线索），报价总计（创建数量）
    public String total_inquiry_num;
    public String total_num;
    public String total_order_num;

    /**
     * One client row; every count and amount is a string, so deal_amount, such as 0.00, must be
     * parsed before any arithmetic.
     */
    public static class MyClientBean {

        /**
         * yc_id : 1
         * inquiry_num : 44
         * order_num : 0
         * deal_amount : 0.00
         */

        public String yc_id;
        public String client;
        public String contact;
        public String contact_phone;
        public String inquiry_num;
        public String order_num;
        public String deal_amount;

    }
}
