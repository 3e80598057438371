/*
 * Parcelable pairing of an mcid string with a list of content strings, so it can travel in an
 * Android Parcel.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VinQuerySelectModelEntity implements Parcelable {

    public String mcid;

    public ArrayList<String> contentData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mcid is written before the list and is read back first in the Parcel constructor; keep
        // the two in the same order.
        dest.writeString(this.mcid);
        dest.writeStringList(this.contentData);
    }

    public VinQuerySelectModelEntity() {
    }

    protected VinQuerySelectModelEntity(Parcel in) {
        this.mcid = in.readString();
        // createStringArrayList matches writeStringList; a null list written out comes back as
        // null, not as an empty list.
        this.contentData = in.createStringArrayList();
    }

    public static final Parcelable.Creator<VinQuerySelectModelEntity> CREATOR = new Parcelable.Creator<VinQuerySelectModelEntity>() {
        @Override
        public VinQuerySelectModelEntity createFromParcel(Parcel source) {
            return new VinQuerySelectModelEntity(source);
        }

        @Override
        public VinQuerySelectModelEntity[] newArray(int size) {
            return new VinQuerySelectModelEntity[size];
        }
    };
}
