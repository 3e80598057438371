/*
 * Binds ShowWebProtocolActivity's contentWv and title fields to their views and sends clicks on
 * the left view to onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener and drops its own references.
 */
package com.bellabex.autopart.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ShowWebProtocolActivity_ViewBinding implements Unbinder {
  private ShowWebProtocolActivity target;

  private View leftView;

  public ShowWebProtocolActivity_ViewBinding(ShowWebProtocolActivity target) {
    // Searching from the decor view lets the bindings be made from the activity alone, without
    // passing a view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowWebProtocolActivity_ViewBinding(final ShowWebProtocolActivity target, View source) {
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
    ShowWebProtocolActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so calling
    // unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWv = null;
    target.title = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
