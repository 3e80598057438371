/*
 * Binds ConfirmFinishActivity's two text views and sends clicks on three views to its
 * onViewClicked method, and unbind reverses all of it. The constructor looks up each view in the
 * given root. It keeps the clickable views in fields so their listeners can be cleared later.
 * unbind may run once; a second call throws.
 */
package com.bellabex.autopart.ui.quote.confirm;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ConfirmFinishActivity_ViewBinding implements Unbinder {
  private ConfirmFinishActivity target;

  private View view2131230985;

  private View view2131230933;

  private View view2131230932;

  @UiThread
  public ConfirmFinishActivity_ViewBinding(ConfirmFinishActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmFinishActivity_ViewBinding(final ConfirmFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payMessage = Utils.findRequiredViewAsType(source, R.id.pay_message, "field 'payMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one fast double
    // tap cannot start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_home_tv, "method 'onViewClicked'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_detail_tv, "method 'onViewClicked'");
    view2131230932 = view;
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
    ConfirmFinishActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payMessage = null;

    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
