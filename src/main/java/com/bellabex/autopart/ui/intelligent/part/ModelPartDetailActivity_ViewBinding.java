/*
 * Wires the activity's annotated view fields and its click handler to the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and assigns it
 * to the matching field on the target. Clicks on peijian_ll, left and save_tv are routed through
 * debouncing listeners to onViewClicked. unbind clears those fields and listeners, and it may be
 * called only once.
 */
package com.bellabex.autopart.ui.intelligent.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ModelPartDetailActivity_ViewBinding implements Unbinder {

    private ModelPartDetailActivity target;
    /**
     * These references exist only so unbind can detach the click listeners.
     */
    private View peijianLlClick;
    private View leftClick;
    private View saveTvClick;

    public ModelPartDetailActivity_ViewBinding(ModelPartDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    public ModelPartDetailActivity_ViewBinding(final ModelPartDetailActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.partCountTv = Utils.findRequiredViewAsType(source, R.id.part_count_tv, "field 'partCountTv'", TextView.class);
        target.peijianIv = Utils.findRequiredViewAsType(source, R.id.peijian_iv, "field 'peijianIv'", ImageView.class);
        target.peijianNumTv = Utils.findRequiredViewAsType(source, R.id.peijian_num_tv, "field 'peijianNumTv'", TextView.class);
        View view;
        // peijian_ll is both a bound field and a click source, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.peijian_ll, "field 'peijianLl' and method 'onViewClicked'");
        target.peijianLl = view;
        peijianLlClick = view;
        // The debouncing listener ignores a click that arrives while a previous one is still
        // pending, which keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        leftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        saveTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModelPartDetailActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.partRv = null;
        target.emptyLl = null;
        target.partCountTv = null;
        target.peijianIv = null;
        target.peijianNumTv = null;
        target.peijianLl = null;

        // Removing the listeners stops the views from holding references to this binding and its
        // target.
        peijianLlClick.setOnClickListener(null);
        peijianLlClick = null;
        leftClick.setOnClickListener(null);
        leftClick = null;
        saveTvClick.setOnClickListener(null);
        saveTvClick = null;
    }
}
