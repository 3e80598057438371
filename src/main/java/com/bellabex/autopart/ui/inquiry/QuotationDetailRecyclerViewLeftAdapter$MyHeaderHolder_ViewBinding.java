/*
 * Finds the single count TextView, id tv_total_number, in a MyHeaderHolder's item view and stores
 * it in the holder's field, then clears that field on unbind. A missing id or a view that is not a
 * TextView makes construction throw.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class QuotationDetailRecyclerViewLeftAdapter$MyHeaderHolder_ViewBinding implements Unbinder {
  private QuotationDetailRecyclerViewLeftAdapter.MyHeaderHolder target;

  public QuotationDetailRecyclerViewLeftAdapter$MyHeaderHolder_ViewBinding(QuotationDetailRecyclerViewLeftAdapter.MyHeaderHolder target,
      View source) {
    this.target = target;

    target.tvToalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvToalNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    QuotationDetailRecyclerViewLeftAdapter.MyHeaderHolder target = this.target;
    // Throws if unbind already ran, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToalNumber = null;
  }
}
