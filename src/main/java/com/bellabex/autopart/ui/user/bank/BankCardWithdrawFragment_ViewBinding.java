/*
 * Assigns the fragment's count label, card list and add button, and routes add-button clicks to
 * onViewClicked. unbind nulls the fields and detaches the click listener, and it throws if called
 * a second time.
 */
package com.bellabex.autopart.ui.user.bank;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BankCardWithdrawFragment_ViewBinding implements Unbinder {
  private BankCardWithdrawFragment target;

  private View btnAddBankView;

  public BankCardWithdrawFragment_ViewBinding(final BankCardWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    btnAddBankView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap opens the bind screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.rvCard = null;
    target.btnAddBank = null;

    // btnAddBankView is kept so this listener, which holds the fragment, can be removed from the
    // button.
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
  }
}
