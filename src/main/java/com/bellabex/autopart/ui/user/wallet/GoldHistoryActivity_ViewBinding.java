/*
 * Binds GoldHistoryActivity's five view fields and its back click, and clears them on unbind. Each
 * lookup under the given root throws on a missing or wrongly typed view, and the left view's click
 * goes through a debouncing listener to onViewClicked.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class GoldHistoryActivity_ViewBinding implements Unbinder {
    private GoldHistoryActivity target;

    private View viewLeft;

    public GoldHistoryActivity_ViewBinding(GoldHistoryActivity activity) {
        // The decor view only contains these ids once the activity's content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    public GoldHistoryActivity_ViewBinding(final GoldHistoryActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);

        viewLeft = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldHistoryActivity target = this.target;
        // The null target marks the binding as used, so a repeated unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.srlList = null;
        target.rvList = null;
        target.tvEmptyMessage = null;
        target.flEmpty = null;

        // Detaching the listener removes the view's reference to the activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
