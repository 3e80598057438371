/*
 * Butter Knife binding for BankCardActivity: it finds the title view by id and sends taps on the
 * back arrow to onViewClicked, and unbind undoes both.
 */
package com.bellabex.autopart.ui.user.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View viewLeft;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Without a source view, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, so a layout without title or
    // left fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
