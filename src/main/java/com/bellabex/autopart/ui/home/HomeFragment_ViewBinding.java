/*
 * Wires a HomeFragment to its layout: it fills the fragment's view fields from the source view by
 * id and sends clicks on five views to the fragment's single onViewClicked method. The constructor
 * does all lookups and listener setup on the UI thread. For each clickable view it also keeps the
 * view in a private field, so that unbind can later detach the listener. unbind then nulls the
 * fragment fields and listeners. It may run only once per binding; a second call throws.
 */
package com.bellabex.autopart.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 视图绑定
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * These clickable views are held only so unbind can remove their listeners; the one stored in
     * view7f090090 has no matching fragment field.
     */
    private View view7f0901d5;
    private View view7f09045c;
    private View view7f0904e2;
    private View view7f09047f;
    private View view7f090090;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
        // type; the quoted text names the member in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'ivLeft'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        View view;
        // findRequiredView and castView are used separately here because the uncast view is also
        // needed for setOnClickListener and the field below.
        view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
        target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
        view7f0901d5 = view;
        // Each anonymous listener captures target, so all five clicks reach the same
        // onViewClicked, which must tell them apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", MagicIndicator.class);

        view = Utils.findRequiredView(source, R.id.tv_have_inquiry, "field 'tvHaveInquiry' and method 'onViewClicked'");
        target.tvHaveInquiry = Utils.castView(view, R.id.tv_have_inquiry, "field 'tvHaveInquiry'", TextView.class);
        view7f09045c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_temporary_inquiry, "field 'tvTemporaryInquiry' and method 'onViewClicked'");
        target.tvTemporaryInquiry = Utils.castView(view, R.id.tv_temporary_inquiry, "field 'tvTemporaryInquiry'", TextView.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f09047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);

        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);

        // btn_inquiry is bound only for its click, so no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_inquiry, "method 'onViewClicked'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The binding is marked as spent before anything else is cleared.
        this.target = null;
        // Nulling the fragment's view fields drops its references to the layout's views.
        target.ivLeft = null;
        target.title = null;
        target.ivGouwuche = null;
        target.tvNumber = null;
        target.bannerVp = null;
        target.pageIndicatorView = null;
        target.tvHaveInquiry = null;
        target.tvTemporaryInquiry = null;
        target.rvMessage = null;
        target.tvEmptyMessage = null;
        target.tvLogin = null;
        target.llEmpty = null;
        target.rvType = null;

        // Listeners are removed because each one holds the fragment through the captured target;
        // the view field is nulled after its listener is cleared.
        view7f0901d5.setOnClickListener(null);
        view7f0901d5 = null;
        view7f09045c.setOnClickListener(null);
        view7f09045c = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f09047f.setOnClickListener(null);
        view7f09047f = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
