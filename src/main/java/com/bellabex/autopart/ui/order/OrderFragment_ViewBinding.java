/*
 * Connects OrderFragment's annotated fields to views in its layout and routes clicks on left,
 * iv_gouwuche and search to onViewClicked. The constructor looks up each required view by id and
 * casts it, and unbind reverses this by clearing fields and listeners. Search gets a listener but
 * no field.
 */
package com.bellabex.autopart.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View leftClickView;
  private View gouwucheClickView;
  private View searchClickView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // One lookup serves both the field and the click listener. The listener is debounced, so taps
    // posted in quick succession do not all reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.left, "field 'ivLeft'", ImageView.class);
    leftClickView = view;
    leftClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
    gouwucheClickView = view;
    gouwucheClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The source parameter is reused to hold the search view; no later line needs the original
    // root view.
    source = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchClickView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Guards against a second unbind: target is null after the first call, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNumber = null;
    target.ivLeft = null;
    target.ivGouwuche = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Listeners are removed from the saved views so those views no longer reach target after
    // unbinding.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    gouwucheClickView.setOnClickListener(null);
    gouwucheClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
