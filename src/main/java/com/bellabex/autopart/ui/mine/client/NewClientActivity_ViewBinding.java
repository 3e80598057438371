/*
 * Connects NewClientActivity to its layout. The constructor looks up the header, every form input,
 * the company type and region labels and both picture grids by id, and stores them in the
 * activity's fields. Clicks on the company type label, the region label, the back arrow and the
 * save button go to onViewClicked through debouncing listeners. Those four views are kept in
 * fields so unbind can remove their listeners. unbind nulls every bound field and throws if it is
 * called a second time.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class NewClientActivity_ViewBinding implements Unbinder {
  private NewClientActivity target;

  private View view2131230852;

  private View view2131230838;

  private View view2131230985;

  private View view2131231150;

  @UiThread
  public NewClientActivity_ViewBinding(NewClientActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClientActivity_ViewBinding(final NewClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view is
    // not of the requested type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    // company_type_tv is both a field and a click source, so it is fetched once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.company_type_tv, "field 'companyTypeTv' and method 'onViewClicked'");
    target.companyTypeTv = Utils.castView(view, R.id.company_type_tv, "field 'companyTypeTv'", TextView.class);
    view2131230852 = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.invoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoice_title_et, "field 'invoiceTitleEt'", EditText.class);
    target.invoiceNumberEt = Utils.findRequiredViewAsType(source, R.id.invoice_number_et, "field 'invoiceNumberEt'", EditText.class);
    target.addressNameEt = Utils.findRequiredViewAsType(source, R.id.address_name_et, "field 'addressNameEt'", EditText.class);
    target.addressPhoneEt = Utils.findRequiredViewAsType(source, R.id.address_phone_et, "field 'addressPhoneEt'", EditText.class);
    // The region label is handled like the company type label: it is stored in the field, kept for
    // unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.logisticsEt = Utils.findRequiredViewAsType(source, R.id.logistics_et, "field 'logisticsEt'", EditText.class);
    target.licenseRv = Utils.findRequiredViewAsType(source, R.id.license_rv, "field 'licenseRv'", RecyclerView.class);
    target.signboardRv = Utils.findRequiredViewAsType(source, R.id.signboard_rv, "field 'signboardRv'", RecyclerView.class);
    // The back arrow and save button are not fields of the activity, so only the kept reference
    // and the listener are set.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view2131231150 = view;
    // Routes save taps to onViewClicked, which calls submit; debouncing keeps a quick double tap
    // from sending two registrations.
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
    NewClientActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they can be released
    // even if the activity object lives on.
    target.title = null;
    target.phoneEt = null;
    target.usernameEt = null;
    target.companyTypeTv = null;
    target.companyNameEt = null;
    target.invoiceTitleEt = null;
    target.invoiceNumberEt = null;
    target.addressNameEt = null;
    target.addressPhoneEt = null;
    target.cityTv = null;
    target.addressEt = null;
    target.logisticsEt = null;
    target.licenseRv = null;
    target.signboardRv = null;

    // Each kept view's listener is removed before the reference is dropped, so no listener still
    // points at the activity.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
  }
}
