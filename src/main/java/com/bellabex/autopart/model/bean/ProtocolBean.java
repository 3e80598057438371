package com.bellabex.autopart.model.bean;

/***********************************
 * 协议
 *
 */
public class ProtocolBean {


    /**
     * protocol : 用户使用协议正文
     * description : null
     * scene : 268
     */

    public String protocol;
    /**
     * May be null, as in the sample.
     */
    public String description;
    public String scene;
}
