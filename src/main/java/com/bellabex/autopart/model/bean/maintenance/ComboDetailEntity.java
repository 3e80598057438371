/*
 * Maintenance package detail: name, package text and price, covered parts as PartMaintenanceEntity
 * items, and standard part slots as ComboPartEntity.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComboDetailEntity {
    /**
     * brandCode : 998
     * name : 滤清器保养（4.0保养-常规）
     * package : 机滤+空气滤+空调滤
     * price : 190
     * pids : []
     * stdids : [{"image":"","stdid":"","name":""}]
     */

    public String brandCode;
    public String name;
    /**
     * package is a Java keyword, so Gson maps the JSON key package onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String price;
    public List<PartMaintenanceEntity> pids;
    public ArrayList<ComboPartEntity> stdids;
}
