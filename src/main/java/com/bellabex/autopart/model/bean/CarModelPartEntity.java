/*
 * Groups a part summary (stdid, name, pid_num, price, img and feedcontent strings) with an
 * ArrayList of Parcelable CarModelPartDetailEntity records in pids.
 */
package com.bellabex.autopart.model.bean;

import java.util.ArrayList;

public class CarModelPartEntity {

    public String stdid;
    public String name;
    public String pid_num;
    public String price;
    public String img;
    public String feedcontent;
    public ArrayList<CarModelPartDetailEntity> pids;

}
