/*
 * Standard part slot in a maintenance package, parcelable together with its isSelected flag.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class ComboPartEntity implements Parcelable{
    /**
     * stdid :
     * name :
     */
    public String stdid;
    public String name;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stdid);
        dest.writeString(this.name);
        // isSelected is packed into one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ComboPartEntity() {
    }

    /**
     * Reads stdid, name, then the flag byte, in exactly the order writeToParcel writes them;
     * changing one side without the other shifts every value.
     */
    protected ComboPartEntity(Parcel in) {
        this.stdid = in.readString();
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<ComboPartEntity> CREATOR = new Creator<ComboPartEntity>() {
        @Override
        public ComboPartEntity createFromParcel(Parcel source) {
            return new ComboPartEntity(source);
        }

        @Override
        public ComboPartEntity[] newArray(int size) {
            return new ComboPartEntity[size];
        }
    };
}
