/*
 * Binds MallWebActivity's content WebView and clears it on unbind; a repeated unbind throws
 * IllegalStateException.
 */
package com.bellabex.autopart.ui.mall;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class MallWebActivity_ViewBinding implements Unbinder {
    private MallWebActivity target;

    public MallWebActivity_ViewBinding(MallWebActivity target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MallWebActivity_ViewBinding(MallWebActivity target, View source) {
        this.target = target;

        target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
    }

    @Override
    public void unbind() {
        MallWebActivity target = this.target;
        // Clearing target first is what makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentWv = null;
    }
}
