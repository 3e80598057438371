/*
 * Binds AddAddressActivity's annotated view fields and its click handler to views found under a
 * root view, following ButterKnife's binding pattern. The constructor looks up each id, casts the
 * view into the matching activity field, and gives the four clickable views a debouncing listener
 * that forwards to onViewClicked. It keeps those four views so unbind can detach their listeners
 * and null every bound field.
 */
package com.bellabex.autopart.ui.user.address.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.bellabex.autopart.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which makes a second unbind throw.
     */
    private AddAddressActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewRight;
    private View viewLocation;
    private View viewDelete;
    private View viewLeft;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws, quoting the description text, if the id is absent, so every
        // bound id must exist in the layout.
        View right = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(right, R.id.right, "field 'right'", TextView.class);
        viewRight = right;
        // Debouncing drops a second click that arrives before the first has been handled, so rapid
        // taps do not start two save requests.
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View location = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(location, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewLocation = location;
        location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
        target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
        target.swiSurplus = Utils.findRequiredViewAsType(source, R.id.swi_surplus, "field 'swiSurplus'", SwitchView.class);
        View delete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(delete, R.id.btn_delete, "field 'btnDelete'", Button.class);
        viewDelete = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // left has no field in the activity, only the click handler, so it is stored here purely
        // for unbind.
        View left = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        viewLeft = left;
        left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.etName = null;
        target.etPhone = null;
        target.tvLocation = null;
        target.etAddress = null;
        target.tvTextCount = null;
        target.etShop = null;
        target.swiSurplus = null;
        target.btnDelete = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners that capture target.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
