/*
 * Connects QuoteDetailActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each view by id and assigns it to the activity's fields. It
 * then attaches click listeners to the back, inquiry and buy buttons, and each forwards to
 * onViewClicked. unbind reverses this once by nulling every field and detaching each listener; a
 * second call fails.
 */
package com.bellabex.autopart.ui.quote;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.LMRecyclerView;

public class QuoteDetailActivity_ViewBinding implements Unbinder {
    private QuoteDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners installed below.
     */
    private View view2131230985;
    private View view2131230970;
    private View view2131230811;

    @UiThread
    public QuoteDetailActivity_ViewBinding(QuoteDetailActivity target) {
        // Without an explicit source view, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuoteDetailActivity_ViewBinding(final QuoteDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a layout that lacks one of these ids, or holds a
        // view of another class there, fails here at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
        target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
        target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
        target.quoteRv = Utils.findRequiredViewAsType(source, R.id.quote_rv, "field 'quoteRv'", LMRecyclerView.class);
        target.quoteDsl = Utils.findRequiredViewAsType(source, R.id.quote_dsl, "field 'quoteDsl'", DataStatusLayout.class);
        target.quoteSrl = Utils.findRequiredViewAsType(source, R.id.quote_srl, "field 'quoteSrl'", SwipeRefreshLayout.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view2131230985 = view;
        // Debounced listeners, so a rapid double tap is handled once; all three share
        // onViewClicked, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.inquiry_tv, "method 'onViewClicked'");
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
        view2131230811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteDetailActivity target = this.target;
        // Clearing target first makes a second unbind hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing the listeners stops the views and the activity from
        // keeping each other reachable after unbind.
        target.title = null;
        target.brandIv = null;
        target.brandPreciseTv = null;
        target.brandDetailTv = null;
        target.quoteRv = null;
        target.quoteDsl = null;
        target.quoteSrl = null;
        target.totalTv = null;
        target.amountTv = null;

        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
    }
}
