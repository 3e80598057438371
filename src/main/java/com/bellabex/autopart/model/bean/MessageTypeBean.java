/*
 * One message category entry: count, text, image URL, time, type code and name.
 */
package com.bellabex.autopart.model.bean;

/**
 * 消息类型
 */

public class MessageTypeBean {
    public int num;
    public String msg;
    public String img_url;
    public String create_time;
    public int type;
    public String msg_name;
}
