/*
 * Binds the confirm-order screen's views into the activity's fields and sends clicks on six views
 * to the activity's single onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks up each view by id under a root view, fails if a required view is missing or has the wrong
 * type, and keeps its own references to the clickable views so their listeners can be removed
 * later. unbind can run once: it nulls the activity's view fields and detaches every listener it
 * attached.
 */
package com.bellabex.autopart.ui.order.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private ConfirmOrderActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners; left, address and
     * submit have no matching field on the activity.
     */
    private View logisticsView;
    private View logisticsFlightsView;
    private View invoiceView;
    private View leftView;
    private View addressView;
    private View submitView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // View object fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        logisticsView = view;
        // Debouncing suppresses rapid repeat clicks; every handler passes the clicked view, so
        // onViewClicked must tell the six views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logistics_flights, "field 'tvLogisticsFlights' and method 'onViewClicked'");
        target.tvLogisticsFlights = Utils.castView(view, R.id.tv_logistics_flights, "field 'tvLogisticsFlights'", TextView.class);
        logisticsFlightsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
        target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTaxTag = Utils.findRequiredViewAsType(source, R.id.tv_tax_tag, "field 'tvTaxTag'", TextView.class);
        target.tvEventDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_event_discount_money, "field 'tvEventDiscountMoney'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay_money, "field 'tvActualPayMoney'", TextView.class);
        // Only the click handler is wanted for this view, so nothing is assigned to the activity
        // and the message names just the method.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind throws instead of passing silently; target is read into a local and
        // nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvLogistics = null;
        target.tvLogisticsFlights = null;
        target.tvInvoice = null;
        target.remarkEt = null;
        target.textCount = null;
        target.rvGoods = null;
        target.tvTotalMoney = null;
        target.tvTaxTag = null;
        target.tvEventDiscountMoney = null;
        target.tvTotalNumber = null;
        target.tvActualPayMoney = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // stop referencing the activity after unbind.
        logisticsView.setOnClickListener(null);
        logisticsView = null;
        logisticsFlightsView.setOnClickListener(null);
        logisticsFlightsView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
