/*
 * Assigns BrandFragment's three annotated view fields from the fragment's root view and nulls them
 * again in unbind, and a missing or mistyped view id makes the constructor throw. unbind works
 * once only, because the cleared target makes a second call throw IllegalStateException.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.ClearWithIconEditText;
import com.bellabex.autopart.widget.IndexBar;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    target.brandRv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'brandRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'mIndexBar'", IndexBar.class);
    target.carTypeEt = Utils.findRequiredViewAsType(source, R.id.car_type_et, "field 'carTypeEt'", ClearWithIconEditText.class);
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandRv = null;
    target.mIndexBar = null;
    target.carTypeEt = null;
  }
}
