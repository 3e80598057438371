/*
 * Connects an InquiryListFragment to its inflated layout: the constructor finds each required view
 * by id, casts it into the matching fragment field and routes clicks on the cart icon and the
 * search view to onViewClicked through debouncing listeners. unbind reverses this once, clearing
 * the fields and detaching both listeners; a second call throws IllegalStateException.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InquiryListFragment_ViewBinding implements Unbinder {
  private InquiryListFragment target;

  /**
   * Kept only so unbind can remove the click listener from the cart-icon view.
   */
  private View view2131296725;

  /**
   * Same for the search view, which has no fragment field of its own.
   */
  private View view2131297119;

  public InquiryListFragment_ViewBinding(final InquiryListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout and the fragment fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
    view2131296725 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field resets after the instance field is
    // nulled.
    InquiryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNumber = null;
    target.ivLeft = null;
    target.ivGouwuche = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
