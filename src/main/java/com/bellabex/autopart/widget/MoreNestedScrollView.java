/*
 * Forwards each onScrollChanged callback to at most one listener, after NestedScrollView has
 * handled it. The listener is typed with this subclass, so the receiver gets the new and old
 * offsets without a cast.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position to one listener on every scroll.
 */
public class MoreNestedScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(MoreNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener mListener;

    public MoreNestedScrollView(Context context) {
        super(context);
    }

    public MoreNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads NestedScrollView's own setter because the parameter type differs; a later call
     * replaces the listener, and null stops the reports.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
