/*
 * Connects OrderListFragment's three @BindView fields to the views in its layout and later
 * releases them. The constructor looks up each view by id and type, and throws an exception naming
 * the field if a view is absent. unbind clears the fields and the stored target.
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

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", LMRecyclerView.class);
    target.contentDsl = Utils.findRequiredViewAsType(source, R.id.content_dsl, "field 'contentDsl'", DataStatusLayout.class);
    target.orderSrl = Utils.findRequiredViewAsType(source, R.id.order_srl, "field 'orderSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.contentDsl = null;
    target.orderSrl = null;
  }
}
