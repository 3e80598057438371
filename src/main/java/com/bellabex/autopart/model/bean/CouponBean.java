/*
 * Holds one coupon's title, amount, limit, time range and status strings, plus an int
 * coupon_status, and reports availability from one string field.
 */
package com.bellabex.autopart.model.bean;

import android.text.TextUtils;

public class CouponBean {

    public String cid;
    public String title;
    public String available;
    public String status_str;
    public String type_str;
    public String amount;
    public String start_time;
    public String end_time;
    public String limit_amount;
    public String coupon_type;
    public int coupon_status;

    /**
     * TextUtils.equals treats null safely, so a null available returns false. Only the exact
     * string "effective" returns true.
     */
    public boolean isAvailable() {
        return TextUtils.equals(available, "effective");
    }

}
