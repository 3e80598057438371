package com.bellabex.autopart.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of a set height (in pixels) drawn with the given drawable after each item but the last,
 * below it for a VERTICAL list and to its right for a HORIZONTAL one.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    /**
     * Thickness in pixels, 1 unless setHeight changes it.
     */
    private int mHeight = 1;

    public CustomDividerItemDecoration(int orientation, Drawable divider) {
        mOrientation = orientation;
        mDivider = divider;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets no offset, so there is no divider after the end of the list.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    /**
     * Draws before the items, into the gap getItemOffsets left after each child.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Skips the last attached child. For example, VERTICAL with mHeight 2 and a child bottom
        // at 200 fills y 200 to 202 between the parent's left and right padding.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == RecyclerView.VERTICAL) {
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mHeight);
            } else {
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + mHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
