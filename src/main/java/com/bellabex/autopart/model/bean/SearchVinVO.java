/*
 * Wraps a VIN search outcome in one object whose int type decides which fields are filled. Each
 * constructor sets type plus one group of fields and leaves the rest null or 0, so readers must
 * check type before reading a field.
 */
package com.bellabex.autopart.model.bean;

import java.util.ArrayList;

public class SearchVinVO {

    public int type;

    public int modelSupport;//车型支持
    public int engineSupport;//发动机支持
    public int chassisSupport;//底盘支持

    public String vin;

    public String brand;

    public ArrayList<String> titleList;


    public ArrayList<VinQuerySelectModelEntity> vinSelectModelList;


    public SearchVinEntity searchVinsEntity;

    public ArrayList<VinCornetSelectEntity> vinCornetSelectEntityList;

    public String msg;

    public VinSeriesBean series;


    /**
     * The parameters run modelSupport, chassisSupport, engineSupport, which is not the order the
     * fields are declared, so pass the three flags in this order.
     */
    public SearchVinVO(int type, int modelSupport, int chassisSupport, int engineSupport, SearchVinEntity searchVinsEntity) {
        this.type = type;
        this.modelSupport = modelSupport;
        this.chassisSupport = chassisSupport;
        this.engineSupport = engineSupport;
        this.searchVinsEntity = searchVinsEntity;
    }

    /**
     * Sets only type and msg; every list, entity and support flag stays null or 0.
     */
    public SearchVinVO(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public SearchVinVO(int type, String vin, String brand, ArrayList<String> titleList, ArrayList<VinQuerySelectModelEntity> vinSelectModelList) {
        this.type = type;
        this.vin = vin;
        this.brand = brand;
        this.titleList = titleList;
        this.vinSelectModelList = vinSelectModelList;
    }

    public SearchVinVO(int type, String vin, VinSeriesBean series) {
        this.type = type;
        this.vin = vin;
        this.series = series;
    }

    /**
     * The list comes before brand here, while the vin constructors take brand after vin.
     */
    public SearchVinVO(int type, ArrayList<VinCornetSelectEntity> vinCornetSelectEntityList, String brand) {
        this.type = type;
        this.vinCornetSelectEntityList = vinCornetSelectEntityList;
        this.brand = brand;
    }
}
