/*
 * Connects a CheckstandActivity to its layout. The constructor looks up every required view by id
 * and stores it in the activity's fields. It also wires seven clickable views (back, pay button,
 * coupon, agent, Alipay, credit and WeChat rows) to the activity's single onViewClicked handler
 * through debouncing listeners. Those seven views are kept in this object's own fields so unbind()
 * can detach their listeners later. unbind() is meant to run once after construction: it clears
 * the target reference first, so a second call throws IllegalStateException.
 */
package com.bellabex.autopart.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

/**
 * Binds the checkstand's view fields and click handlers to the inflated layout and releases them
 * again in unbind(), in the form ButterKnife generates.
 */
public class CheckstandActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null and later treats that null as the sign that
     * the bindings were already cleared.
     */
    private CheckstandActivity target;
    /**
     * Views that get click listeners are held here, including left and btnPay, which have no field
     * on the activity, so unbind() can still reach them to remove the listeners.
     */
    private View leftView;
    private View btnPayView;
    private View llCouponView;
    private View llAgentView;
    private View llAlipayView;
    private View rlCreditView;
    private View llWechatView;

    /**
     * Binds against the activity's window decor view, so the activity's layout must already be set
     * when this runs, or the required-view lookups below fail.
     */
    public CheckstandActivity_ViewBinding(CheckstandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one: ButterKnife's Utils raises an exception naming the field
     * when an id is missing or has the wrong type. A layout change that drops any of these ids
     * therefore fails here at binding rather than later with a null field.
     */
    public CheckstandActivity_ViewBinding(final CheckstandActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the raw view is found once, cast into the activity
        // field, remembered in this object for unbind(), then given its listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivAgent = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'ivAgent'", ImageView.class);
        target.tvTitleAgent = Utils.findRequiredViewAsType(source, R.id.tv_title_agent, "field 'tvTitleAgent'", TextView.class);
        target.tvDiscountAgent = Utils.findRequiredViewAsType(source, R.id.tv_discount_agent, "field 'tvDiscountAgent'", TextView.class);
        target.viewSelectedAgent = Utils.findRequiredViewAsType(source, R.id.view_selected_agent, "field 'viewSelectedAgent'", View.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.tvTitleWechat = Utils.findRequiredViewAsType(source, R.id.tv_title_wechat, "field 'tvTitleWechat'", TextView.class);
        target.tvDiscountWechat = Utils.findRequiredViewAsType(source, R.id.tv_discount_wechat, "field 'tvDiscountWechat'", TextView.class);
        target.viewSelectedWechat = Utils.findRequiredViewAsType(source, R.id.view_selected_wechat, "field 'viewSelectedWechat'", View.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivCredit = Utils.findRequiredViewAsType(source, R.id.iv_credit, "field 'ivCredit'", ImageView.class);
        target.tvTitleCredit = Utils.findRequiredViewAsType(source, R.id.tv_title_credit, "field 'tvTitleCredit'", TextView.class);
        target.viewSelectedCredit = Utils.findRequiredViewAsType(source, R.id.view_selected_credit, "field 'viewSelectedCredit'", View.class);
        target.tvTitleAlipay = Utils.findRequiredViewAsType(source, R.id.tv_title_alipay, "field 'tvTitleAlipay'", TextView.class);
        target.tvDiscountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_discount_alipay, "field 'tvDiscountAlipay'", TextView.class);
        target.viewSelectedAlipay = Utils.findRequiredViewAsType(source, R.id.view_selected_alipay, "field 'viewSelectedAlipay'", View.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvPayDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount_money, "field 'tvPayDiscountMoney'", TextView.class);
        target.tvLogisticsAgencyMoney = Utils.findRequiredViewAsType(source, R.id.tv_logistics_agency_money, "field 'tvLogisticsAgencyMoney'", TextView.class);
        // The description names both the field and onViewClicked, so an error for a missing
        // ll_wechat reports both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        llWechatView = view;
        // DebouncingOnClickListener drops a click that arrives before the main looper has run
        // after the previous one, so a rapid double tap reaches onViewClicked once. All seven
        // views share that one handler, which has to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
        target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        llAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        // llAlipay is cast only to View, while llWechat and llAgent must be LinearLayout, so the
        // Alipay row's container type can change in the layout without breaking this cast;
        // llCoupon below is handled the same way.
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", View.class);
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount, "field 'tvCreditAmount'", TextView.class);
        target.tvDiscountCredit = Utils.findRequiredViewAsType(source, R.id.tv_discount_credit, "field 'tvDiscountCredit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_credit, "field 'rlCredit' and method 'onViewClicked'");
        target.rlCredit = Utils.castView(view, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
        rlCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", View.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // left and btn_pay are bound only for clicks, with no field on the activity, so leftView
        // and btnPayView here are the only references the binding keeps to them.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckstandActivity target = this.target;
        // The target is copied to a local and the field cleared before anything else, so a
        // repeated unbind() throws instead of nulling fields and listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's view fields are all null, so activity code that touches
        // them after unbind() gets a NullPointerException.
        target.title = null;
        target.ivAgent = null;
        target.tvTitleAgent = null;
        target.tvDiscountAgent = null;
        target.viewSelectedAgent = null;
        target.ivWechat = null;
        target.tvTitleWechat = null;
        target.tvDiscountWechat = null;
        target.viewSelectedWechat = null;
        target.ivAlipay = null;
        target.ivCredit = null;
        target.tvTitleCredit = null;
        target.viewSelectedCredit = null;
        target.tvTitleAlipay = null;
        target.tvDiscountAlipay = null;
        target.viewSelectedAlipay = null;
        target.tvCoupon = null;
        target.tvPayMoney = null;
        target.tvTotalMoney = null;
        target.tvPayDiscountMoney = null;
        target.tvLogisticsAgencyMoney = null;
        target.llWechat = null;
        target.llAgent = null;
        target.llAlipay = null;
        target.tvCreditAmount = null;
        target.tvDiscountCredit = null;
        target.rlCredit = null;
        target.llCoupon = null;

        // Removing the listeners matters because each anonymous listener captures target. Without
        // it, a view that outlives the binding keeps the activity reachable. The order of these
        // removals does not matter.
        leftView.setOnClickListener(null);
        leftView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llAgentView.setOnClickListener(null);
        llAgentView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        rlCreditView.setOnClickListener(null);
        rlCreditView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
    }
}
