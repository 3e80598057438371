/*
 * Binds the layout's views to InquiryFragment's fields and routes clicks on four views to its
 * onViewClicked, then undoes both in unbind. The constructor fills every field in one pass. The
 * clickable views are also kept in this object, so unbind can detach their listeners after the
 * fragment's fields have been nulled.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class InquiryFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already released.
     */
    private InquiryFragment target;

    private View voiceBtnClick;
    private View saveTvClick;
    private View changeBrandIvClick;
    private View preciseQueryLlClick;

    @UiThread
    public InquiryFragment_ViewBinding(final InquiryFragment target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
        target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
        target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
        target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
        target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
        target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voiceBtn' and method 'onViewClicked'");
        target.voiceBtn = view;
        voiceBtnClick = view;
        // Clicks pass through DebouncingOnClickListener, which drops repeated taps that arrive in
        // quick succession. The tapped view then reaches onViewClicked, where its id selects the
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
        target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
        saveTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noInvoiceRb = Utils.findRequiredViewAsType(source, R.id.no_invoice_rb, "field 'noInvoiceRb'", RadioButton.class);
        target.invoiceRg = Utils.findRequiredViewAsType(source, R.id.invoice_rg, "field 'invoiceRg'", RadioGroup.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
        // change_brand_iv and precise_query_ll have no field in the fragment; only their listeners
        // are bound.
        view = Utils.findRequiredView(source, R.id.change_brand_iv, "method 'onViewClicked'");
        changeBrandIvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.precise_query_ll, "method 'onViewClicked'");
        preciseQueryLlClick = view;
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
        InquiryFragment target = this.target;
        // A second unbind throws IllegalStateException, because target was nulled by the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.brandIv = null;
        target.brandPreciseTv = null;
        target.brandDetailTv = null;
        target.brandTv = null;
        target.partRv = null;
        target.picRv = null;
        target.voiceRv = null;
        target.voiceBtn = null;
        target.saveTv = null;
        target.noInvoiceRb = null;
        target.invoiceRg = null;
        target.remarkEt = null;
        target.textCount = null;
        target.invoiceLl = null;

        // Listeners are removed through the saved views, because the fragment's own fields were
        // already nulled above.
        voiceBtnClick.setOnClickListener(null);
        voiceBtnClick = null;
        saveTvClick.setOnClickListener(null);
        saveTvClick = null;
        changeBrandIvClick.setOnClickListener(null);
        changeBrandIvClick = null;
        preciseQueryLlClick.setOnClickListener(null);
        preciseQueryLlClick = null;
    }
}
