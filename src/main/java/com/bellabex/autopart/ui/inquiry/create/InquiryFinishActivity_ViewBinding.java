/*
 * Connects InquiryFinishActivity to its layout. It stores the title TextView in the activity's
 * field and routes clicks on the left view to onViewClicked through ButterKnife's debouncing
 * listener. The left view is kept in view7f090201 so that unbind can remove its listener later.
 * unbind clears the field and the listener, and it may run only once.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryFinishActivity_ViewBinding implements Unbinder {
    private InquiryFinishActivity target;

    private View view7f090201;

    @UiThread
    public InquiryFinishActivity_ViewBinding(InquiryFinishActivity target) {
        // Uses the window's decor view as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryFinishActivity_ViewBinding(final InquiryFinishActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryFinishActivity target = this.target;
        // A second call is rejected because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        view7f090201.setOnClickListener(null);
        view7f090201 = null;
    }
}
