/*
 * Connects PartsFastInquiryActivity to its layout: it looks up each annotated view inside a root
 * view, writes it into the activity's field, and routes clicks on the two buttons and the left
 * view to onViewClicked. The three clickable views are kept in their own fields so that unbind can
 * detach their listeners and drop every reference, after which the binding cannot be used again.
 */
package com.bellabex.autopart.ui.inquiry.create.fast;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class PartsFastInquiryActivity_ViewBinding implements Unbinder {
  private PartsFastInquiryActivity target;

  private View view7f0900a1;

  private View view7f090096;

  private View view7f090201;

  public PartsFastInquiryActivity_ViewBinding(PartsFastInquiryActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PartsFastInquiryActivity_ViewBinding(final PartsFastInquiryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here instead of later
    // inside the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'ivBrand'", ImageView.class);
    target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
    target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_temporary_inquiry, "field 'btnTemporaryInquiry' and method 'onViewClicked'");
    target.btnTemporaryInquiry = Utils.castView(view, R.id.btn_temporary_inquiry, "field 'btnTemporaryInquiry'", Button.class);
    view7f0900a1 = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post_inquiry, "field 'btnPostInquiry' and method 'onViewClicked'");
    target.btnPostInquiry = Utils.castView(view, R.id.btn_post_inquiry, "field 'btnPostInquiry'", Button.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The left view has no field in the activity; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PartsFastInquiryActivity target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException instead of
    // touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBrand = null;
    target.brandPreciseTv = null;
    target.brandDetailTv = null;
    target.tvQuality = null;
    target.picRv = null;
    target.remarkEt = null;
    target.textCount = null;
    target.btnTemporaryInquiry = null;
    target.btnPostInquiry = null;

    // Listeners are removed before the stored views are released, since these fields are the only
    // references this binding kept to them.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
