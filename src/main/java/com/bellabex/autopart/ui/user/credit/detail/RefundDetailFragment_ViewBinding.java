/*
 * Connects RefundDetailFragment to its layout. The constructor finds each required view by id
 * under source, casts it and stores it in the fragment's fields, and routes clicks on the all,
 * check and repay views to onViewClicked. unbind reverses this by clearing the fields and the
 * listeners, and it may be called only once per binding.
 */
package com.bellabex.autopart.ui.user.credit.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class RefundDetailFragment_ViewBinding implements Unbinder {
  private RefundDetailFragment target;

  /**
   * Views that carry click listeners are kept here so unbind can detach the listeners after the
   * fragment's fields are cleared.
   */
  private View tvAllView;
  private View rvCheckView;
  private View tvRepayView;

  public RefundDetailFragment_ViewBinding(final RefundDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the view itself is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_check, "field 'rvCheck' and method 'onViewClicked'");
    target.rvCheck = Utils.castView(view, R.id.rv_check, "field 'rvCheck'", TextView.class);
    rvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    tvRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, which matches the field's declared type.
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefundDetailFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvAll = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.rvCheck = null;
    target.tvRepay = null;
    target.llBottom = null;
    target.tvEmptyMessage = null;
    target.flEmpty = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rvCheckView.setOnClickListener(null);
    rvCheckView = null;
    tvRepayView.setOnClickListener(null);
    tvRepayView = null;
  }
}
