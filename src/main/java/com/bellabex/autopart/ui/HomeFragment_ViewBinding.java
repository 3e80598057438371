/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up the banner pager and
 * the indicator and assigns them to the fragment's fields. It then attaches a debouncing click
 * listener to each of five buttons, forwarding the tapped view to onViewClicked. The button views
 * are kept in fields so that unbind can detach those listeners. unbind then clears the fragment's
 * view fields and its own references.
 */
package com.bellabex.autopart.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View vinOcrTvView;
  private View manualTvView;
  private View noneVinTvView;
  private View glassTvView;
  private View pickupTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted description in its message, when the id is missing from the layout
    // or the view is of another type.
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.vin_ocr_tv, "method 'onViewClicked'");
    vinOcrTvView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it
    // re-enables, so quick repeated taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_tv, "method 'onViewClicked'");
    manualTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.none_vin_tv, "method 'onViewClicked'");
    noneVinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.glass_tv, "method 'onViewClicked'");
    glassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Pickup_tv, "method 'onViewClicked'");
    pickupTvView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerVp = null;
    target.pageIndicatorView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reference it.
    vinOcrTvView.setOnClickListener(null);
    vinOcrTvView = null;
    manualTvView.setOnClickListener(null);
    manualTvView = null;
    noneVinTvView.setOnClickListener(null);
    noneVinTvView = null;
    glassTvView.setOnClickListener(null);
    glassTvView = null;
    pickupTvView.setOnClickListener(null);
    pickupTvView = null;
  }
}
