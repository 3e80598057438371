/*
 * Holds seven account amount values as strings and passes them through Android Parcels.
 * writeToParcel writes each field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.bellabex.autopart.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountBalanceBean implements Parcelable {

    public String amount;
    public String cashAmount;
    public String cashNotAmount;
    public String coinAcmount;
    public String depositAmount;
    public String receiptAmount;
    public String paymentAmount;

    public AccountBalanceBean() {
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores values without
     * names; swapping two lines here would silently move values between fields.
     */
    protected AccountBalanceBean(Parcel in) {
        amount = in.readString();
        cashAmount = in.readString();
        cashNotAmount = in.readString();
        coinAcmount = in.readString();
        depositAmount = in.readString();
        receiptAmount = in.readString();
        paymentAmount = in.readString();
    }

    public static final Creator<AccountBalanceBean> CREATOR = new Creator<AccountBalanceBean>() {
        @Override
        public AccountBalanceBean createFromParcel(Parcel in) {
            return new AccountBalanceBean(in);
        }

        @Override
        public AccountBalanceBean[] newArray(int size) {
            return new AccountBalanceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(cashAmount);
        dest.writeString(cashNotAmount);
        dest.writeString(coinAcmount);
        dest.writeString(depositAmount);
        dest.writeString(receiptAmount);
        dest.writeString(paymentAmount);
    }
}
