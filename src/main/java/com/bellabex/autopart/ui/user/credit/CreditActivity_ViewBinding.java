/*
 * Binds CreditActivity's views and click handlers through ButterKnife and releases them again. The
 * constructor looks up each annotated field's view by id under the given root and assigns it to
 * the target. It then wires four clickable views to onViewClicked through
 * DebouncingOnClickListener and keeps those views in fields so their listeners can be detached
 * later. unbind clears every field the constructor set and may run only once.
 */
package com.bellabex.autopart.ui.user.credit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class CreditActivity_ViewBinding implements Unbinder {
    private CreditActivity target;

    private View view7f090201;
    private View view7f0904bf;
    private View view7f0904be;
    private View view7f090430;

    /**
     * Uses the window's decor view as the root, so every id is searched for in the whole activity
     * layout.
     */
    public CreditActivity_ViewBinding(CreditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreditActivity_ViewBinding(final CreditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.tvServiceStation = Utils.findRequiredViewAsType(source, R.id.tv_service_station, "field 'tvServiceStation'", TextView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvUsedAmount = Utils.findRequiredViewAsType(source, R.id.tv_used_amount, "field 'tvUsedAmount'", TextView.class);
        target.tvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'", TextView.class);
        target.tvRepaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repayment_period, "field 'tvRepaymentPeriod'", TextView.class);
        target.tvPeriodTag = Utils.findRequiredViewAsType(source, R.id.tv_period_tag, "field 'tvPeriodTag'", TextView.class);
        target.tvUnsettledBill = Utils.findRequiredViewAsType(source, R.id.tv_unsettled_bill, "field 'tvUnsettledBill'", TextView.class);
        // The same local variable is reused for each clickable id. The field assignment after each
        // lookup is what keeps a handle for unbind.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view7f090201 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run. This keeps a double tap from, for example, starting two repayment
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_detail, "method 'onViewClicked'");
        view7f0904bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_all, "method 'onViewClicked'");
        view7f0904be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_bill, "method 'onViewClicked'");
        view7f090430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreditActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServiceStation = null;
        target.tvOpenTime = null;
        target.tvCreditMoney = null;
        target.tvTotalAmount = null;
        target.tvUsedAmount = null;
        target.tvRepaymentAmount = null;
        target.tvRepaymentPeriod = null;
        target.tvPeriodTag = null;
        target.tvUnsettledBill = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer keep the activity reachable.
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
        view7f0904bf.setOnClickListener(null);
        view7f0904bf = null;
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
        view7f090430.setOnClickListener(null);
        view7f090430 = null;
    }
}
