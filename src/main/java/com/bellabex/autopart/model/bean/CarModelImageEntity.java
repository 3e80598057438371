package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;

/**
 * Exterior views of a car model: one image per angle, turned by the seek bar.
 */
public class CarModelImageEntity extends HttpResponse<ArrayList<CarModelImageEntity.DataBean>> {

    /**
     * One entry of the response's data list, one per image.
     */
    public static class DataBean {
        public String imgurl;
        /**
         * Image number, used to load the anchor points of this view.
         */
        public String pnum;
        public int sort;
    }
}
