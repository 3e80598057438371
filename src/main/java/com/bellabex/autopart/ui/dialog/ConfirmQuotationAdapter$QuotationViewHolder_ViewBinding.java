/*
 * Binds the seven views of a quotation row into the view holder's fields, and clears them again on
 * unbind. Butter Knife's findRequiredViewAsType throws an exception naming the field if a view is
 * missing or has the wrong type. unbind can succeed only once, because it nulls the target
 * reference and a later call throws IllegalStateException.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ConfirmQuotationAdapter$QuotationViewHolder_ViewBinding implements Unbinder {
  private ConfirmQuotationAdapter.QuotationViewHolder target;

  @UiThread
  public ConfirmQuotationAdapter$QuotationViewHolder_ViewBinding(
      ConfirmQuotationAdapter.QuotationViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    // Bound as a TextView to match the holder's field type, even though the id names an edit
    // field.
    target.etShopNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_number, "field 'etShopNumber'", TextView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmQuotationAdapter.QuotationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a second unbind is caught by the check
    // above.
    this.target = null;

    target.tvName = null;
    target.tvQuality = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.ivJian = null;
    target.etShopNumber = null;
    target.ivJia = null;
  }
}
