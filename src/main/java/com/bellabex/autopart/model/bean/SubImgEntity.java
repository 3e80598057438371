/*
 * Describes an image and its hotspots inside an HttpResponse; the data sits in the img field,
 * while the generic payload is typed Object. Each hotspot is a rectangle given by its top-left and
 * bottom-right corners. Gson maps hsX, hsY, maxX and maxY onto minx, miny, maxx and maxy.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class SubImgEntity extends HttpResponse<Object> {


    /**
     * img : {"imagePath":null,"name":"TB21012001920","imgPoints":{"maxScaleFactor":1,"imageWidth":1696,"imageFormat":"jpg","imageHeight":1360,"hotspots":[{"hsKey":"1","maxX":"79","maxY":"885","hsX":"36","hsY":"845"},{"hsKey":"2","maxX":"168","maxY":"1173","hsX":"132","hsY":"1133"},{"hsKey":"3","maxX":"183","maxY":"997","hsX":"145","hsY":"961"}]}}
     */

    public DataBean img;

    public static class DataBean {
        /**
         * imagePath : null
         * name : TB21012001920
         * imgPoints : {"maxScaleFactor":1,"imageWidth":1696,"imageFormat":"jpg","imageHeight":1360,"hotspots":[{"hsKey":"1","maxX":"79","maxY":"885","hsX":"36","hsY":"845"},{"hsKey":"2","maxX":"168","maxY":"1173","hsX":"132","hsY":"1133"},{"hsKey":"3","maxX":"183","maxY":"997","hsX":"145","hsY":"961"}]}
         */

        public String imagePath;
        public String name;
        public ImgPointsBean imgPoints;

        public static class ImgPointsBean {
            /**
             * maxScaleFactor : 1
             * imageWidth : 1696
             * imageFormat : jpg
             * imageHeight : 1360
             * hotspots : [{"hsKey":"1","maxX":"79","maxY":"885","hsX":"36","hsY":"845"},{"hsKey":"2","maxX":"168","maxY":"1173","hsX":"132","hsY":"1133"},{"hsKey":"3","maxX":"183","maxY":"997","hsX":"145","hsY":"961"}]
             */

            public double maxScaleFactor;
            /**
             * Full image size in pixels; the sample gives 1696 by 1360.
             */
            public int imageWidth;
            public String imageFormat;
            public int imageHeight;
            /**
             * One entry per hotspot; its coordinates are strings and must be parsed before any
             * arithmetic.
             */
            public List<MapdataBean> hotspots;

        }


        public static class MapdataBean {

            /**
             * The JSON key hsKey lands in num, the hotspot's label, such as "1".
             */
            @SerializedName("hsKey")
            public String num;
            //缩略图上的左上角
            @SerializedName("hsX")
            public String minx;
            @SerializedName("hsY")
            public String miny;
            //    缩略图上的右下角  实际查询的数据
            @SerializedName("maxX")
            public String maxx;
            /**
             * For sample hotspot 1, minx 36, miny 845, maxx 79 and maxy 885 give a box 43 wide and
             * 40 tall.
             */
            @SerializedName("maxY")
            public String maxy;
        }
    }
}
