/*
 * Describes one labelled area of a picture: code, tid, image, sub-labels, and spots that each pair
 * a label with a list of PointF points.
 */
package com.bellabex.autopart.model.bean;

import android.graphics.PointF;

import java.util.List;

public class PointEntity {

    /**
     * label : 前保
     * code : 06
     * sublabel : ["FR保险杠","横梁","挡泥板等"]
     * tid : 460F-201
     * spot : [{"label":"前保","onespot":[{"":400,"":100},{"":510,"":200}]},{"label":"FR保险杠","onespot":[{"":100,"":300},{"":210,"":400}]},{"label":"横梁","onespot":[{"":300,"":500},{"":410,"":600}]},{"label":"挡泥板等","onespot":[{"":500,"":700},{"":610,"":800}]}]
     * img :
     */

    public String label;
    public String code;
    public String tid;
    public String img;
    public     List<String> sublabel;
    public List<SpotBean> spot;

    public static class SpotBean {


        /**
         * label : FR保险杠
         * onespot : [{"":100,"":300},{"":210,"":400}]
         */

        public String label;
        /**
         * Android's PointF has public float fields x and y, so a reflection-based parser fills
         * each point by those names.
         */
        public List<PointF> onespot;

    }
}
