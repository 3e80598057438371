/*
 * Holds send_logistics, send_time and logistics_id strings plus a list of LogisticsinfoBean
 * entries, each with an int sequence, a create_time and a message.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class GoodsLogisticsBean {

    public String send_logistics;
    public String send_time;
    public String logistics_id;
    public List<LogisticsinfoBean> logisticsinfo;

    public static class LogisticsinfoBean {

        public int sequence;
        public String create_time;
        public String message;
    }
}
