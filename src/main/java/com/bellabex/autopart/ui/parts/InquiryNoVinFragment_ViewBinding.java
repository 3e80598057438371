/*
 * Wires the inquiry fragment's views and click handlers, and releases them again later. The
 * constructor finds each required view by id in the inflated source and assigns it to the
 * fragment's fields. Three of those views get debounced click listeners that all call the
 * fragment's single onViewClicked, so that method has to tell them apart by view id. unbind must
 * be called once, after construction, to clear the fields and detach the listeners.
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

public class InquiryNoVinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private InquiryNoVinFragment target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View voiceBtnView;

  private View saveTvView;

  private View changeBrandIvView;

  @UiThread
  public InquiryNoVinFragment_ViewBinding(final InquiryNoVinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description goes
    // into that exception's message.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.brandLl = Utils.findRequiredView(source, R.id.brand_ll, "field 'brandLl'");
    target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.pic1Rv = Utils.findRequiredViewAsType(source, R.id.pic1_rv, "field 'pic1Rv'", RecyclerView.class);
    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
    // voiceBtn is a plain View field, so no cast is needed, unlike saveTv below.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voiceBtn' and method 'onViewClicked'");
    target.voiceBtn = view;
    voiceBtnView = view;
    // A debouncing listener drops clicks that arrive too quickly after a previous debounced click,
    // so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noInvoiceRb = Utils.findRequiredViewAsType(source, R.id.no_invoice_rb, "field 'noInvoiceRb'", RadioButton.class);
    target.invoiceRg = Utils.findRequiredViewAsType(source, R.id.invoice_rg, "field 'invoiceRg'", RadioGroup.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
    // This view gets only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.change_brand_iv, "method 'onViewClicked'");
    changeBrandIvView = view;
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
    InquiryNoVinFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.brandLl = null;
    target.brandIv = null;
    target.brandTv = null;
    target.partRv = null;
    target.picRv = null;
    target.pic1Rv = null;
    target.voiceRv = null;
    target.voiceBtn = null;
    target.saveTv = null;
    target.noInvoiceRb = null;
    target.invoiceRg = null;
    target.remarkEt = null;
    target.textCount = null;
    target.invoiceLl = null;

    // Detaching the listeners drops the anonymous instances, which each capture target.
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    changeBrandIvView.setOnClickListener(null);
    changeBrandIvView = null;
  }
}
