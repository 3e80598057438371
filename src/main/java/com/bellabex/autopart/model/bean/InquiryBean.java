/*
 * Holds one inquiry's ids, times, counts and status, with car details in the nested static
 * CarInfoBean.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class InquiryBean {

    public String inquiry_id;
    public String inquiry_user_info;
    public int inquiry_method;
    public String create_time;
    public String last_quoted_time;
    public String expire_time;
    public String inquiry_part_num;
    /**
     * inquiry_status and inquiry_method are ints, while status_str and method_str are separate
     * string fields.
     */
    public int inquiry_status;
    public String quoted_num;
    public String part_summary;
    public int new_quoted;
    public String create_order_num;
    public String remain_time;
    public String method_str;
    public String status_str;
    public CarInfoBean car_info;
    public int is_created_order;

    /**
     * Static nested class holding vin, mcid, brandCode, model_name and fullimg strings. series is
     * typed with SearchVinEntity.SeriesBean.
     */
    public static class CarInfoBean {
        public String vin;
        public String mcid;
        public String brandCode;
        public String model_name;
        public String fullimg;

        public List<SearchVinEntity.SeriesBean> series;

    }


}
