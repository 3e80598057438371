/*
 * Binds a brand row holder by finding the logo image view and the brand name text view in the
 * row's view and storing them in the holder's fields, then clearing them on unbind.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class BrandGridAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BrandGridAdapter.ContentViewHolder target;

  @UiThread
  public BrandGridAdapter$ContentViewHolder_ViewBinding(BrandGridAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so a layout without these ids
    // fails when the holder is built, not later when it is bound.
    target.brandLogoView = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogoView'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brandView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGridAdapter.ContentViewHolder target = this.target;
    // Unbind may run only once. The second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogoView = null;
    target.brandView = null;
  }
}
