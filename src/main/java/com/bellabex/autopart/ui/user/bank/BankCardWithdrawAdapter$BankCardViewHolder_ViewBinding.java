/*
 * Assigns the three views of one bank card row to the view holder's fields when constructed, and
 * nulls them again in unbind. findRequiredViewAsType throws if an id is missing from the row
 * layout or names a view of another type.
 */
package com.bellabex.autopart.ui.user.bank;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BankCardWithdrawAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  private BankCardWithdrawAdapter.BankCardViewHolder target;

  public BankCardWithdrawAdapter$BankCardViewHolder_ViewBinding(
      BankCardWithdrawAdapter.BankCardViewHolder target, View source) {
    this.target = target;

    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.swiIsDefault = Utils.findRequiredViewAsType(source, R.id.swi_is_default, "field 'swiIsDefault'", Switch.class);
  }

  @Override
  public void unbind() {
    BankCardWithdrawAdapter.BankCardViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.tvNumber = null;
    target.swiIsDefault = null;
  }
}
