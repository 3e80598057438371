/*
 * VIN search response, with a SearchVinsEntity as type argument.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.google.gson.annotations.SerializedName;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class SearchVinDataEntity extends HttpResponse<SearchVinsEntity> {

    public String feedcontent;
    public int engine_support;
    /**
     * The JSON key 3d_support starts with a digit and is not a valid Java identifier, so Gson maps
     * it onto modelSupport.
     */
    @SerializedName("3d_support")
    public int modelSupport;
    public List<String> show_title;//barcode 显示字段
    public String auth;
}
