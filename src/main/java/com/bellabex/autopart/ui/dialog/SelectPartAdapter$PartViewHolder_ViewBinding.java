/*
 * Wires the nine view fields of a part-list row holder to their views by id, and later clears
 * them. The constructor looks each view up in the row and assigns it to the holder. unbind nulls
 * every field and the stored target, so the binding can be undone only once.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class SelectPartAdapter$PartViewHolder_ViewBinding implements Unbinder {
  private SelectPartAdapter.PartViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which fails with the quoted field name if the
   * id is missing from the row or the view has a different type, so the row layout must carry all
   * nine ids.
   */
  public SelectPartAdapter$PartViewHolder_ViewBinding(SelectPartAdapter.PartViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_OE, "field 'tvOE'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPartAdapter.PartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAlias = null;
    target.tvOE = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvType = null;
    target.tvRemark = null;
    target.ivImage = null;
    target.ivSelect = null;
  }
}
