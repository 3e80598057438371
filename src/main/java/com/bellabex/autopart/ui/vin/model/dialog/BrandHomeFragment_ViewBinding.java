/*
 * Binds BrandHomeFragment's annotated view fields and its jump-button click in the Butter Knife
 * pattern, and undoes this in unbind. The constructor looks each view up by id in the inflated
 * layout and stores it in the fragment's package-private fields. tv_jump gets a debouncing
 * listener that forwards to onViewClicked. unbind may run once: it nulls every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.bellabex.autopart.ui.vin.model.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BrandHomeFragment_ViewBinding implements Unbinder {
  private BrandHomeFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewTvJump;

  public BrandHomeFragment_ViewBinding(final BrandHomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rvSeries'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.tvBrand = null;
    target.rvSeries = null;
    target.drawerLayout = null;

    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}
