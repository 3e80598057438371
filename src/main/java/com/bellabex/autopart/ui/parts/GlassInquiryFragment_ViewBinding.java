/*
 * Binds a GlassInquiryFragment to its layout. The constructor finds each required view by id under
 * source, stores it in the fragment's matching field, and sends clicks on four views to the
 * fragment's onViewClicked(View). Those four views are also kept here so unbind can detach their
 * listeners. unbind nulls every field it set and the target, so it works only once per binding.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class GlassInquiryFragment_ViewBinding implements Unbinder {
  private GlassInquiryFragment target;

  /**
   * Holds save_tv only so unbind can remove its click listener; the next three view fields do the
   * same for scan_fl, select_fl and change_brand_iv.
   */
  private View view7f0801b2;

  private View view7f0801b3;

  private View view7f0801cc;

  private View view7f08006e;

  @UiThread
  public GlassInquiryFragment_ViewBinding(final GlassInquiryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another type, so the layout must contain every one of these ids.
    target.selectBrandLl = Utils.findRequiredViewAsType(source, R.id.select_brand_ll, "field 'selectBrandLl'", LinearLayout.class);
    target.vinLl = Utils.findRequiredViewAsType(source, R.id.vin_ll, "field 'vinLl'", LinearLayout.class);
    target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
    target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
    target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.brandLl = Utils.findRequiredViewAsType(source, R.id.brand_ll, "field 'brandLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv'");
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
    // save_tv is both a bound field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets call the same method with the tapped view, so onViewClicked must
        // branch on the view id to tell them apart; the debouncing listener drops taps that follow
        // each other too quickly.
        target.onViewClicked(v);
      }
    });
    target.noInvoiceRb = Utils.findRequiredViewAsType(source, R.id.no_invoice_rb, "field 'noInvoiceRb'", RadioButton.class);
    target.invoiceRg = Utils.findRequiredViewAsType(source, R.id.invoice_rg, "field 'invoiceRg'", RadioGroup.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_fl, "method 'onViewClicked'");
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fl, "method 'onViewClicked'");
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_brand_iv, "method 'onViewClicked'");
    view7f08006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second call hits
    // the check and throws instead of unbinding twice.
    GlassInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBrandLl = null;
    target.vinLl = null;
    target.brandIv = null;
    target.brandPreciseTv = null;
    target.brandDetailTv = null;
    target.brandTv = null;
    target.brandLl = null;
    target.tipTv = null;
    target.picRv = null;
    target.partRv = null;
    target.saveTv = null;
    target.noInvoiceRb = null;
    target.invoiceRg = null;
    target.remarkEt = null;
    target.textCount = null;
    target.invoiceLl = null;

    // Removing the listeners stops the anonymous classes, which capture the fragment, from keeping
    // it reachable through the views.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
  }
}
