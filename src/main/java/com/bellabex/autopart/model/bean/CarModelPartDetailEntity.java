/*
 * Describes one part record: ids, labels, image, price, time and stock values, with five int
 * flags, passed through Android Parcels. writeToParcel and the Parcel constructor follow one fixed
 * order, and CREATOR builds instances through that constructor. A new field must be placed at the
 * same position in both methods. A Parcel stores bare values, so any mismatch shifts every later
 * field into the wrong slot.
 */
package com.bellabex.autopart.model.bean;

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
    /**
     * price is kept as a string, so any arithmetic on it needs parsing first.
     */
    public String price;
    /**
     * inventory, iscomt, has_article, isreplace and store go through writeInt and readInt; the
     * other twenty-eight fields are strings.
     */
    public int inventory;
    public int iscomt;
    public int has_article;
    public int isreplace;
    public int store;
    public String createtime;
    public String pid_alias;
    public String auth;
    public String feedcontent;

    public String standard_label;

    public CarModelPartDetailEntity() {
    }

    /**
     * Twenty-three strings come first, then five ints (inventory through store), then four
     * strings, then standard_label.
     */
    protected CarModelPartDetailEntity(Parcel in) {
        pid = in.readString();
        num = in.readString();
        mid = in.readString();
        label = in.readString();
        imagePath = in.readString();
        pnum = in.readString();
        condition = in.readString();
        remark = in.readString();
        cid = in.readString();
        std_label_id = in.readString();
        itid = in.readString();
        model = in.readString();
        quantity = in.readString();
        subgroup = in.readString();
        img = in.readString();
        modelname = in.readString();
        mcid = in.readString();
        brandCode = in.readString();
        updatetime = in.readString();
        component_id = in.readString();
        inventory_updatetime = in.readString();
        replacement_id = in.readString();
        price = in.readString();
        // Reading switches to readInt here, to line up with writeInt(inventory). Reading this slot
        // as a string would misalign everything that follows.
        inventory = in.readInt();
        iscomt = in.readInt();
        has_article = in.readInt();
        isreplace = in.readInt();
        store = in.readInt();
        // Reading returns to strings after the five ints, matching writeString(createtime) in
        // writeToParcel.
        createtime = in.readString();
        pid_alias = in.readString();
        auth = in.readString();
        feedcontent = in.readString();
        // standard_label is read last because it is written last; appending a field after it in
        // both methods keeps the earlier order intact.
        standard_label = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances. createFromParcel delegates to the
     * protected constructor, and newArray allocates a typed array of the requested size filled
     * with nulls.
     */
    public static final Creator<CarModelPartDetailEntity> CREATOR = new Creator<CarModelPartDetailEntity>() {
        @Override
        public CarModelPartDetailEntity createFromParcel(Parcel in) {
            return new CarModelPartDetailEntity(in);
        }

        @Override
        public CarModelPartDetailEntity[] newArray(int size) {
            return new CarModelPartDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(num);
        dest.writeString(mid);
        dest.writeString(label);
        dest.writeString(imagePath);
        dest.writeString(pnum);
        dest.writeString(condition);
        dest.writeString(remark);
        dest.writeString(cid);
        dest.writeString(std_label_id);
        dest.writeString(itid);
        dest.writeString(model);
        dest.writeString(quantity);
        dest.writeString(subgroup);
        dest.writeString(img);
        dest.writeString(modelname);
        dest.writeString(mcid);
        dest.writeString(brandCode);
        dest.writeString(updatetime);
        dest.writeString(component_id);
        dest.writeString(inventory_updatetime);
        dest.writeString(replacement_id);
        dest.writeString(price);
        dest.writeInt(inventory);
        dest.writeInt(iscomt);
        dest.writeInt(has_article);
        dest.writeInt(isreplace);
        dest.writeInt(store);
        dest.writeString(createtime);
        dest.writeString(pid_alias);
        dest.writeString(auth);
        dest.writeString(feedcontent);
        dest.writeString(standard_label);
    }
}
