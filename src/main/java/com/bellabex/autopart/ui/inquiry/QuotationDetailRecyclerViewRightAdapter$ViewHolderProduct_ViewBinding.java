/*
 * Binds the views of one goods-detail child layout to the fields of a ViewHolderProduct and later
 * clears them. The adapter builds one such holder for every goods detail it shows, so this binding
 * runs once for each inflated child view. The constructor looks each view up by id inside the
 * child's root view and keeps the holder in target. Unbind sets every bound field to null and then
 * refuses to run again.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class QuotationDetailRecyclerViewRightAdapter$ViewHolderProduct_ViewBinding implements Unbinder {
  private QuotationDetailRecyclerViewRightAdapter.ViewHolderProduct target;

  /**
   * Every lookup uses the required form, so if the child layout lacks one of these ids, or a view
   * has another type, construction throws and names the field that failed.
   */
  public QuotationDetailRecyclerViewRightAdapter$ViewHolderProduct_ViewBinding(QuotationDetailRecyclerViewRightAdapter.ViewHolderProduct target,
      View source) {
    this.target = target;

    target.constraintLayoutNormal = Utils.findRequiredViewAsType(source, R.id.constrainLayout_normal, "field 'constraintLayoutNormal'", ConstraintLayout.class);
    target.checkBoxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkBoxSelect'", CheckBox.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvHeightQuality = Utils.findRequiredViewAsType(source, R.id.tv_height_quality, "field 'tvHeightQuality'", TextView.class);
    target.tvXianhuo = Utils.findRequiredViewAsType(source, R.id.tv_xianhuo, "field 'tvXianhuo'", TextView.class);
    target.tvHanShui = Utils.findRequiredViewAsType(source, R.id.tv_hanshui, "field 'tvHanShui'", TextView.class);
    target.tvHanshuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_hanshui_price, "field 'tvHanshuiPrice'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The placeholder and out-of-stock layouts are bound even though the adapter starts them
    // hidden, because it shows or hides them for each detail depending on its status.
    target.constrainLayout_baojia_ing = Utils.findRequiredViewAsType(source, R.id.constrainLayout_baojia_ing, "field 'constrainLayout_baojia_ing'", ConstraintLayout.class);
    target.constrainLayout_quehuo = Utils.findRequiredViewAsType(source, R.id.constrainLayout_quehuo, "field 'constrainLayout_quehuo'", ConstraintLayout.class);
    target.tvQuehuoShopName = Utils.findRequiredViewAsType(source, R.id.tv_quehuo_shop_name, "field 'tvQuehuoShopName'", TextView.class);
    target.ivQuehuo = Utils.findRequiredViewAsType(source, R.id.iv_quehuo, "field 'ivQuehuo'", ImageView.class);
    // The ordered-mark image is only toggled by the adapter for status 1 and status 2, so for
    // other statuses it keeps whatever the layout declares.
    target.ivYiXiaDan = Utils.findRequiredViewAsType(source, R.id.iv_yixiadan, "field 'ivYiXiaDan'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuotationDetailRecyclerViewRightAdapter.ViewHolderProduct target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayoutNormal = null;
    target.checkBoxSelect = null;
    target.tvPartName = null;
    target.tvHeightQuality = null;
    target.tvXianhuo = null;
    target.tvHanShui = null;
    target.tvHanshuiPrice = null;
    target.tvBeizhu = null;
    target.tvShopName = null;
    target.constrainLayout_baojia_ing = null;
    target.constrainLayout_quehuo = null;
    target.tvQuehuoShopName = null;
    target.ivQuehuo = null;
    target.ivYiXiaDan = null;
  }
}
