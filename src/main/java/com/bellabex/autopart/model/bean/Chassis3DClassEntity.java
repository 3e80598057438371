/*
 * Pairs a gid string with a position string, set through the two-argument constructor or left null
 * by the empty one.
 */
package com.bellabex.autopart.model.bean;

public class Chassis3DClassEntity {
    public String gid;
    public String position;

    public Chassis3DClassEntity() {
    }

    public Chassis3DClassEntity(String gid, String position) {
        this.gid = gid;
        this.position = position;
    }
}
