/*
 * Describes a parts-list response. The inherited payload is a list of PartsBean rows, and the top
 * level adds flage, itid, label, uid and auth. Each row carries price text, inventory and step as
 * ints, part codes and a selection flag.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class PartsEntity extends HttpResponse<List<PartsEntity.PartsBean>> {

    /**
     * prices : 500~600
     * has_inventory : 1
     * step : 1
     * num : 01
     * label : 左
     * detail : 前止推垫
     * pid : 3014040001
     * sa_code : v0000000
     */

    /**
     * flage : 1
     * itid : ACB520151001M234523402X11
     * uid : 
     * auth :
     */

    public int flage;
    public String itid;
    public String label;
    public String uid;
    public String auth;

    public static class PartsBean {
        /**
         * prices stays text because sample values such as 500~600 are ranges, not single numbers.
         */
        public String prices;
        public int has_inventory;
        public int step;
        public String num;
        public String label;
        public String detail;
        public String pid;
        public String sa_code;  //原厂零件码
        public int is_filter;   //是否可搜索大图
        public String real_pid;

        //用于报价单
        public String modelname;
        public String model;
        public String remark;
        public String quantity;
        public int multi_price;
        public String itid;
        public boolean isSelected;//是否选择

    }
}
