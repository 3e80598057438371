/*
 * Part record for a vehicle model, moved between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same 32 fields in the same order: 23 strings, then
 * five ints, then four more strings; CREATOR calls that constructor to rebuild an instance. Adding
 * or reordering a field means changing both methods together, or every later field is read from
 * the wrong slot.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModelPartDetailEntity implements Parcelable {

    public String pid;
    public String num;
    public String mid;
    public String label;
    public String imagePath;
    public String pnum;
    public String condition;
    public String remark;
    public String cid;
    public String std_label_id;
    public String itid;
    public String model;
    public String quantity;
    public String subgroup;
    public String img;
    public String modelname;
    public String mcid;
    public String brandCode;
    public String updatetime;
    public String component_id;
    public String inventory_updatetime;
    public String replacement_id;
    public String price;
    public int inventory;
    public int iscomt;
    public int has_article;//是否可以查看文章
    public int isreplace;
    public int store;
    public String createtime;
    public String pid_alias;
    public String auth;
    public String feedcontent;

    /**
     * Plain constructor for building instances directly; all fields start null or 0.
     */
    public CarModelPartDetailEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed, since Parcel.writeString records null and readString gives it
        // back as null.
        dest.writeString(this.pid);
        dest.writeString(this.num);
        dest.writeString(this.mid);
        dest.writeString(this.label);
        dest.writeString(this.imagePath);
        dest.writeString(this.pnum);
        dest.writeString(this.condition);
        dest.writeString(this.remark);
        dest.writeString(this.cid);
        dest.writeString(this.std_label_id);
        dest.writeString(this.itid);
        dest.writeString(this.model);
        dest.writeString(this.quantity);
        dest.writeString(this.subgroup);
        dest.writeString(this.img);
        dest.writeString(this.modelname);
        dest.writeString(this.mcid);
        dest.writeString(this.brandCode);
        dest.writeString(this.updatetime);
        dest.writeString(this.component_id);
        dest.writeString(this.inventory_updatetime);
        dest.writeString(this.replacement_id);
        dest.writeString(this.price);
        // The five ints follow the 23 strings; as primitives, an unset value travels as 0, never
        // null.
        dest.writeInt(this.inventory);
        dest.writeInt(this.iscomt);
        dest.writeInt(this.has_article);
        dest.writeInt(this.isreplace);
        dest.writeInt(this.store);
        // The last four strings come after the ints, matching the read order in the Parcel
        // constructor.
        dest.writeString(this.createtime);
        dest.writeString(this.pid_alias);
        dest.writeString(this.auth);
        dest.writeString(this.feedcontent);
    }

    /**
     * Protected so parcelled instances are built through CREATOR; each read must mirror the write
     * order, e.g. the 24th value read is the int inventory, just as it is the 24th written.
     */
    protected CarModelPartDetailEntity(Parcel in) {
        this.pid = in.readString();
        this.num = in.readString();
        this.mid = in.readString();
        this.label = in.readString();
        this.imagePath = in.readString();
        this.pnum = in.readString();
        this.condition = in.readString();
        this.remark = in.readString();
        this.cid = in.readString();
        this.std_label_id = in.readString();
        this.itid = in.readString();
        this.model = in.readString();
        this.quantity = in.readString();
        this.subgroup = in.readString();
        this.img = in.readString();
        this.modelname = in.readString();
        this.mcid = in.readString();
        this.brandCode = in.readString();
        this.updatetime = in.readString();
        this.component_id = in.readString();
        this.inventory_updatetime = in.readString();
        this.replacement_id = in.readString();
        this.price = in.readString();
        this.inventory = in.readInt();
        this.iscomt = in.readInt();
        this.has_article = in.readInt();
        this.isreplace = in.readInt();
        this.store = in.readInt();
        this.createtime = in.readString();
        this.pid_alias = in.readString();
        this.auth = in.readString();
        this.feedcontent = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR, because the platform finds it by that
     * name when unparcelling.
     */
    public static final Creator<CarModelPartDetailEntity> CREATOR = new Creator<CarModelPartDetailEntity>() {
        @Override
        public CarModelPartDetailEntity createFromParcel(Parcel source) {
            return new CarModelPartDetailEntity(source);
        }

        @Override
        public CarModelPartDetailEntity[] newArray(int size) {
            // Returns an array of null slots of the requested size for the platform to fill.
            return new CarModelPartDetailEntity[size];
        }
    };
}
