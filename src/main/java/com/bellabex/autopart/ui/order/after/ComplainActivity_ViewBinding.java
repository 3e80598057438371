/*
 * Binds ComplainActivity's title, remark field, counter and picture list to layout views. It wires
 * the left and confirm buttons to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and throws if called a second time.
 */
package com.bellabex.autopart.ui.order.after;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View view7f090201;

  private View view7f090088;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // The activity's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id, or a view of another type, makes the lookup fail with the quoted description.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The two buttons have no fields; they are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etRemark = null;
    target.tvTextCount = null;
    target.rvPic = null;

    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
