/*
 * Fills the four view fields of a QuoteMessageAdapter.MessageViewHolder from its item view and
 * clears them again on unbind. This binding attaches no listeners, because the holder sets its own
 * click listener. Each lookup throws if an id is missing or a view has the wrong type. unbind may
 * be called once; a second call throws.
 */
package com.bellabex.autopart.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

/**
 * 视图绑定
 */
public class QuoteMessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is what makes a second unbind throw.
     */
    private QuoteMessageAdapter.MessageViewHolder target;

    @UiThread
    public QuoteMessageAdapter$MessageViewHolder_ViewBinding(QuoteMessageAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuoteMessageAdapter.MessageViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The binding is marked as spent first, and then the holder's fields are cleared.
        this.target = null;
        target.ivFlag = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvCarModel = null;
    }
}
