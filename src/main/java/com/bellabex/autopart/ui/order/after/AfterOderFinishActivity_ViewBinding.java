/*
 * Binds the title, payMessage and saveTv fields of the after-sale finish screen by id and wires
 * taps on save_tv and left to onViewClicked, which tells them apart by view id. unbind clears the
 * three fields and removes both listeners.
 */
package com.bellabex.autopart.ui.order.after;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AfterOderFinishActivity_ViewBinding implements Unbinder {
  private AfterOderFinishActivity target;

  /**
   * The two clicked views are held in their own fields so unbind can remove each listener.
   */
  private View view2131231154;

  private View view2131230985;

  @UiThread
  public AfterOderFinishActivity_ViewBinding(AfterOderFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOderFinishActivity_ViewBinding(final AfterOderFinishActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payMessage = Utils.findRequiredViewAsType(source, R.id.pay_message, "field 'payMessage'", TextView.class);
    // save_tv is both a field and a click source, so it is found once as a plain View, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reassigned here, which is why the save view was stored in its own field
    // first.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOderFinishActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payMessage = null;
    target.saveTv = null;

    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
  }
}
