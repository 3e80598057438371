/*
 * Flat record of one message: ids, title, content, creation time, read flag, and type and
 * jump-type codes, with no logic.
 */
package com.bellabex.autopart.model.bean;

/**
 * 消息
 */

public class MessageBean {
    public String create_time;
    public String content;
    public String msg_id;
    public int is_read;

    public int type;
    public String title;
    public int jump_type;
    public String remind_aim;
    public String unique_id;
}
