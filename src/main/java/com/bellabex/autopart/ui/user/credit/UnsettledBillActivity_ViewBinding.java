/*
 * Binds UnsettledBillActivity's title, total, list, empty frame, refresh layout and empty message
 * fields from the layout, and routes taps on the back arrow to onViewClicked. Only that one view
 * gets a listener, so it is the only view this object keeps. unbind clears the six activity fields
 * and removes the listener.
 */
package com.bellabex.autopart.ui.user.credit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class UnsettledBillActivity_ViewBinding implements Unbinder {
  private UnsettledBillActivity target;

  private View viewLeft;

  public UnsettledBillActivity_ViewBinding(UnsettledBillActivity target) {
    // Searches under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UnsettledBillActivity_ViewBinding(final UnsettledBillActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SwipeRefreshLayout.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    // left has no activity field; only its listener is bound, and the view is stored so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnsettledBillActivity target = this.target;
    // The null check makes a second unbind throw rather than fail on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTotal = null;
    target.rvList = null;
    target.flEmpty = null;
    target.srlList = null;
    target.tvEmptyMessage = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
