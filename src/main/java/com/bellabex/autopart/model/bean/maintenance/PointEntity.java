/*
 * Each SpotBean pairs a label with a list of Android PointF points, alongside the entity's img,
 * tid, label and code strings and sublabel list.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.graphics.PointF;

import java.util.List;

public class PointEntity {

    public List<SpotBean> spot;
    public List<String> sublabel;
    public String img;
    public String tid;
    public String label;
    public String code;


    public static class SpotBean {
        public String label;
        public List<PointF> onespot;
    }


}
