/*
 * Wires PickerFragment to its layout. It finds the grid and the two text buttons by id, routes
 * both buttons' clicks to onViewClicked, and reads the grid's column count from an integer
 * resource. unbind runs once: it nulls the fragment's view fields and detaches both click
 * listeners so the views no longer hold the fragment.
 */
package com.bellabex.autopart.photo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class PickerFragment_ViewBinding implements Unbinder {
    private PickerFragment target;

    /**
     * The button views are kept here so unbind can remove the listeners it attached, even after
     * the fragment's own fields are nulled.
     */
    private View previewView;
    private View saveView;

    public PickerFragment_ViewBinding(final PickerFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // findRequiredView fails if the id is missing, and castView then checks that the view is a
        // TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.preview_tv, "field 'previewTv' and method 'onViewClicked'");
        target.previewTv = Utils.castView(view, R.id.preview_tv, "field 'previewTv'", TextView.class);
        previewView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
        target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mSpanCount = res.getInteger(R.integer.picker_span_count);
    }

    @Override
    public void unbind() {
        PickerFragment target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.previewTv = null;
        target.saveTv = null;

        previewView.setOnClickListener(null);
        previewView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
