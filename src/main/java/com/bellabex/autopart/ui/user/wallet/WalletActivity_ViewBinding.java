/*
 * Binds WalletActivity's views to its fields and its tappable views to onViewClicked, and undoes
 * both in unbind. The constructor looks each id up under the given root. It writes five text views
 * into the activity's fields. It keeps seven clickable views in its own fields, each with a
 * listener that forwards the tapped view to target.onViewClicked, which has to tell them apart by
 * id. unbind may run once; after it the activity's fields are null and no listener leads back to
 * the activity.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private WalletActivity target;

  /**
   * The clickable views are held only so unbind can take their listeners off again.
   */
  private View viewLeft;
  private View viewRight;
  private View viewBtnWithdraw;
  private View viewTvGoldTitle;
  private View viewTvRefundHistory;
  private View viewTvBankCard;
  private View viewTvCredit;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Binding from the activity alone searches its whole window, so every id below must be
    // somewhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not a TextView, naming
    // the field in the message, so binding fails at once instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    // All seven listeners call the same method; DebouncingOnClickListener drops a tap that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    viewRight = view;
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
    view = Utils.findRequiredView(source, R.id.tv_gold_title, "method 'onViewClicked'");
    viewTvGoldTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_history, "method 'onViewClicked'");
    viewTvRefundHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    viewTvBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit, "method 'onViewClicked'");
    viewTvCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.title = null;
    target.tvAmount = null;
    target.tvCashAmount = null;
    target.tvDepositAmount = null;
    target.tvGold = null;

    // The listeners capture target, so they are removed from the views before the references are
    // dropped.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewTvGoldTitle.setOnClickListener(null);
    viewTvGoldTitle = null;
    viewTvRefundHistory.setOnClickListener(null);
    viewTvRefundHistory = null;
    viewTvBankCard.setOnClickListener(null);
    viewTvBankCard = null;
    viewTvCredit.setOnClickListener(null);
    viewTvCredit = null;
  }
}
