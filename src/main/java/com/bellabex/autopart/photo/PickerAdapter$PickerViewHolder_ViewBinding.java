/*
 * Binds a picker row holder's thumbnail and mask fields to the row's views and clears them again
 * on unbind. unbind works only once: it drops its holder reference first, so a second call throws
 * IllegalStateException.
 */
package com.bellabex.autopart.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class PickerAdapter$PickerViewHolder_ViewBinding implements Unbinder {
    private PickerAdapter.PickerViewHolder target;

    public PickerAdapter$PickerViewHolder_ViewBinding(PickerAdapter.PickerViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the row layout lacks that id or the view is not an
        // ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.maskView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'maskView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PickerAdapter.PickerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.maskView = null;
    }
}
