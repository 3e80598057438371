/*
 * Connects RefundDetailActivity to its layout. The constructor looks up title and tabMi in the
 * given root, which is the window's decor view when only the activity is passed, and fails if
 * either is missing or of the wrong type. It routes clicks on R.id.left to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener.
 */
package com.bellabex.autopart.ui.user.credit.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  private View view7f090201;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabMi = Utils.findRequiredViewAsType(source, R.id.tab_mi, "field 'tabMi'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind throws instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabMi = null;

    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
