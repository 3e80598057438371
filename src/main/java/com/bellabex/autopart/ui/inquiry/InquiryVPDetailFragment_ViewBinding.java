/*
 * Looks up the fragment's no-data layout, refresh layout and list view in a given root view and
 * stores them in the fragment's fields. unbind later clears those fields, and can run only once
 * after the constructor.
 */
package com.bellabex.autopart.ui.inquiry;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquiryVPDetailFragment_ViewBinding implements Unbinder {
  private InquiryVPDetailFragment target;

  public InquiryVPDetailFragment_ViewBinding(InquiryVPDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout without these ids fails here.
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryVPDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodata = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
