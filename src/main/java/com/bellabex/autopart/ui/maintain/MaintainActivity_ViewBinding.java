/*
 * Binds MaintainActivity's title text and grid list from its layout and routes clicks on the left
 * view to onViewClicked, which finishes the activity; unbind clears all of it again.
 */
package com.bellabex.autopart.ui.maintain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class MaintainActivity_ViewBinding implements Unbinder {
    private MaintainActivity target;

    private View view7f090201;

    public MaintainActivity_ViewBinding(MaintainActivity target) {
        // With no explicit root, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MaintainActivity_ViewBinding(final MaintainActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvMaintain = Utils.findRequiredViewAsType(source, R.id.rv_maintain, "field 'rvMaintain'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view7f090201 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MaintainActivity target = this.target;
        // A second unbind throws instead of passing silently; clearing target first is what marks
        // the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rvMaintain = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
    }
}
