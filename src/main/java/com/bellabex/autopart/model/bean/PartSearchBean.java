/*
 * Holds one part-search result as a flat set of string fields, a price and a selection flag, and
 * lets it pass between Android components through Parcelable. writeToParcel and the Parcel
 * constructor handle the same 28 string fields in the same order, and that shared order is all
 * that ties the two together. isSelected takes no part in that round trip.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartSearchBean implements Parcelable {

    /**
     * subgroup_label : 一箱式何种适用系节
     * imagepath :
     * pnum : 8001558001
     * parentpid : ABB8-200|8001220097
     * pid : 8001558001
     * brandcode : ABB8
     * struct_description : 尾灯
     * real_mid : ABB840
     * standard_label_remark : 拔模方向后面,蓄电池左侧,0201,02-------------,带线束接头,螺旋接插件连接,左
     * mcid : ABB840
     * condition : 0201
     * remark : 02
     * struct_label : L
     * struct_model : 
     * itid : ABB8-200CK40406070000000X06YL01
     * mid : ABB840
     * label : 左
     * standard_label : 02,带线束接头
     * num : 1
     * model : 
     * subgroup : 01--1
     * quantity : 
     * modelname :
     * maingroupname : 车灯及附件
     * subgroupname : - 一箱式、何泰、时代
     * name : 尾灯PE8T-13-220G
     * url :
     */

    public String subgroup_label;
    public String imagePath;
    public String pnum;
    public String parentpid;
    public String pid;
    public String brandCode;
    public String struct_description;
    public String real_mid;
    public String standard_label_remark;   //原厂零件备注
    public String mcid;
    public String condition;    //原厂零件代码
    public String remark;       //原厂说明
    public String struct_label;
    public String struct_model;
    public String itid;
    public String mid;
    public String label;      //左、右、前、后标签
    public String standard_label; //type  标准件备注     //---------------原厂零件备注+原厂说明字段去掉相同字符
    public String num;
    public String model;
    public String subgroup;
    public String quantity;
    public String modelname;

    public String maingroupname;
    public String subgroupname;
    public String name;
    public String url;
    public String price;
    /**
     * writeToParcel does not write this flag, so an object rebuilt from a Parcel always starts
     * with false here, whatever the sender held.
     */
    public boolean isSelected;

    /**
     * Returns 0 because no field holds a file descriptor; only plain strings are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each string field in a fixed order. The Parcel constructor must read them back in
     * exactly this order, so adding, removing or reordering a field here needs the same change
     * there, or every later field shifts into the wrong slot. Parcel.writeString accepts null, and
     * readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subgroup_label);
        dest.writeString(this.imagePath);
        dest.writeString(this.pnum);
        dest.writeString(this.parentpid);
        dest.writeString(this.pid);
        dest.writeString(this.brandCode);
        dest.writeString(this.struct_description);
        dest.writeString(this.real_mid);
        dest.writeString(this.standard_label_remark);
        dest.writeString(this.mcid);
        dest.writeString(this.condition);
        dest.writeString(this.remark);
        dest.writeString(this.struct_label);
        dest.writeString(this.struct_model);
        dest.writeString(this.itid);
        dest.writeString(this.mid);
        dest.writeString(this.label);
        dest.writeString(this.standard_label);
        dest.writeString(this.num);
        dest.writeString(this.model);
        dest.writeString(this.subgroup);
        dest.writeString(this.quantity);
        dest.writeString(this.modelname);
        dest.writeString(this.maingroupname);
        dest.writeString(this.subgroupname);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.price);
    }

    /**
     * Builds an instance directly, with every string null and isSelected false.
     */
    public PartSearchBean() {
    }

    /**
     * Rebuilds an instance by reading the 28 strings in the order writeToParcel wrote them, so the
     * first read goes to subgroup_label and the last to price. Because it is protected, code
     * outside the package and its subclasses reaches it through CREATOR.
     */
    protected PartSearchBean(Parcel in) {
        this.subgroup_label = in.readString();
        this.imagePath = in.readString();
        this.pnum = in.readString();
        this.parentpid = in.readString();
        this.pid = in.readString();
        this.brandCode = in.readString();
        this.struct_description = in.readString();
        this.real_mid = in.readString();
        this.standard_label_remark = in.readString();
        this.mcid = in.readString();
        this.condition = in.readString();
        this.remark = in.readString();
        this.struct_label = in.readString();
        this.struct_model = in.readString();
        this.itid = in.readString();
        this.mid = in.readString();
        this.label = in.readString();
        this.standard_label = in.readString();
        this.num = in.readString();
        this.model = in.readString();
        this.subgroup = in.readString();
        this.quantity = in.readString();
        this.modelname = in.readString();
        this.maingroupname = in.readString();
        this.subgroupname = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.price = in.readString();
    }

    /**
     * The Parcelable contract requires this field. Android looks it up by the name CREATOR to
     * rebuild PartSearchBean objects, and newArray supplies typed arrays for lists of them.
     */
    public static final Parcelable.Creator<PartSearchBean> CREATOR = new Parcelable.Creator<PartSearchBean>() {
        @Override
        public PartSearchBean createFromParcel(Parcel source) {
            return new PartSearchBean(source);
        }

        @Override
        public PartSearchBean[] newArray(int size) {
            return new PartSearchBean[size];
        }
    };
}
