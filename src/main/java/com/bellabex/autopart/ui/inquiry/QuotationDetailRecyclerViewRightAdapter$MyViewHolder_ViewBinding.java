/*
 * Binds the views of one quotation row to the fields of the row's view holder and later clears
 * them. The constructor looks each view up by id inside the row's root view, and unbind sets every
 * field back to null.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class QuotationDetailRecyclerViewRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuotationDetailRecyclerViewRightAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws during
   * construction and names the field in the message.
   */
  public QuotationDetailRecyclerViewRightAdapter$MyViewHolder_ViewBinding(QuotationDetailRecyclerViewRightAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // This field is fetched as a plain View, so no type check or cast is done, unlike the other
    // fields.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.baojiaIng = Utils.findRequiredViewAsType(source, R.id.constrainLayout_baojia_ing, "field 'baojiaIng'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuotationDetailRecyclerViewRightAdapter.MyViewHolder target = this.target;
    // Unbinding a second time throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.constraintLayout = null;
    target.tvIndex = null;
    target.tvPartName = null;
    target.tvVin = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.linearLayout = null;
    target.view = null;
    target.baojiaIng = null;
  }
}
