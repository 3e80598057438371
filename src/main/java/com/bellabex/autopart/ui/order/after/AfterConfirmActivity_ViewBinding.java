/*
 * Connects AfterConfirmActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each view by id and stores it in the
 * target's field. It attaches debouncing click listeners that all forward to onViewClicked. unbind
 * reverses this and can succeed only once per binding.
 */
package com.bellabex.autopart.ui.order.after;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AfterConfirmActivity_ViewBinding implements Unbinder {
  private AfterConfirmActivity target;

  /**
   * The views that carry listeners are kept here so unbind can detach them: view7f090087 holds the
   * complaint button, view7f090201 the left view and view7f090088 the confirm button.
   */
  private View view7f090087;

  private View view7f090201;

  private View view7f090088;

  public AfterConfirmActivity_ViewBinding(AfterConfirmActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AfterConfirmActivity_ViewBinding(final AfterConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view is not the
    // expected type, so the layout must contain every bound id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The complaint button is looked up once and serves both as the btnComplain field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_complain, "field 'btnComplain' and method 'onViewClicked'");
    target.btnComplain = Utils.castView(view, R.id.btn_complain, "field 'btnComplain'", Button.class);
    view7f090087 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterConfirmActivity target = this.target;
    // Clearing target first makes a second call throw instead of writing to fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvType = null;
    target.tvReturnNum = null;
    target.tvMoney = null;
    target.tvGoods = null;
    target.tvReason = null;
    target.tvRemark = null;
    target.btnComplain = null;

    // Removing each listener drops that listener's reference to the activity, so the bound views
    // no longer keep the activity reachable.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
