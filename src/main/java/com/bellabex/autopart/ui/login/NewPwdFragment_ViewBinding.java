/*
 * Looks up the new-password screen's two password fields and their verify icons inside a given
 * root view, and stores them into the fragment's fields. It also sends clicks on both icons and on
 * the confirm button to the fragment's single onViewClicked method, which tells them apart by view
 * id. The constructor does all the binding, and unbind undoes it once by clearing the fragment
 * fields and removing the three click listeners.
 */
package com.bellabex.autopart.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class NewPwdFragment_ViewBinding implements Unbinder {
  private NewPwdFragment target;

  /**
   * The clickable views are kept here, apart from the fragment, so unbind can still remove their
   * listeners after the fragment's fields are set to null.
   */
  private View pwd1VerifyView;

  private View pwd2VerifyView;

  private View confirmView;

  /**
   * Each required lookup throws an exception naming the field or method if the id is missing or
   * the view has the wrong type, so the layout must contain all five ids.
   * DebouncingOnClickListener ignores a click that arrives too soon after another one.
   */
  @UiThread
  public NewPwdFragment_ViewBinding(final NewPwdFragment target, View source) {
    this.target = target;

    View view;
    target.pwd1Et = Utils.findRequiredViewAsType(source, R.id.pwd1_et, "field 'pwd1Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd1_verify_iv, "field 'pwd1VerifyIv' and method 'onViewClicked'");
    target.pwd1VerifyIv = Utils.castView(view, R.id.pwd1_verify_iv, "field 'pwd1VerifyIv'", ImageView.class);
    pwd1VerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd2Et = Utils.findRequiredViewAsType(source, R.id.pwd2_et, "field 'pwd2Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd2_verify_iv, "field 'pwd2VerifyIv' and method 'onViewClicked'");
    target.pwd2VerifyIv = Utils.castView(view, R.id.pwd2_verify_iv, "field 'pwd2VerifyIv'", ImageView.class);
    pwd2VerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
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
    NewPwdFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd1Et = null;
    target.pwd1VerifyIv = null;
    target.pwd2Et = null;
    target.pwd2VerifyIv = null;

    pwd1VerifyView.setOnClickListener(null);
    pwd1VerifyView = null;
    pwd2VerifyView.setOnClickListener(null);
    pwd2VerifyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
