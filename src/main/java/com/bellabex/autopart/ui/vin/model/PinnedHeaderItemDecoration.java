/*
 * On each frame, walks back from the first visible row to the nearest position the adapter marks
 * as pinned, and draws that row's header over the top of the list. The header is created, bound,
 * measured to the list's width and laid out only when the pinned position changes; later frames
 * redraw the cached view.
 */
package com.bellabex.autopart.ui.vin.model;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of a list whose adapter is a PinnedHeaderAdapter, over
 * the rows, so the current letter stays in view while scrolling.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder mPinnedHolder;
    /**
     * The position the cached header was bound for; -1 before any header is drawn.
     */
    private int mPinnedPosition = -1;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        // If the first child has no adapter position, first is -1, the loop does not run and
        // nothing is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int pinned = -1;
        // Example: with headers at 0 and 5 and row 7 first on screen, the loop checks 7, 6 and 5
        // and pins 5.
        for (int i = first; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                pinned = i;
                break;
            }
        }
        if (pinned < 0) {
            return;
        }
        if (mPinnedHolder == null || pinned != mPinnedPosition) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, adapter.getItemViewType(pinned));
            adapter.onBindPinnedViewHolder(mPinnedHolder, pinned);
            mPinnedPosition = pinned;
            View view = mPinnedHolder.itemView;
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            // An unspecified height lets the header take its natural height.
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        c.save();
        mPinnedHolder.itemView.draw(c);
        c.restore();
    }
}
