/*
 * Copies PartFragment's two lists and its empty-state frame from the layout into the fragment's
 * fields by id. It throws an exception naming the field if a view is absent or of another class,
 * and unbind nulls the three fields again.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class PartFragment_ViewBinding implements Unbinder {
  private PartFragment target;

  @UiThread
  public PartFragment_ViewBinding(PartFragment target, View source) {
    this.target = target;

    target.partRv = Utils.findRequiredViewAsType(source, R.id.rv_part, "field 'partRv'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partRv = null;
    target.rvImg = null;
    target.flEmpty = null;
  }
}
