/*
 * Connects a UserInfoActivity to its layout. The constructor finds the title, avatar, phone and
 * two edit views by id and stores them on the activity's fields. It then routes clicks on the
 * avatar, left and save views to the activity's single onViewClicked handler. Those three views
 * are also kept here so that unbind can remove their listeners later, and unbind may run only
 * once.
 */
package com.bellabex.autopart.ui.mine;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View avatarIvView;

  private View leftView;

  private View saveTvView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With only an activity given, every lookup searches the window's decor view, so each id must
    // exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once. Each view passes itself, which lets the
    // shared handler tell the avatar, left and save taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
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
    UserInfoActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.avatarIv = null;
    target.phoneTv = null;
    target.usernameEt = null;
    target.companyNameEt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
