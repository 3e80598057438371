/*
 * Binds the retrieve-password screen's username field, code view and code button from a root view
 * into the fragment. Debounced clicks on the code button go to the fragment's onViewClicked.
 * unbind clears those three fields and the listener, and throws if it is called a second time.
 */
package com.bellabex.autopart.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.VerifyCodeView;

public class RetrievePwdFragment_ViewBinding implements Unbinder {
  private RetrievePwdFragment target;

  /**
   * Held here so unbind can remove the click listener even after the fragment's codeTv has been
   * set to null.
   */
  private View codeTvView;

  @UiThread
  public RetrievePwdFragment_ViewBinding(final RetrievePwdFragment target, View source) {
    this.target = target;

    View view;
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.codeCv = Utils.findRequiredViewAsType(source, R.id.code_cv, "field 'codeCv'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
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
    RetrievePwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEt = null;
    target.codeCv = null;
    target.codeTv = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
  }
}
