/*
 * Connects GoldActivity's view fields and its click handler to views in the layout, and releases
 * them in unbind. The constructor looks up each view under the source root, assigns tvGold and
 * rvMoney, and routes the left, right and btn_save clicks to onViewClicked through debouncing
 * listeners; unbind reverses these steps.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class GoldActivity_ViewBinding implements Unbinder {
    private GoldActivity target;

    private View viewLeft;
    private View viewRight;
    private View viewBtnSave;

    public GoldActivity_ViewBinding(GoldActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public GoldActivity_ViewBinding(final GoldActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in its message.
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);

        viewLeft = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewRight = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewBtnSave = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldActivity target = this.target;
        // Target is cleared before the views, so a second unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGold = null;
        target.rvMoney = null;

        // Removing each listener drops the reference it holds to the activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
