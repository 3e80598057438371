package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input box with a clear button at its end, shown while it holds text; a tap on it empties the
 * box.
 */
public class ClearWithIconEditText extends AppCompatEditText {
    /**
     * Square icon sized in the constructor; the same bounds give the width of the tappable strip
     * in onTouchEvent.
     */
    private Drawable mClearDrawable;

    public ClearWithIconEditText(Context context) {
        this(context, null);
    }

    public ClearWithIconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWithIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawablesRelative draws a drawable at its current bounds, so they must be set
        // first; one line height keeps the icon as tall as a text line.
        mClearDrawable.setBounds(0, 0, getLineHeight(), getLineHeight());
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end slot; the start, top and bottom drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on release, only while the icon shows, and only in a strip as wide as the
        // icon inside the end padding, measured from the right edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getPaddingEnd() - mClearDrawable.getBounds().width()) {
            // Emptying the text runs the watcher, which hides the icon again.
            setText(null);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
