/*
 * Connects AfterDetailActivity to its layout. Each view field of the activity is looked up by id
 * and cast to its declared type. The back button, company-name and car-model views also get click
 * listeners that call onViewClicked. Those three clickable views are kept here so unbind can later
 * remove their listeners. Binding must happen after the activity's layout is in place, and unbind
 * clears every reference once, throwing if it is called again.
 */
package com.bellabex.autopart.ui.order.after.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AfterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here marks the binding as already released.
   */
  private AfterDetailActivity target;

  private View viewCompanyName;

  private View viewCarModel;

  private View viewLeft;

  public AfterDetailActivity_ViewBinding(AfterDetailActivity target) {
    // Searches the window's decor view, so the content layout must already be set; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public AfterDetailActivity_ViewBinding(final AfterDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cvAddress = Utils.findRequiredView(source, R.id.cv_address, "field 'cvAddress'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    viewCompanyName = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before an earlier one is handled.
    // It then passes the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaintainName = Utils.findRequiredViewAsType(source, R.id.tv_maintain_name, "field 'tvMaintainName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    viewCarModel = view;
    // Same forwarding as for the company-name view, so both reach the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvInstalled = Utils.findRequiredViewAsType(source, R.id.tv_installed, "field 'tvInstalled'", TextView.class);
    target.tvIntact = Utils.findRequiredViewAsType(source, R.id.tv_intact, "field 'tvIntact'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    target.tvComplainRemark = Utils.findRequiredViewAsType(source, R.id.tv_complain_remark, "field 'tvComplainRemark'", TextView.class);
    target.rvComplainPic = Utils.findRequiredViewAsType(source, R.id.rv_complain_pic, "field 'rvComplainPic'", RecyclerView.class);
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    // The back button is bound only for clicks, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterDetailActivity target = this.target;
    // A second unbind fails here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.title = null;
    target.tvNumber = null;
    target.tvStatusTime = null;
    target.tvStatus = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cvAddress = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvMaintainName = null;
    target.tvCarModel = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvNum = null;
    target.tvQuality = null;
    target.tvTag = null;
    target.tvMoney = null;
    target.tvReason = null;
    target.tvReceived = null;
    target.tvInstalled = null;
    target.tvIntact = null;
    target.tvRemark = null;
    target.rvPic = null;
    target.tvReturnNum = null;
    target.tvReturnMoney = null;
    target.llAfter = null;
    target.tvComplainRemark = null;
    target.rvComplainPic = null;
    target.llComplain = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // through them.
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewCarModel.setOnClickListener(null);
    viewCarModel = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
