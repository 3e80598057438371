package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;

/**
 * Parts list response; the data is an ArrayList of PartsBean.
 */
public class VinSearchPartsEntity extends HttpResponse<ArrayList<VinSearchPartsEntity.PartsBean>> {


    /**
     * One part row from a VIN parts lookup; most ids and counts arrive as strings.
     */
    public static class PartsBean {
        /**
         * struct_label : Exterior > Exhaust System
         * real_mid :
         * maingroup_label : Exterior
         * subgroup_label : Exhaust System
         * colorvalue : 0
         * imagePath : img
         * is_child : 0
         * pid : 33230462356
         * mid : 722
         * brandCode : MZ
         * mcid : 17141247615
         * subgroup : 7222
         * itid : 0
         * label : 1
         * num : 1
         * condition : 广州MZ+041702-172320
         * cid : 0
         * psort : 1
         * pnum : 1
         * modelname : MAIN HARNESS
         * subgroupname : 主线束1.3D
         * maingroupname : 重要零件
         * name : MAIN HARNESS
         * model : 724
         * remark :
         */

        public String struct_label;
        public String real_mid;
        public String maingroup_label;
        public String subgroup_label;
        /**
         * Numeric fields are ints, so JSON strings such as "0" here rely on Gson's lenient
         * parsing.
         */
        public int colorvalue;
        public String imagePath;
        public int is_child;
        public String pid;
        public String mid;
        public String brandCode;
        /**
         * url and __pid are not in the sample; they stay null when absent.
         */
        public String url;
        public String mcid;
        public String subgroup;
        public String itid;
        public String label;
        public String num;
        public String condition;
        public String cid;
        public int psort;
        public String pnum;
        public String modelname;
        public String subgroupname;
        public String maingroupname;
        public String name;
        public String model;
        public String remark;
        public String __pid;


    }
}
