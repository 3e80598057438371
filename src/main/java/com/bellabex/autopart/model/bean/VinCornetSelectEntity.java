/*
 * Parcelable record of one selectable entry tied to a VIN, so it can travel in an Android Parcel.
 * The write and read steps must list the fields in the same order.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VinCornetSelectEntity implements Parcelable {

    public int index;//连续 还是非连续  不用管

    public String code;//车系名

    public String name;

    public int len;

    public String img;

    public String vin;

    public String year;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.vin);
        dest.writeInt(this.len);
        dest.writeString(this.year);
    }

    public VinCornetSelectEntity() {
    }

    /**
     * Reads in the same order writeToParcel wrote. A new field must be added at the same position
     * in both methods.
     */
    protected VinCornetSelectEntity(Parcel in) {
        this.index = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.vin = in.readString();
        this.len = in.readInt();
        this.year = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VinCornetSelectEntity> CREATOR = new Parcelable.Creator<VinCornetSelectEntity>() {
        @Override
        public VinCornetSelectEntity createFromParcel(Parcel source) {
            return new VinCornetSelectEntity(source);
        }

        @Override
        public VinCornetSelectEntity[] newArray(int size) {
            return new VinCornetSelectEntity[size];
        }
    };
}
