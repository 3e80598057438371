/*
 * Finds the list, status layout and swipe-refresh views of a ClientInquiryFragment under the given
 * root and stores them on the fragment's fields. unbind sets those fields back to null and may be
 * called only once.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.LMRecyclerView;

public class ClientInquiryFragment_ViewBinding implements Unbinder {
  private ClientInquiryFragment target;

  @UiThread
  public ClientInquiryFragment_ViewBinding(ClientInquiryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type.
    target.clientRv = Utils.findRequiredViewAsType(source, R.id.client_rv, "field 'clientRv'", LMRecyclerView.class);
    target.contentDsl = Utils.findRequiredViewAsType(source, R.id.content_dsl, "field 'contentDsl'", DataStatusLayout.class);
    target.clientSrl = Utils.findRequiredViewAsType(source, R.id.client_srl, "field 'clientSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInquiryFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientRv = null;
    target.contentDsl = null;
    target.clientSrl = null;
  }
}
