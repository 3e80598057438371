/*
 * Wires save_tv of an InquiryFinishFragment to its no-argument onViewClicked and undoes this on
 * unbind. No fragment fields are bound, so unbind only detaches the listener, and a second call
 * throws because target is already null.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryFinishFragment_ViewBinding implements Unbinder {
  private InquiryFinishFragment target;

  private View view7f0801b2;

  @UiThread
  public InquiryFinishFragment_ViewBinding(final InquiryFinishFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no save_tv, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
  }
}
