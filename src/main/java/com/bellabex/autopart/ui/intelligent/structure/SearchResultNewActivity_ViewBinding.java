/*
 * Binds SearchResultNewActivity's annotated fields to views found under a root view, and routes
 * clicks on five of them to onViewClicked through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. Required lookups throw if a view is
 * missing or has the wrong type. unbind clears the fields and detaches the listeners, and it may
 * run only once per instance.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.AhchorPhotoView;
import com.bellabex.autopart.widget.DrawableCenterTextView;

public class SearchResultNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private SearchResultNewActivity target;

    /**
     * Each of these five fields holds a view that received a click listener, so unbind can detach
     * it later.
     */
    private View view7f090169;
    private View view7f090201;
    private View view7f09020e;
    private View view7f090355;
    private View view7f0902ca;

    public SearchResultNewActivity_ViewBinding(SearchResultNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultNewActivity_ViewBinding(final SearchResultNewActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.filterTips = Utils.findRequiredViewAsType(source, R.id.filter_tips, "field 'filterTips'", TextView.class);
        target.ivPart = Utils.findRequiredViewAsType(source, R.id.iv_part, "field 'ivPart'", AhchorPhotoView.class);
        // The view is looked up once and then cast, because it is both stored in a field and given
        // a click listener. The description string is used in the error message when the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.filter_iv, "field 'filterIv' and method 'onViewClicked'");
        target.filterIv = Utils.castView(view, R.id.filter_iv, "field 'filterIv'", DrawableCenterTextView.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_tv, "field 'listTv' and method 'onViewClicked'");
        target.listTv = Utils.castView(view, R.id.list_tv, "field 'listTv'", DrawableCenterTextView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlPart = Utils.findRequiredView(source, R.id.rl_part, "field 'rlPart'");
        target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.peijianIv = Utils.findRequiredViewAsType(source, R.id.peijian_iv, "field 'peijianIv'", ImageView.class);
        target.peijianNumTv = Utils.findRequiredViewAsType(source, R.id.peijian_num_tv, "field 'peijianNumTv'", TextView.class);
        target.partCountTv = Utils.findRequiredViewAsType(source, R.id.part_count_tv, "field 'partCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.peijian_ll, "field 'peijianLl' and method 'onViewClicked'");
        target.peijianLl = Utils.castView(view, R.id.peijian_ll, "field 'peijianLl'", LinearLayout.class);
        view7f0902ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // left and save_tv have no field in the activity; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultNewActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.filterTips = null;
        target.ivPart = null;
        target.filterIv = null;
        target.listTv = null;
        target.rvList = null;
        target.rlPart = null;
        target.rlContent = null;
        target.peijianIv = null;
        target.peijianNumTv = null;
        target.partCountTv = null;
        target.peijianLl = null;
        target.llBottom = null;

        // Removing the listeners drops the anonymous classes that refer to the activity through
        // target.
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
    }
}
