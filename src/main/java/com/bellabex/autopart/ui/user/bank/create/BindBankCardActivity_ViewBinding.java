/*
 * Wires BindBankCardActivity to its layout. The constructor looks up each required view under a
 * root view, assigns the activity's view fields, and attaches a click listener that forwards to
 * onViewClicked on five of the views. The views that carry listeners are kept in this object's own
 * fields. That lets unbind detach the listeners and clear the activity's references in one call,
 * which may happen at most once.
 */
package com.bellabex.autopart.ui.user.bank.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindBankCardActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; btn_save and left have
   * no activity field, so these are their only references.
   */
  private View viewTvBankName;
  private View viewTvBankBranch;
  private View viewBtnSave;
  private View viewTvCertificateType;
  private View viewLeft;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click handler; the quoted text names them in the
    // error the library raises if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewTvBankName = view;
    // The debouncing listener suppresses a quick repeat click, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tvBankBranch' and method 'onViewClicked'");
    target.tvBankBranch = Utils.castView(view, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    viewTvBankBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_save has no field in the activity, so only the listener is set and the view is held
    // here.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_type, "field 'tvCertificateType' and method 'onViewClicked'");
    target.tvCertificateType = Utils.castView(view, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    viewTvCertificateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    BindBankCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etBank = null;
    target.tvBankName = null;
    target.tvBankBranch = null;
    target.etCertificateNumber = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCertificateType = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewTvBankName.setOnClickListener(null);
    viewTvBankName = null;
    viewTvBankBranch.setOnClickListener(null);
    viewTvBankBranch = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvCertificateType.setOnClickListener(null);
    viewTvCertificateType = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
