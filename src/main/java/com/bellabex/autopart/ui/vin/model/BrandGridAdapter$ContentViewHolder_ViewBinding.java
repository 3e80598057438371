/*
 * Fills a BrandGridAdapter.ContentViewHolder's logo image and name text fields from its item view
 * when ButterKnife.bind runs in the holder's constructor, and nulls them in unbind. Both brand
 * item layouts must contain the brand_logo and brand ids with these view types, or binding throws.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BrandGridAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BrandGridAdapter.ContentViewHolder target;

  public BrandGridAdapter$ContentViewHolder_ViewBinding(BrandGridAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.brandLogoView = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogoView'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brandView'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandGridAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogoView = null;
    target.brandView = null;
  }
}
