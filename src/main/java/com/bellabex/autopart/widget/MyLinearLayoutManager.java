/*
 * Adds no behaviour to LinearLayoutManager: its one constructor passes orientation and
 * reverse-layout straight to the library.
 */
package com.bellabex.autopart.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's LinearLayoutManager for its paged lists.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
