/*
 * One voice clip's source and time strings; neither constructor sets id, so it stays null until
 * assigned.
 */
package com.bellabex.autopart.model.bean;

public class AudioBean {
    public String id;
    public String src;
    public String time;

    public AudioBean() {

    }

    public AudioBean(String src, String time) {
        this.src = src;
        this.time = time;
    }

}
