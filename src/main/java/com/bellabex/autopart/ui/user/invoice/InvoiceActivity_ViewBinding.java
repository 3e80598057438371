/*
 * Connects InvoiceActivity to its layout. Each @BindView field is filled by looking up a required
 * view by id under the root view and casting it to the field's type. The left view gets a click
 * listener that calls onViewClicked. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package com.bellabex.autopart.ui.user.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Kept only so unbind can remove its click listener, because the left view has no field in the
   * activity.
   */
  private View leftView;

  /**
   * For an activity, the window's decor view is the root that is searched for the ids.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout and the field types must match.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTaxpayerType = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_type, "field 'tvTaxpayerType'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvInvoicingAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoicing_address, "field 'tvInvoicingAddress'", TextView.class);
    target.tvInvoicingPhone = Utils.findRequiredViewAsType(source, R.id.tv_invoicing_phone, "field 'tvInvoicingPhone'", TextView.class);
    target.tvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvInvoiceAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvInvoicePhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_phone, "field 'tvInvoicePhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
    // The message names only the method because this view is bound for its click, not to a field.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is nulled just below, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTaxpayerType = null;
    target.tvInvoiceType = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.tvBank = null;
    target.tvBankAccount = null;
    target.tvInvoicingAddress = null;
    target.tvInvoicingPhone = null;
    target.tvInvoiceAddress = null;
    target.tvRecipient = null;
    target.tvInvoicePhone = null;
    target.tvRemark = null;
    target.ivLicense = null;
    target.ivInvoice = null;
    target.ivScreenshot = null;
    target.llScreenshot = null;

    // Removing the listener drops the view's reference to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
