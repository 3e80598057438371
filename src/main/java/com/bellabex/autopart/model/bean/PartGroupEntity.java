/*
 * A named group with an image and a list of PidsBean entries, each holding its own part list.
 * isExpand is a plain flag that starts false.
 */
package com.bellabex.autopart.model.bean;

import java.util.ArrayList;
import java.util.List;

public class PartGroupEntity {
    public String name;
    public String img;
    public List<PidsBean> pids;
    public boolean isExpand;

    public static class PidsBean {
        public String param;
        public String feedcontent;
        public int has_main_part;
        public String stdid;
        public String name;
        public ArrayList<CarModelPartDetailEntity> pids;
    }
}
