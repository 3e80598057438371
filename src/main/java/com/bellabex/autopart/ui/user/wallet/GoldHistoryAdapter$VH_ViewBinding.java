/*
 * Fills the six TextView fields of a GoldHistoryAdapter row holder from its item view and sets
 * them to null on unbind. The holder's constructor reaches it through ButterKnife.bind, so every
 * id must exist in item_gold_history or the lookup throws when the row is created.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class GoldHistoryAdapter$VH_ViewBinding implements Unbinder {
    private GoldHistoryAdapter.VH target;

    public GoldHistoryAdapter$VH_ViewBinding(GoldHistoryAdapter.VH target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GoldHistoryAdapter.VH target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMoney = null;
        target.tvShop = null;
        target.tvSurplus = null;
        target.tvVin = null;
        target.tvTime = null;
    }
}
