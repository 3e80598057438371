/*
 * Connects the after-sale order detail screen to its layout. The constructor looks up twenty-one
 * views by id in the source view, stores them in the activity's fields, and routes taps on the
 * left view to the activity's onViewClicked. unbind undoes both steps. Its null check on target
 * means a binding can be unbound only once.
 */
package com.bellabex.autopart.ui.order.after;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AfterOderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; unbind sets it to null, which also marks
   * the binding as already released.
   */
  private AfterOderDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the left view again.
   */
  private View view2131230985;

  @UiThread
  public AfterOderDetailActivity_ViewBinding(AfterOderDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOderDetailActivity_ViewBinding(final AfterOderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
    // text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.explainLl = Utils.findRequiredViewAsType(source, R.id.explain_ll, "field 'explainLl'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.refusalReasonTv = Utils.findRequiredViewAsType(source, R.id.refusal_reason_tv, "field 'refusalReasonTv'", TextView.class);
    target.refusalReasonLl = Utils.findRequiredViewAsType(source, R.id.refusal_reason_ll, "field 'refusalReasonLl'", LinearLayout.class);
    target.afterSaleTv = Utils.findRequiredViewAsType(source, R.id.after_sale_tv, "field 'afterSaleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.returnedNumTv = Utils.findRequiredViewAsType(source, R.id.returned_num_tv, "field 'returnedNumTv'", TextView.class);
    target.returnedMoneyTv = Utils.findRequiredViewAsType(source, R.id.returned_money_tv, "field 'returnedMoneyTv'", TextView.class);
    target.afterDescriptionTv = Utils.findRequiredViewAsType(source, R.id.after_description_tv, "field 'afterDescriptionTv'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    // The left view has no field in the activity; it is looked up only to receive a click
    // listener, and the description names the method for the error message.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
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
    AfterOderDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity the binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.title = null;
    target.statusTv = null;
    target.explainTv = null;
    target.explainLl = null;
    target.addressNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressLl = null;
    target.refusalReasonTv = null;
    target.refusalReasonLl = null;
    target.afterSaleTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.typeTv = null;
    target.numTv = null;
    target.returnedNumTv = null;
    target.returnedMoneyTv = null;
    target.afterDescriptionTv = null;
    target.picRv = null;
    target.orderNumTv = null;
    target.createTimeTv = null;

    // Removing the listener lets go of the anonymous listener, which captures the activity, from
    // the view.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
  }
}
