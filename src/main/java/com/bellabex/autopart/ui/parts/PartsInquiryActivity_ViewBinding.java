/*
 * Binds PartsInquiryActivity's title and nodeProgress fields to their layout views and sends
 * clicks on R.id.left to onViewClicked; unbind undoes both and may run only once.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.NodeProgressView;

public class PartsInquiryActivity_ViewBinding implements Unbinder {
  private PartsInquiryActivity target;

  /**
   * The clickable view is kept so unbind can detach its listener.
   */
  private View view7f080109;

  @UiThread
  public PartsInquiryActivity_ViewBinding(PartsInquiryActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsInquiryActivity_ViewBinding(final PartsInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nodeProgress = Utils.findRequiredViewAsType(source, R.id.node_progress, "field 'nodeProgress'", NodeProgressView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f080109 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
    // double tap does not trigger back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsInquiryActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nodeProgress = null;

    view7f080109.setOnClickListener(null);
    view7f080109 = null;
  }
}
