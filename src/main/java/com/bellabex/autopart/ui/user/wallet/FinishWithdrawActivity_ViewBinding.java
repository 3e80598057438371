/*
 * Binds FinishWithdrawActivity's title and sends clicks on its back and finish buttons to
 * onViewClicked. unbind clears the title field and both listeners, and throws if called a second
 * time.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class FinishWithdrawActivity_ViewBinding implements Unbinder {
  private FinishWithdrawActivity target;

  private View viewLeft;
  /**
   * Each clickable view is kept in its own field so unbind can clear the listener it set.
   */
  private View viewBtnFinish;

  public FinishWithdrawActivity_ViewBinding(FinishWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishWithdrawActivity_ViewBinding(final FinishWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The local view is reused for each clickable view; the field assignment right after it keeps
    // each one.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above before it touches any view.
    this.target = null;

    target.title = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
