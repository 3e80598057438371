package com.bellabex.autopart.model.bean.maintenance;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

/**
 * Part list response; flage decides whether tabs are shown.
 */
public class PartsEntity extends HttpResponse<List<PartsEntity.PartsBean>> {

    public String label;
    public String uid;
    public String auth;
    public String itid;

    public static class PartsBean {
        /**
         * has_inventory :
         * real_pid :
         * pid :
         * prices :
         * detail :
         * step :
         * remark :
         * sa_code :
         * label :
         * modelname :
         * num :
         * model :
         * itid :
         * multi_price : 0
         * quantity :
         * is_filter :0 // 如果为0  标签为 全部 应放在选择器最上方 1，2，3，5...不变，4为性能屏蔽件
         */

        public int has_inventory;
        public String real_pid;
        public String pid;
        public String prices;
        public String detail;
        public int step;
        public String remark;
        public String label;
        public String modelname;
        public String num;
        public String model;
        public String itid;
        public int multi_price;
        public boolean isSelected;
        /**
         * A value of 0 means the "all" label and goes first in the picker; 4 marks the
         * performance-blocked label, and the other values keep their order.
         */
        public int is_filter;//如果为0  标签为 全部 应放在选择器最上方
        public String sa_code;
        public String quantity;
    }

    public int flage; // 1有tab选择，0无tab选择


}
