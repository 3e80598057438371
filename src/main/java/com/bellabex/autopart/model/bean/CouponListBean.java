/*
 * Holds coupons in two lists, effective and invalid.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class CouponListBean {

    public List<CouponBean> effective;
    public List<CouponBean> invalid;
}
