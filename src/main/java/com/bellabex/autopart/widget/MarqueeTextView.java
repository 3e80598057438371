/*
 * Forces isFocused to report true, so a single-line TextView set to marquee ellipsizing keeps
 * scrolling even though it never really holds focus; both constructors only delegate.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终获得焦点的 TextView，单行过长时跑马灯滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
