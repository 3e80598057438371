/*
 * Insurance entry with a code and a name that can be cloned and sent through an Android Parcel.
 * Only code and name are written to the parcel.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceBean implements Cloneable,Parcelable {
    public String code;
    public String name;
    public CharSequence s;

    @Override
    public InsuranceBean clone() throws CloneNotSupportedException {
        return (InsuranceBean) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public InsuranceBean() {
    }

    protected InsuranceBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<InsuranceBean> CREATOR = new Parcelable.Creator<InsuranceBean>() {
        @Override
        public InsuranceBean createFromParcel(Parcel source) {
            return new InsuranceBean(source);
        }

        @Override
        public InsuranceBean[] newArray(int size) {
            return new InsuranceBean[size];
        }
    };
}
