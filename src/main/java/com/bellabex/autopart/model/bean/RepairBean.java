/*
 * Groups lists of strings under named GroupBean entries beneath a tag; only GroupBean is
 * Serializable, the outer class is not.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairBean {

    public String tag;

    public List<GroupBean> group;

    public static class GroupBean implements Serializable {
        public String name;

        public ArrayList<String> item;
    }
}
