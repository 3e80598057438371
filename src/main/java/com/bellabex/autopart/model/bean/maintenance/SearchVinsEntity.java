/*
 * Vehicle found by a VIN search, made Parcelable so it can travel in an Intent or Bundle. Its nine
 * strings go out through writeToParcel and come back through the Parcel constructor, which CREATOR
 * calls; both must keep one order because Parcel stores values by position, not by name.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchVinsEntity implements Parcelable {

    public String sub;
    public String brand;
    public String mains;
    public String vin;
    public String lfc_log;
    public String imglogo;
    public String name;
    public String year;
    public String vintitle; // 显示给用户看的

    @Override
    public int describeContents() {
        // Returns 0: no file descriptors are written.
        return 0;
    }

    /**
     * All nine fields, sub through vintitle, are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel.writeString encodes null and readString restores it, so
        // unset fields survive the round trip.
        dest.writeString(this.sub);
        dest.writeString(this.brand);
        dest.writeString(this.mains);
        dest.writeString(this.vin);
        dest.writeString(this.lfc_log);
        dest.writeString(this.imglogo);
        dest.writeString(this.name);
        dest.writeString(this.year);
        dest.writeString(this.vintitle);
    }

    /**
     * Reads the same nine fields back in the same order they were written.
     */
    protected SearchVinsEntity(Parcel in) {
        this.sub = in.readString();
        this.brand = in.readString();
        this.mains = in.readString();
        this.vin = in.readString();
        this.lfc_log = in.readString();
        this.imglogo = in.readString();
        this.name = in.readString();
        this.year = in.readString();
        this.vintitle = in.readString();
    }

    /**
     * The platform looks up this exact public static field by name when rebuilding instances, so
     * it must not be renamed.
     */
    public static final Creator<SearchVinsEntity> CREATOR = new Creator<SearchVinsEntity>() {
        @Override
        public SearchVinsEntity createFromParcel(Parcel source) {
            return new SearchVinsEntity(source);
        }

        @Override
        public SearchVinsEntity[] newArray(int size) {
            // Holds size null slots for the platform to fill.
            return new SearchVinsEntity[size];
        }
    };
}
