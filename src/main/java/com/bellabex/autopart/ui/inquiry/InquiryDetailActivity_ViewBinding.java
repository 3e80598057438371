/*
 * Binds the view fields of InquiryDetailActivity by id and wires its re-send button, in
 * ButterKnife's binding style. The constructor looks up each required view in the source view,
 * which defaults to the window's decor view. Utils fails with a message naming the field if a view
 * is missing or has the wrong type. The button gets a debouncing click listener that forwards to
 * onViewClicked. unbind clears every field and that listener, and refuses to run a second time.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryDetailActivity_ViewBinding implements Unbinder {
  private InquiryDetailActivity target;

  /**
   * Holds the button view so unbind can detach its click listener.
   */
  private View view7f090080;

  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    // The activity's decor view covers the whole window, so every id in its layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'ivLeft'", ImageView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_peroid, "field 'tvPeriod'", TextView.class);
    target.ivCarModel = Utils.findRequiredViewAsType(source, R.id.iv_car_model, "field 'ivCarModel'", ImageView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewContent'", RecyclerView.class);
    target.horizontalRecyclerHeader = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecyclerHeader'", RecyclerView.class);
    target.horizontalRecyclerPart = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_2, "field 'horizontalRecyclerPart'", RecyclerView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNode'", TextView.class);
    target.tvRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tvRecordingTime'", TextView.class);
    target.tvInquirerPhone = Utils.findRequiredViewAsType(source, R.id.tv_inquirer_phone, "field 'tvInquirerPhone'", TextView.class);
    target.tvInquiryOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_order_number, "field 'tvInquiryOrderNumber'", TextView.class);
    target.tvInquiryOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_order_time, "field 'tvInquiryOrderTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The button is looked up once and then cast, so the same view serves both as the field and as
    // the target of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    view7f090080 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts only one recreate request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivLeft = null;
    target.tvPeriod = null;
    target.ivCarModel = null;
    target.tvCarModel = null;
    target.tvVin = null;
    target.recyclerViewContent = null;
    target.horizontalRecyclerHeader = null;
    target.horizontalRecyclerPart = null;
    target.tvNode = null;
    target.tvRecordingTime = null;
    target.tvInquirerPhone = null;
    target.tvInquiryOrderNumber = null;
    target.tvInquiryOrderTime = null;
    target.tvTime = null;
    target.tvCurrentTime = null;
    target.tvStatus = null;
    target.btnAgain = null;

    // Detaching the listener removes its reference to the activity, so a click after unbind cannot
    // reach it.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
