/*
 * Binds SettingActivity to its layout: it fills the three TextView fields the activity reads and
 * routes clicks on back, the password row, the clear-cache row and logout to onViewClicked through
 * debouncing listeners. The four click views are kept here only so unbind can detach their
 * listeners, since the activity has no fields for them. unbind may run once; it clears the
 * activity's fields and every listener it set.
 */
package com.bellabex.autopart.ui.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View leftClick;

  private View passwordRlClick;

  private View clearCacheRlClick;

  private View logoutClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type, with the quoted text naming the
    // field or method.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clearCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_rl, "method 'onViewClicked'");
    passwordRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "method 'onViewClicked'");
    clearCacheRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
    logoutClick = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.accountTv = null;
    target.clearCacheTv = null;

    // Detaching each listener releases the anonymous listener's reference to the activity.
    leftClick.setOnClickListener(null);
    leftClick = null;
    passwordRlClick.setOnClickListener(null);
    passwordRlClick = null;
    clearCacheRlClick.setOnClickListener(null);
    clearCacheRlClick = null;
    logoutClick.setOnClickListener(null);
    logoutClick = null;
  }
}
