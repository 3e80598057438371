package com.bellabex.autopart.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纯色分割线，高度可设（像素）
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final ColorDrawable mDivider;
    private int mHeight = 1;

    public CustomDividerItemDecoration(int orientation, ColorDrawable divider) {
        mOrientation = orientation;
        mDivider = divider;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == DividerItemDecoration.VERTICAL) {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight);
            } else {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mHeight, child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}
