/*
 * Response with an untyped payload, plus a brand name and three support flags held as ints.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;
import com.bellabex.autopart.model.net.response.HttpResponse;

public class ModelStructBean extends HttpResponse<Object> {
    public String brandCode_cn;//品牌中文名
    public int chassis_support;     // 是否有底盘
    public int engine_support;      // 是否有发动机
    /**
     * A Java identifier can't start with a digit, so Gson maps the JSON key 3d_support to
     * modelSupport.
     */
    @SerializedName("3d_support")
    public int modelSupport;
}
