/*
 * Fills the seventeen view fields of one product row holder from that row's inflated view, and
 * empties them again on unbind. Each lookup goes by layout id and expected type. A missing view or
 * a view of another type ends construction with an exception that names the field, so the product
 * row layout must contain every one of these ids. Unbind works once per binding: it drops the
 * target first and then nulls each field.
 */
package com.bellabex.autopart.ui.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ShoppingCarRecyclerViewAdapter$ViewHolderProduct_ViewBinding implements Unbinder {
  private ShoppingCarRecyclerViewAdapter.ViewHolderProduct target;

  /**
   * source is the root of one inflated product row, and every lookup searches beneath it. The
   * checkbox id used here is also used by the group row, but it resolves to the product row's own
   * checkbox.
   */
  public ShoppingCarRecyclerViewAdapter$ViewHolderProduct_ViewBinding(
      ShoppingCarRecyclerViewAdapter.ViewHolderProduct target, View source) {
    this.target = target;

    target.constraintLayoutContent = Utils.findRequiredViewAsType(source, R.id.constrainLayout_content, "field 'constraintLayoutContent'", ConstraintLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.checkBoxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkBoxSelect'", CheckBox.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_OE, "field 'tvOE'", TextView.class);
    target.tvYuanChang = Utils.findRequiredViewAsType(source, R.id.tv_yuanchang, "field 'tvYuanChang'", TextView.class);
    target.tvXianHuo = Utils.findRequiredViewAsType(source, R.id.tv_xianhuo, "field 'tvXianHuo'", TextView.class);
    target.tvBaoJia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaoJia'", TextView.class);
    target.tvHanShui = Utils.findRequiredViewAsType(source, R.id.tv_hanshui, "field 'tvHanShui'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuhanPrice = Utils.findRequiredViewAsType(source, R.id.tv_buhan_price, "field 'tvBuhanPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.etShopNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_number, "field 'etShopNumber'", EditText.class);
    target.tvUnuseless = Utils.findRequiredViewAsType(source, R.id.tv_unuseless, "field 'tvUnuseless'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarRecyclerViewAdapter.ViewHolderProduct target = this.target;
    // Because target is cleared before the fields, any second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every reference lets the row's views be released even while the holder object is
    // still reachable.
    target.constraintLayoutContent = null;
    target.rlSelect = null;
    target.checkBoxSelect = null;
    target.tvPartName = null;
    target.tvOE = null;
    target.tvYuanChang = null;
    target.tvXianHuo = null;
    target.tvBaoJia = null;
    target.tvHanShui = null;
    target.tvPrice = null;
    target.tvBuhanPrice = null;
    target.tvBrand = null;
    target.ivImage = null;
    target.ivJian = null;
    target.ivJia = null;
    target.etShopNumber = null;
    target.tvUnuseless = null;
  }
}
