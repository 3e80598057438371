/*
 * Holds one address record and passes it through Android Parcels. The record has contact name and
 * mobile, province, city and area codes and names, and logistics fields. writeToParcel writes
 * fourteen strings, then the int is_default, then two more strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    public String addr_id;
    public String uid;
    public String name;
    public String mobile;
    public String pca;
    public String province_code;
    public String city_code;
    public String area_code;
    public String province;
    public String city;
    public String area;
    public String address;
    public String logistics_code;
    public String logistics;
    /**
     * is_default is the only non-string field, so both parcel methods use writeInt and readInt for
     * it at its fixed position.
     */
    public int is_default;
    public String create_time;
    public String shop_name;

    public AddressBean() {
    }

    /**
     * Each read must line up with the matching write. If is_default were read with readString or
     * moved, create_time and shop_name would receive shifted values.
     */
    protected AddressBean(Parcel in) {
        addr_id = in.readString();
        uid = in.readString();
        name = in.readString();
        mobile = in.readString();
        pca = in.readString();
        province_code = in.readString();
        city_code = in.readString();
        area_code = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        logistics_code = in.readString();
        logistics = in.readString();
        is_default = in.readInt();
        create_time = in.readString();
        shop_name = in.readString();
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr_id);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(pca);
        dest.writeString(province_code);
        dest.writeString(city_code);
        dest.writeString(area_code);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(logistics_code);
        dest.writeString(logistics);
        dest.writeInt(is_default);
        dest.writeString(create_time);
        dest.writeString(shop_name);
    }
}
