/*
 * Holds the url string returned after an upload, such as a stored file name.
 */
package com.bellabex.autopart.model.bean;

public class UploadingBean {


    /**
     * url : avatar_2017-07-13_3977.jpg
     */

    public String url;
}
