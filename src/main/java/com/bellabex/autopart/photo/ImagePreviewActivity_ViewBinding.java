/*
 * Binds ImagePreviewActivity's title, right button and pager fields to its layout. Clicks on the
 * left and right buttons are routed to onViewClicked through debouncing listeners. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * both click listeners, and throws if called twice.
 */
package com.bellabex.autopart.photo;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  /**
   * Keeps the right button so unbind can remove its click listener.
   */
  private View view7f090313;

  /**
   * Keeps the left button, which has a click listener but no field in the activity.
   */
  private View view7f090201;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    view7f090313 = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap on the right button is
    // not handled as two deletions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picVp = Utils.findRequiredViewAsType(source, R.id.pic_vp, "field 'picVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.picVp = null;

    // The listeners are removed because each anonymous listener holds the activity through its
    // final target reference.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
