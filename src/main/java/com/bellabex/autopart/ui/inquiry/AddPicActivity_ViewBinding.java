/*
 * Butter Knife binding for AddPicActivity: the constructor looks up the title view and picture
 * list in the source view and stores them in the activity's fields. It also wires the back and
 * save views to onViewClicked. unbind clears both fields and both click listeners.
 */
package com.bellabex.autopart.ui.inquiry;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AddPicActivity_ViewBinding implements Unbinder {
  private AddPicActivity target;

  private View leftView;

  private View saveTvView;

  @UiThread
  public AddPicActivity_ViewBinding(AddPicActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPicActivity_ViewBinding(final AddPicActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has the wrong type, and the quoted name appears in
    // that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so save
    // cannot fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.picRv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
