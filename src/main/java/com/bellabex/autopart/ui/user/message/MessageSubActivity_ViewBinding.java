/*
 * Wires MessageSubActivity's views and its left-button click. The one-argument constructor
 * searches the window's decor view; the two-argument one fills title, rvList, tvEmptyMessage and
 * flEmpty by id and type and hooks left to onViewClicked. leftView keeps that button so that
 * unbind can remove its listener after nulling the fields.
 */
package com.bellabex.autopart.ui.user.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class MessageSubActivity_ViewBinding implements Unbinder {
    private MessageSubActivity target;

    /**
     * Kept only so unbind can take off the click listener set in the constructor.
     */
    private View leftView;

    @UiThread
    public MessageSubActivity_ViewBinding(MessageSubActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSubActivity_ViewBinding(MessageSubActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        View view;
        // findRequiredView throws, naming the method, if the layout has no left view, so
        // onViewClicked is never left unbound without notice.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        leftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageSubActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rvList = null;
        target.tvEmptyMessage = null;
        target.flEmpty = null;

        // Removing the listener drops its reference to the activity held in the anonymous class.
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
