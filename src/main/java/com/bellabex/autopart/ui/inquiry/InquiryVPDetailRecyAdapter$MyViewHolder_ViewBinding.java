/*
 * Binds the sixteen views of one inquiry list row to the fields of
 * InquiryVPDetailRecyAdapter.MyViewHolder, looking each one up by id in the row view, and nulls
 * all of them again on unbind. MyViewHolder's constructor runs this binding through
 * ButterKnife.bind. unbind throws if it is called a second time.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryVPDetailRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InquiryVPDetailRecyAdapter.MyViewHolder target;

  public InquiryVPDetailRecyAdapter$MyViewHolder_ViewBinding(InquiryVPDetailRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // viewRedPoint and llBottom use findRequiredView without a cast because their fields are plain
    // View. The rest are cast to the TextView, LinearLayout or Button type of their field.
    target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccessPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_accessory_part_number, "field 'tvAccessPartNumber'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvInquirer = Utils.findRequiredViewAsType(source, R.id.tv_inquirer, "field 'tvInquirer'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvCurrenTime = Utils.findRequiredViewAsType(source, R.id.tv_curren_time, "field 'tvCurrenTime'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.btnCancelInquiry = Utils.findRequiredViewAsType(source, R.id.btn_cancel_inquiry, "field 'btnCancelInquiry'", Button.class);
    target.btnInquiry = Utils.findRequiredViewAsType(source, R.id.btn_inquiry, "field 'btnInquiry'", Button.class);
    target.btnCheckInquiry = Utils.findRequiredViewAsType(source, R.id.btn_check_inquiry, "field 'btnCheckInquiry'", Button.class);
    target.btnReloadInquiry = Utils.findRequiredViewAsType(source, R.id.btn_reload_inquiry, "field 'btnReloadInquiry'", Button.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind() {
    InquiryVPDetailRecyAdapter.MyViewHolder target = this.target;
    // target is copied to a local before the field is nulled, so the holder's fields can still be
    // cleared after the binding lets go of the holder. A repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor has a matching line here, so a view added to one list
    // needs a line in the other.
    target.viewRedPoint = null;
    target.tvCarModel = null;
    target.tvStatus = null;
    target.tvAccessPartNumber = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvInquirer = null;
    target.tvTotalNumber = null;
    target.tvCurrenTime = null;
    target.llTotal = null;
    target.btnCancelInquiry = null;
    target.btnInquiry = null;
    target.btnCheckInquiry = null;
    target.btnReloadInquiry = null;
    target.llBottom = null;
  }
}
