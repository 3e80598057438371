/*
 * Fills the four row views of a MessageSubAdapter.SubViewHolder, tvType, viewRedPoint, tvTime and
 * tvContent, from an item view, and unbind sets them back to null. viewRedPoint is looked up with
 * findRequiredView and no type, so it is held as a plain View and needs no cast.
 */
package com.bellabex.autopart.ui.user.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class MessageSubAdapter$SubViewHolder_ViewBinding implements Unbinder {
    private MessageSubAdapter.SubViewHolder target;

    @UiThread
    public MessageSubAdapter$SubViewHolder_ViewBinding(MessageSubAdapter.SubViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the row layout lacks that id or holds
        // another view type.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageSubAdapter.SubViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.viewRedPoint = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
