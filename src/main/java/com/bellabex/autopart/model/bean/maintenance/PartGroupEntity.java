/*
 * Expandable group of standard parts; isExpand holds the open state, and each PidsBean lists
 * detailed CarModelPartDetailEntity records that can be parcelled individually.
 */
package com.bellabex.autopart.model.bean.maintenance;

import java.util.ArrayList;
import java.util.List;

public class PartGroupEntity {

    public String name;
    public String img;
    public boolean isExpand;
    public List<PidsBean> pids;

    public static class PidsBean {
        public String stdid;
        public String name;
        public String param;
        public String feedcontent;
        public int has_main_part;
        public ArrayList<CarModelPartDetailEntity> pids;
    }
}
