/*
 * Finds the views of QuotationDetailActivity's layout by id, stores them in the activity's fields,
 * and sends clicks on ten of them to the activity's single onViewClicked method. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root view
 * given. Each lookup is required: a missing id or a view of the wrong class throws
 * IllegalStateException, and the message includes the description string. unbind clears the
 * activity's fields, then detaches the listeners through the private copies of the clickable
 * views, and it may run only once.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.bellabex.autopart.R;

public class QuotationDetailActivity_ViewBinding implements Unbinder {
  private QuotationDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs the view to remove its listener.
   */
  private View ivLeftView;

  private View tvRightView;

  private View ivGouwuche2View;

  private View rlCheckDetailView;

  private View rlQualithyView;

  private View rlSupplerView;

  private View tvLowPriceView;

  private View llSelectAllView;

  private View btnAddShoppingCarView;

  private View btnBuyView;

  public QuotationDetailActivity_ViewBinding(QuotationDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message and names both the field and the
    // click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeated rapid clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten click handlers call the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in a single step and are not kept in a
    // private field, because unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gouwuche2, "field 'ivGouwuche2' and method 'onViewClicked'");
    target.ivGouwuche2 = Utils.castView(view, R.id.iv_gouwuche2, "field 'ivGouwuche2'", ImageView.class);
    ivGouwuche2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_detail, "field 'rlCheckDetail' and method 'onViewClicked'");
    target.rlCheckDetail = Utils.castView(view, R.id.rl_check_detail, "field 'rlCheckDetail'", RelativeLayout.class);
    rlCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInquiryNumber = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_number, "field 'tvInquiryNumber'", TextView.class);
    target.tvInquiryTime = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'tvInquiryTime'", TextView.class);
    target.tvInquriyTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time_out, "field 'tvInquriyTimeOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quality, "field 'rlQualithy' and method 'onViewClicked'");
    target.rlQualithy = Utils.castView(view, R.id.rl_quality, "field 'rlQualithy'", RelativeLayout.class);
    rlQualithyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suppler, "field 'rlSuppler' and method 'onViewClicked'");
    target.rlSuppler = Utils.castView(view, R.id.rl_suppler, "field 'rlSuppler'", RelativeLayout.class);
    rlSupplerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice' and method 'onViewClicked'");
    target.tvLowPrice = Utils.castView(view, R.id.tv_low_price, "field 'tvLowPrice'", TextView.class);
    tvLowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The select-all checkbox is bound separately from its clickable container, llSelectAll, which
    // is what receives the click.
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all, "field 'checkBoxSelectAll'", CheckBox.class);
    // SwitchView comes from a third-party widget library, and the cast fails if the layout
    // declares a different class for this id.
    target.swiKaipiao = Utils.findRequiredViewAsType(source, R.id.swi_kaipiao, "field 'swiKaipiao'", SwitchView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Both bottom buttons are bound as Button, so the layout must declare Button or a subclass at
    // these ids.
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_car, "field 'btnAddShoppingCar' and method 'onViewClicked'");
    target.btnAddShoppingCar = Utils.castView(view, R.id.btn_add_shopping_car, "field 'btnAddShoppingCar'", Button.class);
    btnAddShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationDetailActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks the binding as used before any references are
    // released.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivGouwuche2 = null;
    target.tvNumber2 = null;
    target.ivIcon = null;
    target.tvCarName = null;
    target.rlCheckDetail = null;
    target.tvInquiryNumber = null;
    target.tvInquiryTime = null;
    target.tvInquriyTimeOut = null;
    target.rlQualithy = null;
    target.rlSuppler = null;
    target.tvLowPrice = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.llSelectAll = null;
    target.checkBoxSelectAll = null;
    target.swiKaipiao = null;
    target.tvQuality = null;
    target.tvSuppler = null;
    target.tvTotalPrice = null;
    target.tvTotalNumber = null;
    target.rl = null;
    target.btnAddShoppingCar = null;
    target.btnBuy = null;

    // Removing the listeners drops the anonymous listener objects, which hold the final target, so
    // views that outlive unbind no longer keep the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivGouwuche2View.setOnClickListener(null);
    ivGouwuche2View = null;
    rlCheckDetailView.setOnClickListener(null);
    rlCheckDetailView = null;
    rlQualithyView.setOnClickListener(null);
    rlQualithyView = null;
    rlSupplerView.setOnClickListener(null);
    rlSupplerView = null;
    tvLowPriceView.setOnClickListener(null);
    tvLowPriceView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    btnAddShoppingCarView.setOnClickListener(null);
    btnAddShoppingCarView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
