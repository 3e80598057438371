/*
 * Wires AfterOderCreateActivity to its layout. Each annotated field is looked up by id in a root
 * view and cast to its declared type. Five views get click listeners that forward to
 * onViewClicked. Those five views are kept in fields so that unbind can detach their listeners.
 * unbind also clears every bound field on the activity, and it may run only once.
 */
package com.bellabex.autopart.ui.order.after;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AfterOderCreateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AfterOderCreateActivity target;

  /**
   * Clickable views are held only so unbind can later remove their listeners.
   */
  private View view2131230985;

  private View view2131230870;

  private View view2131230868;

  private View view2131231154;

  private View view2131231134;

  @UiThread
  public AfterOderCreateActivity_ViewBinding(AfterOderCreateActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOderCreateActivity_ViewBinding(final AfterOderCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the Utils helper throws when the id is absent or the view has
    // another type, and its message names the field involved.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.reasonsTv = Utils.findRequiredViewAsType(source, R.id.reasons_tv, "field 'reasonsTv'", TextView.class);
    target.numExplainTv = Utils.findRequiredViewAsType(source, R.id.num_explain_tv, "field 'numExplainTv'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and then
    // reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.count_subtract_iv, "field 'countSubtractIv' and method 'onViewClicked'");
    target.countSubtractIv = Utils.castView(view, R.id.count_subtract_iv, "field 'countSubtractIv'", ImageView.class);
    view2131230870 = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_add_iv, "field 'countAddIv' and method 'onViewClicked'");
    target.countAddIv = Utils.castView(view, R.id.count_add_iv, "field 'countAddIv'", ImageView.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left and reasons_ll have no field here; they are found only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reasons_ll, "method 'onViewClicked'");
    view2131231134 = view;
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
    AfterOderCreateActivity target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameTv = null;
    target.priceTv = null;
    target.typeTv = null;
    target.numTv = null;
    target.reasonsTv = null;
    target.numExplainTv = null;
    target.countSubtractIv = null;
    target.countTv = null;
    target.countAddIv = null;
    target.moneyTv = null;
    target.remarkEt = null;
    target.picRv = null;
    target.saveTv = null;

    // Listeners are removed so these views no longer hold callbacks into the unbound activity.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
  }
}
