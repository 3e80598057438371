/*
 * Binds BrandActivity's annotated view fields and its back-button click handler to views found
 * under a source view, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. findRequiredViewAsType throws if an id is missing or has
 * another view type, so the layout must provide all five views plus R.id.left.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  private View view7f090201;

  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rvSeries'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from the same view.
    view7f090201 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBrand = null;
    target.tvBrand = null;
    target.rvSeries = null;
    target.drawerLayout = null;

    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
