/*
 * Binds OrderDetailActivity's annotated fields to views in its window and routes clicks on the
 * back arrow and both bottom buttons to onViewClicked. The constructor looks up each view by id
 * under a root view. unbind then clears every field and listener the constructor set, and it can
 * succeed only once per binding.
 */
package com.bellabex.autopart.ui.order.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners later.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View btnCancelView;
  private View btnPayView;
  private View leftView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    // Uses the window's decor view as the lookup root, so each id must exist somewhere in the
    // activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing, naming the field, so a layout that
    // lacks one of these ids fails at bind time rather than later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvLogisticsFlights = Utils.findRequiredViewAsType(source, R.id.tv_logistics_flights, "field 'tvLogisticsFlights'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPayDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount_money, "field 'tvPayDiscountMoney'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type and
    // kept in a member so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // pending messages, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back arrow has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first makes a second unbind throw instead of writing into an
    // activity that was already released.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer keeps the view hierarchy reachable after
    // unbinding.
    target.title = null;
    target.tvStatus = null;
    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvInvoice = null;
    target.tvLogisticsFlights = null;
    target.tvRemark = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvGoods = null;
    target.tvPayType = null;
    target.tvTotalMoney = null;
    target.tvPayDiscountMoney = null;
    target.tvTotalNum = null;
    target.tvPayMoney = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.llBottom = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous click listeners.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
