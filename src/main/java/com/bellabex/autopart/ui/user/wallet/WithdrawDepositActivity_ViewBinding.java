/*
 * Ties WithdrawDepositActivity's views to its fields and its four tappable views to onViewClicked,
 * then undoes both in unbind. Five views become activity fields. tv_money_explain and tv_bank are
 * both fields and click targets, so a single lookup serves both roles. Every listener forwards to
 * the one onViewClicked, which has to branch on the view's id.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View viewLeft;
  private View viewTvMoneyExplain;
  private View viewTvBank;
  private View viewBtnWithdraw;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // As with the wallet binding, the whole decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    // et_money must be an EditText in the layout; any other widget type makes this lookup throw.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_money_explain, "field 'tvMoneyExplain' and method 'onViewClicked'");
    // castView reuses the view just found rather than searching again, and only checks its type.
    target.tvMoneyExplain = Utils.castView(view, R.id.tv_money_explain, "field 'tvMoneyExplain'", TextView.class);
    viewTvMoneyExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // Once cleared, this binding cannot be reused; binding again needs a new instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvBank = null;
    target.tvWithdrawAmount = null;
    target.etMoney = null;
    target.tvMoneyExplain = null;

    // Listeners come off before the fields are cleared, so no later tap can reach the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewTvMoneyExplain.setOnClickListener(null);
    viewTvMoneyExplain = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
  }
}
