/*
 * Models a response whose inherited payload is a list of DataBean part rows and whose img field
 * describes one illustration with hotspots. Each hotspot is a box given by string coordinates
 * under renamed JSON keys, so code that draws or hit-tests the image must parse them before use.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class PartsNewResponse extends HttpResponse<List<PartsNewResponse.DataBean>> {

    /**
     * Stays null when the JSON has no img object, because it has no initializer.
     */
    public ImgBean img;

    public static class DataBean {

        /**
         * price : 13512.0
         * is_filter : 1
         * isreplace : 1
         * model :
         * real_pid : APB310100000
         * quantity :
         * label : L
         * pnum :
         * pid : APB310100000
         * itid : APB3-200DZ30230200000000004L292S0005
         */

        public String price;
        public int is_filter;
        public String isreplace;
        public String model;
        public String real_pid;
        public String quantity;
        public String label;
        public String pnum;
        public String pid;
        public String itid;
        public String standard_label;
        public String num;
        public String remark;
        public boolean isSelected;
    }

    public static class ImgBean {
        /**
         * imagePath : /ElePic/APB3/0200.PNG
         * name : ♦ 0200 ♦#CR55
         */

        public String imagePath;
        public String name;
        public ImgPointsBean imgPoints;

        public static class ImgPointsBean {
            /**
             * maxx : 25
             * maxy : 138
             * code_num : 0
             * hsX : 2
             * hsY : 1
             */

            public List<HotspotsBean> hotspots;

            /**
             * Gson maps the JSON keys hsX and hsY into minx and miny, maxX and maxY into maxx and
             * maxy, and hsKey into num. The Java names differ from the wire names, so a field can
             * be renamed only together with its annotation.
             */
            public static class HotspotsBean {
                @SerializedName("maxX")
                public String maxx;
                @SerializedName("maxY")
                public String maxy;
                @SerializedName("hsKey")
                public String num;
                @SerializedName("hsX")
                public String minx;
                @SerializedName("hsY")
                public String miny;

            }
        }
    }


}
