/*
 * Connects MyClientDetailActivity to its layout. The constructor looks up the header text, tab
 * strip and pager by id and stores them in the activity's fields. It also routes clicks on the
 * header text and the back arrow to onViewClicked through debouncing listeners. The two clicked
 * views are kept in fields so unbind can detach their listeners. unbind clears the activity's view
 * fields and may run only once; a second call throws.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyClientDetailActivity_ViewBinding implements Unbinder {
  private MyClientDetailActivity target;

  private View view2131231248;

  private View view2131230985;

  @UiThread
  public MyClientDetailActivity_ViewBinding(MyClientDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientDetailActivity_ViewBinding(final MyClientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131231248 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view2131230985 = view;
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
    MyClientDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pageIndicatorView = null;
    target.contentVp = null;

    // Removing the listeners means the views no longer hold callbacks into the activity after
    // unbind.
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
  }
}
