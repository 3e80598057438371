/*
 * Caches the text views of one retail price row, looked up by id once in the constructor, so an
 * adapter can set type, prices with and without tax, maker, region, stock, provider and remark
 * directly.
 */
package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;

/**
 * 配件零售价格
 */

public class PriceViewHolder extends RecyclerView.ViewHolder {

    public TextView partTypeTv;
    /**
     * These two tax price fields are TextViews like the rest, despite lacking the Tv suffix.
     */
    public TextView priceExclusiveTax;
    public TextView manufacturersTv;
    public TextView priceIncludingTax;
    public TextView remarkTv;
    public TextView priceTv;
    public TextView regionTv;
    public TextView inventoryTv;
    public TextView facilitatorTv;

    public PriceViewHolder(View itemView) {
        super(itemView);
        partTypeTv = itemView.findViewById(R.id.part_type_tv);
        priceExclusiveTax = itemView.findViewById(R.id.price_exclusive_tax);
        manufacturersTv = itemView.findViewById(R.id.manufacturers_tv);
        priceIncludingTax = itemView.findViewById(R.id.price_including_tax);
        remarkTv = itemView.findViewById(R.id.remark_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
        regionTv = itemView.findViewById(R.id.region_tv);
        inventoryTv = itemView.findViewById(R.id.inventory_tv);
        facilitatorTv = itemView.findViewById(R.id.facilitator_tv);
    }
}
