/*
 * Fills the five view fields of a seller group row holder from that row's inflated view, and
 * empties them again on unbind. The constructor looks up each field by its layout id and required
 * type. A missing view or a view of another type ends construction with an exception that names
 * the field.
 */
package com.bellabex.autopart.ui.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ShoppingCarRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarRecyclerViewAdapter.MyViewHolder target;

  public ShoppingCarRecyclerViewAdapter$MyViewHolder_ViewBinding(
      ShoppingCarRecyclerViewAdapter.MyViewHolder target, View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.checkboxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkboxSelect'", CheckBox.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarRecyclerViewAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind reach this check and throw, instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCheck = null;
    target.constraintLayout = null;
    target.checkboxSelect = null;
    target.tvCompany = null;
    target.linearLayout = null;
  }
}
