/*
 * Holds one numbered rectangle, stored twice: once as percentages and once in pixels. The
 * constructor takes both sets and nothing here converts one into the other, so callers must keep
 * the two consistent. The getters only return the fields, which stay public and writable.
 */
package com.bellabex.autopart.model.bean;

public class MapPoint {
    public String mNum;
    //最小X坐标 最大X坐标 最小Y坐标 最大Y坐标（百分比）
    public float mMinXPercent;
    public float mMinYPercent;
    public float mMaxXPercent;
    public float mMaxYPercent;
    //最小X坐标 最大X坐标 最小Y坐标 最大Y坐标（PX像素）
    public float mMinXPx;
    public float mMinYPx;
    public float mMaxXPx;
    public float mMaxYPx;

    /**
     * Arguments come in the order min X, min Y, max X, max Y for the percentages, then the same
     * four in pixels. All eight are floats, so swapped arguments still compile.
     */
    public MapPoint(String mNum, float mMinXPercent, float mMinYPercent, float mMaxXPercent, float mMaxYPercent, float mMinXPx, float mMinYPx, float mMaxXPx, float mMaxYPx) {
        this.mNum = mNum;
        this.mMinXPercent = mMinXPercent;
        this.mMinYPercent = mMinYPercent;
        this.mMaxXPercent = mMaxXPercent;
        this.mMaxYPercent = mMaxYPercent;
        this.mMinXPx = mMinXPx;
        this.mMinYPx = mMinYPx;
        this.mMaxXPx = mMaxXPx;
        this.mMaxYPx = mMaxYPx;
    }

    public String getNum() {
        return mNum;
    }

    public float getMinXPercent() {
        return mMinXPercent;
    }

    public float getMinYPercent() {
        return mMinYPercent;
    }

    public float getMaxXPercent() {
        return mMaxXPercent;
    }

    public float getMaxYPercent() {
        return mMaxYPercent;
    }

    public float getMinXPx() {
        return mMinXPx;
    }

    public float getMinYPx() {
        return mMinYPx;
    }

    public float getMaxXPx() {
        return mMaxXPx;
    }

    public float getMaxYPx() {
        return mMaxYPx;
    }
}
