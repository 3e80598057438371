/*
 * Binds RefundHistoryActivity's title and list fields and routes back-button clicks to its
 * onViewClicked. unbind nulls those fields, drops the listener and works only once.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class RefundHistoryActivity_ViewBinding implements Unbinder {
  private RefundHistoryActivity target;

  private View viewLeft;

  /**
   * With no root given, views are looked up from the activity window's decor view, so the content
   * view must already be set.
   */
  public RefundHistoryActivity_ViewBinding(RefundHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundHistoryActivity_ViewBinding(final RefundHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    RefundHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvList = null;

    // The listener is removed as well, so the view no longer points back at the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
