/*
 * Attaches BrandMoreFragment's view fields and its onViewClicked handler to views under the
 * fragment's root view, and detaches them on unbind. title and right both feed onViewClicked, so
 * the binder keeps those two views in order to clear their listeners later.
 */
package com.bellabex.autopart.ui.vin.model.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BrandMoreFragment_ViewBinding implements Unbinder {
    private BrandMoreFragment target;

    private View titleView;
    private View rightView;

    /**
     * The caller supplies the fragment's root view; every id is searched only beneath it.
     */
    public BrandMoreFragment_ViewBinding(final BrandMoreFragment target, View source) {
        this.target = target;

        // title is both a field and a click target, so it is found once and then cast, instead of
        // being looked up by type.
        View view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        rightView = view;
        // Debounced: further clicks are dropped while one is still being handled on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the id is missing or the view has another type.
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
        target.rvSeries = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rvSeries'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandMoreFragment target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.ivBrand = null;
        target.tvBrand = null;
        target.rvTitle = null;
        target.rvSeries = null;

        // Removing the listeners drops the views' references to the fragment, whose view can be
        // destroyed while the fragment itself lives on.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
