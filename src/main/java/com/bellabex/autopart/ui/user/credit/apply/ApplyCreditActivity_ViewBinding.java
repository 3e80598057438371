/*
 * Binds ApplyCreditActivity's six view fields from the layout. Taps on five views (the back arrow,
 * both images, the code button and submit) go to its single onViewClicked, which branches on the
 * view id. The five clicked views are kept here so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.bellabex.autopart.ui.user.credit.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ApplyCreditActivity_ViewBinding implements Unbinder {
  private ApplyCreditActivity target;

  private View viewLeft;
  private View viewIvFront;
  private View viewIvBack;
  private View viewCodeTv;
  private View viewBtnSubmit;

  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCreditActivity_ViewBinding(final ApplyCreditActivity target, View source) {
    this.target = target;

    View view;
    // These three fields get no listener, so their views are not kept.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivFront is both a field and a click target, so one lookup is cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    // codeTv is also the view the activity disables while its countdown runs; binding only
    // attaches the tap.
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    viewCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit has no field; this stored view is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCreditActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tvPhone = null;
    target.codeEt = null;
    target.codeTv = null;

    // Each listener is removed before its reference is dropped, so no view keeps forwarding clicks
    // to the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCodeTv.setOnClickListener(null);
    viewCodeTv = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
