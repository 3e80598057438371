/*
 * Holds a label entry with std_label_id, gid, position, position_label and label strings, a pidStr
 * string and a pids list of strings.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class Chassis3DLabelEntity {
    public String std_label_id;
    public String position;
    public String position_label;
    public String gid;
    public String label;
    public String pidStr;
    public List<String> pids;
}
