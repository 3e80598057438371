/*
 * Holds one part entry: the exposed part fields plus two working lists of PartSearchBean and
 * GoodsSearchBean. Every constructor chains to the full one. The shorter constructors start both
 * lists as new empty lists rather than null. Equality looks only at name and pid.
 */
package com.bellabex.autopart.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键帮你寻配 配件录入
 */

public class PartInputBean {
    @Expose
    public String name;           //配件名称
    @Expose
    public String pid;
    @Expose
    public String specialName;
    @Expose
    public String part_img;    // 图片
    @Expose
    public String price_4s;
    @Expose
    public String part_model;
    @Expose
    public String part_remark;
    @Expose
    public String struct_img;
    @Expose
    public String mid;
    @Expose
    public String num;
    @Expose
    public String subgroup;

    public ArrayList<PartSearchBean> parts;       // 已添加小标签
    public List<GoodsSearchBean> goods;

    /**
     * Leaves all eleven strings null and gives both lists fresh empty instances.
     */
    public PartInputBean(){
        this(null,null,null,null,null,null,null,null,null,null,null,new ArrayList<PartSearchBean>(),new ArrayList<GoodsSearchBean>());
    }

    public PartInputBean(String specialName, String name, String pid, String part_img, String price_4s, String part_model, String part_remark, String struct_img, String mid, String num, String subgroup, ArrayList<PartSearchBean> parts, List<GoodsSearchBean> goods) {
        this.specialName = specialName;
        this.name = name;
        this.pid = pid;
        this.part_img = part_img;
        this.price_4s = price_4s;
        this.part_model = part_model;
        this.part_remark = part_remark;
        this.struct_img = struct_img;
        this.mid = mid;
        this.num = num;
        this.subgroup = subgroup;
        this.parts = parts;
        this.goods = goods;
    }

    /**
     * Same parameter order as the full constructor without part_img, which is left null. The ten
     * String parameters mean that swapped arguments still compile.
     */
    public PartInputBean(String specialName, String name, String pid, String price_4s, String part_model, String part_remark, String struct_img, String mid, String num, String subgroup) {
        this(specialName,name, pid,null, price_4s, part_model, part_remark, struct_img, mid, num,subgroup,new ArrayList<PartSearchBean>(),new ArrayList<GoodsSearchBean>());
    }

    /**
     * The same instance falls through the empty branch and returns true. Another PartInputBean
     * matches when name and pid are each equal by TextUtils.equals, where two nulls count as
     * equal; for example name "A" with pid null equals name "A" with pid null. Null or any other
     * type goes to Object.equals, which is identity and therefore false.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
        }else if(obj instanceof PartInputBean){
            PartInputBean o = (PartInputBean) obj;
            return TextUtils.equals(name,o.name) && TextUtils.equals(pid,o.pid);
        }else{
            return super.equals(obj);
        }
        return true;
    }
}
