package com.bellabex.autopart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the paged lists: asks its LoadMoreListener for the next page when scrolled down
 * to the end.
 */
public class LMRecyclerView extends RecyclerView {
    private LoadMoreListener mLoadMoreListener;

    public LMRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only on a downward scroll that reaches the end. A list too short to scroll never
                // asks. Later scrolls to the end ask again, so the listener should ignore calls
                // while a page is loading.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mLoadMoreListener != null) {
                    mLoadMoreListener.loadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public interface LoadMoreListener {
        void loadMore();
    }
}
