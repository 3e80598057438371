/*
 * Binds the address screen's title, name, phone, region and street views from a root view into the
 * activity. Debounced clicks on the region text, the back button and the save button go to the
 * activity's onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the root. unbind clears the five fields and the three listeners, and a second call throws.
 */
package com.bellabex.autopart.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; of these, only
   * cityTv is also stored on the activity.
   */
  private View cityView;

  private View leftView;

  private View saveView;

  /**
   * Binding through the decor view needs the activity's content view to be set first, otherwise
   * the required lookups throw.
   */
  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    // The back and save buttons are looked up only to attach listeners, since the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveView = view;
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
    AddressActivity target = this.target;
    // The activity reference is cleared before the fields, so a repeated call stops at this check
    // instead of touching views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.cityTv = null;
    target.addressEt = null;

    cityView.setOnClickListener(null);
    cityView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
