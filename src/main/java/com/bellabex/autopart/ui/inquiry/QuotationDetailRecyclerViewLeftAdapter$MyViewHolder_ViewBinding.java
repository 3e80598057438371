/*
 * Finds the row container, vertical marker, title, order icon and count badge in a list item view
 * and stores them in MyViewHolder's fields. The adapter's onBindViewHolder reads these fields to
 * draw each row. unbind nulls all five fields, and a second call throws.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class QuotationDetailRecyclerViewLeftAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuotationDetailRecyclerViewLeftAdapter.MyViewHolder target;

  public QuotationDetailRecyclerViewLeftAdapter$MyViewHolder_ViewBinding(QuotationDetailRecyclerViewLeftAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every one of the five ids must exist in item_quatation_left with a matching class, or the
    // holder's constructor throws through ButterKnife.bind.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ivVertical = Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'ivVertical'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    QuotationDetailRecyclerViewLeftAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.constraintLayout = null;
    target.ivVertical = null;
    target.tvTitle = null;
    target.ivOrder = null;
    target.tvNumber = null;
  }
}
