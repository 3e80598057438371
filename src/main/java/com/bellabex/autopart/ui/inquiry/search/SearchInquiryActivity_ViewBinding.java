/*
 * Connects SearchInquiryActivity to its layout. Each view field of the activity is looked up by
 * id, with a failure when it is absent or of the wrong type. Eight views get debouncing click
 * listeners that all forward to onViewClicked, which tells them apart by view id. Those eight
 * views are kept here so unbind can detach their listeners. unbind then nulls every view field of
 * the activity and can run only once.
 */
package com.bellabex.autopart.ui.inquiry.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class SearchInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here marks a binding that has already
   * been released.
   */
  private SearchInquiryActivity target;

  /**
   * This and the following seven fields hold the views that received click listeners. They are
   * needed only so unbind can remove those listeners.
   */
  private View tvOrderStatusView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View leftView;

  private View searchView;

  private View tvCancelView;

  private View tvResetView;

  private View tvConfirmView;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set when
   * this runs, or the required lookups fail.
   */
  public SearchInquiryActivity_ViewBinding(SearchInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInquiryActivity_ViewBinding(final SearchInquiryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type. A layout without any of these ids therefore stops binding at once.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rv_inquiry, "field 'rvInquiry'", RecyclerView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    // The order-status view is both a field and a click target, so it is found once, then cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    tvOrderStatusView = view;
    // The debouncing listener drops a tap that comes too soon after another. This keeps a quick
    // double tap from, for example, opening two pickers or sending two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
    // The back button has no field in the activity; it is bound only for its click, so no cast is
    // made.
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
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchInquiryActivity target = this.target;
    // A second call throws instead of passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Any later use of a
    // field such as tvStartTime in the activity would then hit null.
    target.title = null;
    target.rvInquiry = null;
    target.tvEmptyMessage = null;
    target.flEmpty = null;
    target.tvOrderStatus = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etGoods = null;
    target.etVin = null;
    target.llFiltrate = null;

    // Detaching each listener removes the link from the view back to the activity before the
    // stored view reference is dropped.
    tvOrderStatusView.setOnClickListener(null);
    tvOrderStatusView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
