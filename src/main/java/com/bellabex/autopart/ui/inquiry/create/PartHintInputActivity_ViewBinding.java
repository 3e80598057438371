/*
 * Wires PartHintInputActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view and stores it in the activity. It routes clicks on
 * cancel, the selected-parts row and save to onViewClicked through a debouncing listener. unbind
 * later clears those fields and listeners, and it may run only once.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.ClearWithIconEditText;

public class PartHintInputActivity_ViewBinding implements Unbinder {
  private PartHintInputActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners; save_tv has no
   * activity field and is held only in its own entry.
   */
  private View view7f09042a;

  private View view7f0902ca;

  private View view7f090355;

  @UiThread
  public PartHintInputActivity_ViewBinding(PartHintInputActivity target) {
    // Views are searched under the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartHintInputActivity_ViewBinding(final PartHintInputActivity target, View source) {
    this.target = target;

    View view;
    target.cetInput = Utils.findRequiredViewAsType(source, R.id.cet_input, "field 'cetInput'", ClearWithIconEditText.class);
    // A missing id makes findRequiredView fail with a message naming the field and method, instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.peijianIv = Utils.findRequiredViewAsType(source, R.id.peijian_iv, "field 'peijianIv'", ImageView.class);
    target.peijianNumTv = Utils.findRequiredViewAsType(source, R.id.peijian_num_tv, "field 'peijianNumTv'", TextView.class);
    target.partCountTv = Utils.findRequiredViewAsType(source, R.id.part_count_tv, "field 'partCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peijian_ll, "field 'peijianLl' and method 'onViewClicked'");
    target.peijianLl = Utils.castView(view, R.id.peijian_ll, "field 'peijianLl'", LinearLayout.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view7f090355 = view;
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
    PartHintInputActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object lives
    // on.
    target.cetInput = null;
    target.tvCancel = null;
    target.rvList = null;
    target.peijianIv = null;
    target.peijianNumTv = null;
    target.partCountTv = null;
    target.peijianLl = null;

    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
