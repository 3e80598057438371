/*
 * Connects SearchOrderActivity's annotated fields to the views in its layout and sends clicks on
 * eight views to its onViewClicked. The one-argument constructor takes the window's decor view as
 * the root. The two-argument constructor finds each view by id, casts it, stores it in the
 * activity, and keeps the clickable views in its own fields. unbind clears the target first, so a
 * second call fails. It then nulls the activity's fields and removes every click listener it set.
 * All listeners are DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession before forwarding.
 */
package com.bellabex.autopart.ui.order.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

/**
 * @Use SearchOrderActivity 的 ViewBinding
 */
public class SearchOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value is how a repeated unbind is
     * detected.
     */
    private SearchOrderActivity target;

    /**
     * Views given click listeners are kept here only so that unbind can detach those listeners.
     */
    private View orderStatusView;
    private View startTimeView;
    private View endTimeView;
    private View leftView;
    private View searchView;
    private View cancelView;
    private View resetView;
    private View confirmView;

    /**
     * The search covers the whole window, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);

        View view;
        // tvOrderStatus is both a field and a click target, so one lookup serves both, and the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
        target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        orderStatusView = view;
        // Every listener forwards the clicked view to onViewClicked, which tells the sources apart
        // by id; all eight therefore share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are fields only and get no click listener.
        target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
        target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
        target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);

        // The back, search, cancel, reset and confirm views are click targets only, so they are
        // kept here but never stored in the activity.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so an exception later in this method still leaves the
        // binding marked as cleared.
        this.target = null;

        target.title = null;
        target.rvOrder = null;
        target.tvEmptyMessage = null;
        target.flEmpty = null;
        target.tvOrderStatus = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etGoods = null;
        target.etVin = null;
        target.llFiltrate = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // into the activity after unbinding.
        orderStatusView.setOnClickListener(null);
        orderStatusView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
