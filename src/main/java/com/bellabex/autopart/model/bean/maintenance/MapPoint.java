/*
 * Immutable label plus one rectangle given twice, as percentage bounds and as pixel bounds. All
 * fields are final and set only by the constructor, which stores values unchanged without checking
 * that min is at most max or that both forms describe the same box.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class MapPoint {
    private final String mNum;
    private final float mMinXPercent;
    private final float mMinYPercent;
    private final float mMaxXPercent;
    private final float mMaxYPercent;
    private final float mMinXPx;
    private final float mMinYPx;
    private final float mMaxXPx;
    private final float mMaxYPx;

    /**
     * Argument order is num, the four percent bounds (minX, minY, maxX, maxY), then the four pixel
     * bounds in that same order; since all eight are floats, swapped arguments compile and give a
     * wrong box.
     */
    public MapPoint(String num, float minXPercent, float minYPercent, float maxXPercent, float maxYPercent, float minXPx, float minYPx, float maxXPx, float maxYPx) {
        mNum = num;
        mMinXPercent = minXPercent;
        mMinYPercent = minYPercent;
        mMaxXPercent = maxXPercent;
        mMaxYPercent = maxYPercent;
        mMinXPx = minXPx;
        mMinYPx = minYPx;
        mMaxXPx = maxXPx;
        mMaxYPx = maxYPx;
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
