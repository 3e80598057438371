/*
 * Connects ConfirmOrderActivity's twelve annotated views to its fields, sends clicks from four
 * views to onViewClicked, and unbind reverses every step. Views are looked up in the supplied
 * root, and the clickable ones are also kept in fields so unbind can remove their listeners. The
 * buy view is both a field and a click target, so it is found once and then cast. Calling unbind
 * twice throws IllegalStateException.
 */
package com.bellabex.autopart.ui.quote.confirm;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Holds the buy view. The four view fields exist so unbind can detach the click listeners set in
   * the constructor.
   */
  private View view2131230811;

  private View view2131230985;

  private View view2131230759;

  private View view2131231098;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the lookup root, so each id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is absent or of another
    // type, so a mismatched layout fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
    target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.invoice_tv, "field 'invoiceTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.logisticsEt = Utils.findRequiredViewAsType(source, R.id.logistics_et, "field 'logisticsEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    // Found as a plain View first because the same instance serves both the buyTv field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    // castView checks the view against TextView before assigning it to buyTv.
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    view2131230811 = view;
    // All four listeners lead into one onViewClicked, which switches on the view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onViewClicked'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_ll, "method 'onViewClicked'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running on cleared fields.
    this.target = null;

    // The fields are cleared so the activity keeps no view references after unbinding.
    target.title = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.partRv = null;
    target.invoiceTv = null;
    target.payTypeTv = null;
    target.logisticsEt = null;
    target.remarkEt = null;
    target.totalTv = null;
    target.amountTv = null;
    target.buyTv = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call back
    // into the activity.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
