/*
 * Gson fills each field from the numeric-string key named in @SerializedName. A key missing from
 * the JSON leaves that count at 0.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 各订单状态的数量，键为状态值
 */

public class OrderHeadCountBean {
    @SerializedName("1")
    public int statusCount1;

    @SerializedName("2")
    public int statusCount2;

    @SerializedName("3")
    public int statusCount3;

    @SerializedName("4")
    public int statusCount4;

    @SerializedName("5")
    public int statusCount5;
}
