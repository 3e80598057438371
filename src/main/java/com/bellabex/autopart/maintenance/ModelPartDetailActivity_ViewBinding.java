/*
 * Connects a ModelPartDetailActivity to its layout by finding four views by id and storing them in
 * the activity's fields. It also attaches listeners to the left and save_tv views, and both
 * forward clicks to the activity's onViewClicked. Those two clickable views are kept in fields
 * only so unbind can detach their listeners later. unbind clears everything the constructor set
 * and may run once.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ModelPartDetailActivity_ViewBinding implements Unbinder {
  private ModelPartDetailActivity target;

  private View leftView;

  private View saveTvView;

  @UiThread
  public ModelPartDetailActivity_ViewBinding(ModelPartDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelPartDetailActivity_ViewBinding(final ModelPartDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so no field is left null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.partCountTv = Utils.findRequiredViewAsType(source, R.id.part_count_tv, "field 'partCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    // The debouncing listener drops further clicks until the main thread has run a posted reset,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelPartDetailActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.partRv = null;
    target.emptyLl = null;
    target.partCountTv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
