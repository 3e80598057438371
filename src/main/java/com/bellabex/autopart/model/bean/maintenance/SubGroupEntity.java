/*
 * Holds one sub-group record in fifteen public fields and lets Android pass it between components
 * as a Parcel. writeToParcel and the Parcel constructor move the fields in one fixed order.
 * CREATOR is the entry the platform uses to rebuild instances from that stream. The no-argument
 * constructor leaves every field at its default.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子组实体类
 */
public class SubGroupEntity implements Parcelable {

    public String base_brandCode;
    public String uid;
    public String url;
    public String mid;
    public String subgroupname;
    public String num;
    public int is_filter;
    public String auth;
    public String model;
    public String subgroup;
    public int colorvalue;
    public String description;
    public boolean has_subs;
    public String mcid;
    public String feedcontent;

    public SubGroupEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order. The Parcel constructor must read them back in
        // exactly this order and with the same types, or every later value shifts onto the wrong
        // field.
        dest.writeString(this.base_brandCode);
        dest.writeString(this.uid);
        dest.writeString(this.url);
        dest.writeString(this.mid);
        dest.writeString(this.subgroupname);
        dest.writeString(this.num);
        dest.writeInt(this.is_filter);
        dest.writeString(this.auth);
        dest.writeString(this.model);
        dest.writeString(this.subgroup);
        dest.writeInt(this.colorvalue);
        dest.writeString(this.description);
        // Parcel gets the boolean as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.has_subs ? (byte) 1 : (byte) 0);
        dest.writeString(this.mcid);
        dest.writeString(this.feedcontent);
    }

    protected SubGroupEntity(Parcel in) {
        this.base_brandCode = in.readString();
        this.uid = in.readString();
        this.url = in.readString();
        this.mid = in.readString();
        this.subgroupname = in.readString();
        this.num = in.readString();
        this.is_filter = in.readInt();
        this.auth = in.readString();
        this.model = in.readString();
        this.subgroup = in.readString();
        this.colorvalue = in.readInt();
        this.description = in.readString();
        // Any nonzero byte reads back as true, so the 1/0 written above round-trips.
        this.has_subs = in.readByte() != 0;
        this.mcid = in.readString();
        this.feedcontent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds one entity through the protected Parcel constructor. newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<SubGroupEntity> CREATOR = new Creator<SubGroupEntity>() {
        @Override
        public SubGroupEntity createFromParcel(Parcel source) {
            return new SubGroupEntity(source);
        }

        @Override
        public SubGroupEntity[] newArray(int size) {
            return new SubGroupEntity[size];
        }
    };
}
