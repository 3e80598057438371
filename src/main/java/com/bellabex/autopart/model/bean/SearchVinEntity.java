/*
 * Carries the fields of a VIN lookup, including brand, images, model and car identifiers, year and
 * a list of SeriesBean pairs.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class SearchVinEntity {

    public String mcid;

    public String brandimg;

    public String brandCode;

    /**
     * 车型图片
     */
    public String imglogo;

    public String full_imglogo;

    /**
     * 车系名字
     */
    public String name;


    public String model_name;

    /**
     * cars_id 车辆id
     */
    public String cars_id;
    public String identifyNum;

    public String shortvin;

    public String vin;

    public List<SeriesBean> series;

    public String year;


    public static class SeriesBean {
        public String series;

        public String series_id;

        /**
         * The no-argument constructor leaves both fields null.
         */
        public SeriesBean() {
        }

        /**
         * The id comes first, then the series text, which is the reverse of the field declaration
         * order.
         */
        public SeriesBean(String series_id, String series) {
            this.series_id = series_id;
            this.series = series;
        }
    }
}
