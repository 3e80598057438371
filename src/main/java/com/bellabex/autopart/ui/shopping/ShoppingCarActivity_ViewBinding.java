/*
 * Connects the shopping-cart activity's fields and click handler to the views in its layout, and
 * later undoes that wiring. The constructor finds each view by id under a source view, casts it to
 * the field's type and stores it on the activity. Five of those views (left, right, select-all
 * layout, submit, cancel) also get a debouncing click listener that forwards to the activity's
 * onViewClicked, and the binding keeps these five in its own fields. unbind can run once after
 * construction: it nulls every bound field on the activity, removes the five listeners and drops
 * its reference to the activity.
 */
package com.bellabex.autopart.ui.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The target field is non-null from construction until unbind, so a null target means the bindings
 * were already cleared.
 */
public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * These five fields keep the views that received click listeners, because unbind must still
   * reach them to remove the listeners after the activity's own fields have been nulled.
   */
  private View leftView;

  private View rightView;

  private View selectAllView;

  private View submitView;

  private View cancelView;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; otherwise the required lookups below fail.
   */
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description string, if no view
    // has the id, and castView throws if the view is not the expected class, so a layout mismatch
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward the clicked view to the same onViewClicked, which leaves the
        // activity to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.constraintLayoutBottom = Utils.findRequiredView(source, R.id.constrainLayout_bottom, "field 'constraintLayoutBottom'");
    view = Utils.findRequiredView(source, R.id.constrainLayout_select_all, "field 'constraintLayoutSelectAll' and method 'onViewClicked'");
    target.constraintLayoutSelectAll = Utils.castView(view, R.id.constrainLayout_select_all, "field 'constraintLayoutSelectAll'", ConstraintLayout.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no click listener from this binding; only the select-all layout bound
    // above forwards clicks.
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkbox_selectAll, "field 'checkBoxSelectAll'", CheckBox.class);
    target.swiTag = Utils.findRequiredViewAsType(source, R.id.swi_tag, "field 'swiTag'", Switch.class);
    target.rlNoNet = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rlNoNet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws here, before it can touch the listener views, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlNodata = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.constraintLayoutBottom = null;
    target.constraintLayoutSelectAll = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.tvTotal = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.checkBoxSelectAll = null;
    target.swiTag = null;
    target.rlNoNet = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
