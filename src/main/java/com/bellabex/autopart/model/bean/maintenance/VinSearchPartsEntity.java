/*
 * Models a response whose payload is an ArrayList of PartsBean, with a public label string kept
 * beside that payload. Each PartsBean holds ten public string fields and implements Parcelable, so
 * single parts can be passed through a Parcel. writeToParcel writes the strings in a fixed order,
 * the protected constructor reads them back in that same order, and CREATOR is the platform's
 * entry point.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;

public class VinSearchPartsEntity extends HttpResponse<ArrayList<VinSearchPartsEntity.PartsBean>> {
    /**
     * Stored on the response itself, not inside each part, so it is not carried when a single
     * PartsBean is parcelled.
     */
    public String label;

    public static class PartsBean implements Parcelable {
        public String auth;
        public String base_brandCode;
        public String maingroup;
        public String mid;
        public String mode;
        public String pid;
        public String smark;
        public String smodel;
        public String subgroupname;
        public String url;

        public PartsBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, auth through url, must match the reads in the Parcel constructor one
            // for one. Every field is a string, so a mismatch would silently swap values rather
            // than fail.
            dest.writeString(this.auth);
            dest.writeString(this.base_brandCode);
            dest.writeString(this.maingroup);
            dest.writeString(this.mid);
            dest.writeString(this.mode);
            dest.writeString(this.pid);
            dest.writeString(this.smark);
            dest.writeString(this.smodel);
            dest.writeString(this.subgroupname);
            dest.writeString(this.url);
        }

        protected PartsBean(Parcel in) {
            this.auth = in.readString();
            this.base_brandCode = in.readString();
            this.maingroup = in.readString();
            this.mid = in.readString();
            this.mode = in.readString();
            this.pid = in.readString();
            this.smark = in.readString();
            this.smodel = in.readString();
            this.subgroupname = in.readString();
            this.url = in.readString();
        }

        public static final Creator<PartsBean> CREATOR = new Creator<PartsBean>() {
            @Override
            public PartsBean createFromParcel(Parcel source) {
                return new PartsBean(source);
            }

            @Override
            public PartsBean[] newArray(int size) {
                return new PartsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
