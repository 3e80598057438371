/*
 * A component row of a part, identified by pid and id, all values strings.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class PartDetailComponentEntity {

    public String pid;
    public String num;
    public String label;
    public String model;
    public String id;
    public String remark;
}
