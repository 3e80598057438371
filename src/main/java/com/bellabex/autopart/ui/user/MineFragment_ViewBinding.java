/*
 * Connects a MineFragment's layout views to the fragment's fields and sends their clicks to it.
 * The constructor looks up each required view by id inside the given source view, casts it, and
 * stores it in a field of target. Twelve views also get a DebouncingOnClickListener, and every one
 * of them calls target.onViewClicked(v). unbind undoes this work: it nulls the fragment fields,
 * removes the click listeners, and drops the kept view references. It can run once per binding; a
 * second call throws IllegalStateException.
 */
package com.bellabex.autopart.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private MineFragment target;

  /**
   * Each View field below holds a clicked view so unbind can later remove its listener; views that
   * are only read, such as tvName, are not kept here.
   */
  private View viewAvatar;

  private View viewStaff;

  private View viewCustomerService;

  private View viewSetting;

  private View viewAllOrder;

  private View viewNoPay;

  private View viewNoSend;

  private View viewNoReceive;

  private View viewReceived;

  private View viewAfterSale;

  private View viewCoupon;

  private View viewAddress;

  /**
   * The view lookups assume source already contains the whole layout, because each findRequired
   * call throws when its id is missing or the view has the wrong type.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The description string is used only in the exception message when lookup or casting fails,
    // naming both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Keeping the same reference that got the listener lets unbind clear it even after the
    // fragment field is set to null.
    viewAvatar = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens its screen at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All handlers share one method, so the fragment must tell the views apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    viewStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNoPayNum = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_num, "field 'tvNoPayNum'", TextView.class);
    target.tvNoSendNum = Utils.findRequiredViewAsType(source, R.id.tv_no_send_num, "field 'tvNoSendNum'", TextView.class);
    target.tvNoReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_no_receive_num, "field 'tvNoReceiveNum'", TextView.class);
    target.tvReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'tvReceivedNum'", TextView.class);
    target.tvAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'", TextView.class);
    // Setting and the order/coupon/address rows below have no fragment field; they are bound only
    // so their clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_tv, "method 'onViewClicked'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_pay_tv, "method 'onViewClicked'");
    viewNoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_send_tv, "method 'onViewClicked'");
    viewNoSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_receive_tv, "method 'onViewClicked'");
    viewNoReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.received_tv, "method 'onViewClicked'");
    viewReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale_tv, "method 'onViewClicked'");
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after construction, and typically when the fragment's view is
   * destroyed, so the views no longer point back to the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that if a later line throws, a retry still fails fast
    // on the null check and does not half-unbind a second time.
    this.target = null;

    target.mRefreshLayout = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.tvStaff = null;
    target.tvCustomerService = null;
    target.tvVersion = null;
    target.tvNoPayNum = null;
    target.tvNoSendNum = null;
    target.tvNoReceiveNum = null;
    target.tvReceivedNum = null;
    target.tvAfterSaleNum = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures target.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewStaff.setOnClickListener(null);
    viewStaff = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewNoPay.setOnClickListener(null);
    viewNoPay = null;
    viewNoSend.setOnClickListener(null);
    viewNoSend = null;
    viewNoReceive.setOnClickListener(null);
    viewNoReceive = null;
    viewReceived.setOnClickListener(null);
    viewReceived = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
