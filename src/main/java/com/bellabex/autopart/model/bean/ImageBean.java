/*
 * Wraps one url string, with a no-argument constructor and one that sets url.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.Expose;

public class ImageBean {

    @Expose
    public String url;

    public ImageBean() {

    }

    public ImageBean(String url) {
        this.url = url;
    }

}
