/*
 * Holds a title, an img string and a redirect string for one banner entry.
 */
package com.bellabex.autopart.model.bean;

public class BannerBean {
    public String title;
    public String img;
    public String redirect;

}
