/*
 * One maintenance part entry; sort and pid_num are ints while price stays a string.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class PartMaintenanceEntity {

    public String mcid;
    public String stdid;
    public String name;
    public String img;
    public String auth;
    public String feedcontent;
    public String price;
    public int sort;
    public int pid_num;
}
