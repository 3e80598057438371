package com.bellabex.autopart.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of one size between the cells of a grid list (none on the outer edges).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;

    private GridItemDecoration(int size) {
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * mSize / spanCount;
        outRect.right = mSize - (column + 1) * mSize / spanCount;
        outRect.top = position >= spanCount ? mSize : 0;
    }

    public static class Builder {
        private int mSize;

        public Builder(Context context) {
        }

        /**
         * The gap in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mSize);
        }
    }
}
