package com.bellabex.autopart.ui.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.VerifyCodeView;

/**
 * Wires ChangePasswordActivity to its layout: the constructor looks up each view the activity
 * uses, stores it into the activity's fields, and attaches click listeners that all forward to
 * onViewClicked, while unbind reverses that. The click views are also kept here so unbind can
 * detach their listeners, including back and confirm, which have no field in the activity. The
 * binding must be created after the layout is set and unbound at most once.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View codeTvClick;

  private View pwd1VerifyClick;

  private View pwd2VerifyClick;

  private View leftClick;

  private View confirmClick;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so it finds any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or has another type; the
    // quoted text names the field or method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.codeCv = Utils.findRequiredViewAsType(source, R.id.code_cv, "field 'codeCv'", VerifyCodeView.class);
    // code_tv is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvClick = view;
    // The debouncing listener drops rapid repeat taps before forwarding, so a quick double tap
    // does not run actions such as the code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd1Et = Utils.findRequiredViewAsType(source, R.id.pwd1_et, "field 'pwd1Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd1_verify_iv, "field 'pwd1VerifyIv' and method 'onViewClicked'");
    target.pwd1VerifyIv = Utils.castView(view, R.id.pwd1_verify_iv, "field 'pwd1VerifyIv'", ImageView.class);
    pwd1VerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd2Et = Utils.findRequiredViewAsType(source, R.id.pwd2_et, "field 'pwd2Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd2_verify_iv, "field 'pwd2VerifyIv' and method 'onViewClicked'");
    target.pwd2VerifyIv = Utils.castView(view, R.id.pwd2_verify_iv, "field 'pwd2VerifyIv'", ImageView.class);
    pwd2VerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call fails here, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and detaching the listeners below drop the references
    // between the views and the activity.
    target.title = null;
    target.usernameTv = null;
    target.codeCv = null;
    target.codeTv = null;
    target.pwd1Et = null;
    target.pwd1VerifyIv = null;
    target.pwd2Et = null;
    target.pwd2VerifyIv = null;

    codeTvClick.setOnClickListener(null);
    codeTvClick = null;
    pwd1VerifyClick.setOnClickListener(null);
    pwd1VerifyClick = null;
    pwd2VerifyClick.setOnClickListener(null);
    pwd2VerifyClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
