/*
 * Binds the fragment's recycler view, status layout and swipe-refresh layout by id. unbind clears
 * them so the fragment no longer holds those views.
 */
package com.bellabex.autopart.ui.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.LMRecyclerView;

public class OrderAfterListFragment_ViewBinding implements Unbinder {
  private OrderAfterListFragment target;

  @UiThread
  public OrderAfterListFragment_ViewBinding(OrderAfterListFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name
    // appears in the error raised when it does not.
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", LMRecyclerView.class);
    target.contentDsl = Utils.findRequiredViewAsType(source, R.id.content_dsl, "field 'contentDsl'", DataStatusLayout.class);
    target.orderSrl = Utils.findRequiredViewAsType(source, R.id.order_srl, "field 'orderSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAfterListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.contentDsl = null;
    target.orderSrl = null;
  }
}
