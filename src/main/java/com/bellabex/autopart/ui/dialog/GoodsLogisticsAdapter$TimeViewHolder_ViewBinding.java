/*
 * Binds the five views of a logistics timeline row into the fields of
 * GoodsLogisticsAdapter.TimeViewHolder, using ButterKnife's Unbinder contract. The constructor
 * finds each view by id in the row. unbind clears the fields and can be called only once.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class GoodsLogisticsAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private GoodsLogisticsAdapter.TimeViewHolder target;

  public GoodsLogisticsAdapter$TimeViewHolder_ViewBinding(GoodsLogisticsAdapter.TimeViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row; the quoted field name is used in
    // that error message.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsLogisticsAdapter.TimeViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.point = null;
    target.lineBottom = null;
    target.tvInfo = null;
    target.tvTime = null;
  }
}
