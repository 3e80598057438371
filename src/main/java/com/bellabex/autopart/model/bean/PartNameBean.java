/*
 * Maps one part-name record: the name, its alias text read from the JSON key alias_str, an
 * expanded flag, and related entries that share the same name and alias shape.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartNameBean {

    /**
     * part_name : 前保险杠装饰板
     * alias_str : 前保左、前保险横梁、前保右、前格栅、前杠防撞泡棉、前迎宾踏板罩
     */

    public String part_name;
    /**
     * Gson fills alias_name from alias_str, so this field can be renamed only together with its
     * annotation.
     */
    @SerializedName("alias_str")
    public String alias_name;
    public boolean expanded;//右侧分类是否展开
    public List<RelatedDataBean> related;


    public static class RelatedDataBean {
        public String part_name;
        @SerializedName("alias_str")
        public String alias_name;

    }
}
