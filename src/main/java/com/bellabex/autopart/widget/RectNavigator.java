/*
 * Draws one fixed-size bar per page, in a row from the left edge, and highlights the bar whose
 * index matches the page last selected. The width is fixed in onMeasure, so after changing the
 * page count call notifyDataSetChanged to remeasure. The colour setters redraw at once.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bellabex.autopart.util.UiUtil;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 轮播图指示器：每页一个小矩形，当前页用circleColor，其余用backColor
 */
public class RectNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These sizes are converted to pixels once, when the view is built.
     */
    private final int mRectWidth = UiUtil.dip2px(12);
    private final int mRectHeight = UiUtil.dip2px(3);
    private final int mSpacing = UiUtil.dip2px(4);
    private int mCircleCount;
    private int mCircleColor;
    private int mBackColor;
    private int mCurrentIndex;

    public RectNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    public void setBackColor(int color) {
        mBackColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bars plus the gaps between them: three pages give 3×12dp + 2×4dp = 44dp, and zero pages
        // give width 0 because max clamps the gap count.
        int width = mCircleCount * mRectWidth + Math.max(mCircleCount - 1, 0) * mSpacing;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(mRectHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the bars vertically when the view is taller than one bar.
        int top = (getHeight() - mRectHeight) / 2;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setColor(i == mCurrentIndex ? mCircleColor : mBackColor);
            int left = i * (mRectWidth + mSpacing);
            canvas.drawRect(left, top, left + mRectWidth, top + mRectHeight, mPaint);
        }
    }

    /**
     * Drag offsets are ignored, so the highlight jumps to a page only when it is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
    }
}
