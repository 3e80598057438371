/*
 * Maintenance package summary; SerializedName maps the reserved key package onto packageX.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.google.gson.annotations.SerializedName;

public class ComboEntity {

    /**
     * name : 滤清器保养
     * package : 机滤
     */

    public String name;
    @SerializedName("package")
    public String packageX;
}
