/*
 * Connects InquiryDetailActivity's annotated fields to views in its layout and wires the R.id.left
 * click to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view. Every lookup is required, so a missing or wrongly typed view makes binding fail at
 * once. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.bellabex.autopart.ui.inquiry.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryDetailActivity_ViewBinding implements Unbinder {
  private InquiryDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewLeft;

  @UiThread
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class; the
    // string names the field in the error raised when the view is absent.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
    target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
    target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
    target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.pic1Rv = Utils.findRequiredViewAsType(source, R.id.pic1_rv, "field 'pic1Rv'", RecyclerView.class);
    target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.invoice_tv, "field 'invoiceTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.inquiryNumberTv = Utils.findRequiredViewAsType(source, R.id.inquiry_number_tv, "field 'inquiryNumberTv'", TextView.class);
    target.inquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.inquiry_time_tv, "field 'inquiryTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    // The debouncing listener drops clicks that follow too closely on one another, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of writing
    // to the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.brandIv = null;
    target.brandPreciseTv = null;
    target.brandDetailTv = null;
    target.partRv = null;
    target.voiceRv = null;
    target.picRv = null;
    target.pic1Rv = null;
    target.invoiceTv = null;
    target.remarkTv = null;
    target.inquiryNumberTv = null;
    target.inquiryTimeTv = null;

    // Removing the listener ends the anonymous listener's hold on the activity through target.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
