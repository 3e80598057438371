/*
 * A standard part entry with summary price and count strings, plus its detailed, individually
 * parcelable part records in pids.
 */
package com.bellabex.autopart.model.bean.maintenance;

import java.util.ArrayList;

public class CarModelPartEntity {

    public String stdid;
    public String name;
    public String img;
    public String pid_num;
    public String price;
    public String feedcontent;
    public ArrayList<CarModelPartDetailEntity> pids;
}
