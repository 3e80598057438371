/*
 * Wires a ShowWebActivity to its layout. The constructor looks up the WebView and title views,
 * stores them in the activity's fields, and routes clicks on the left view to onViewClicked.
 * unbind reverses each of these assignments, so the activity no longer holds the views.
 */
package com.bellabex.autopart.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ShowWebActivity_ViewBinding implements Unbinder {
  private ShowWebActivity target;

  private View leftView;

  public ShowWebActivity_ViewBinding(ShowWebActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ShowWebActivity_ViewBinding(final ShowWebActivity target, View source) {
    this.target = target;

    target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowWebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWv = null;
    target.title = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
