/*
 * Shows a list of goods quotes as rows with quality, stock tag, tax-inclusive price, tax-exclusive
 * price and seller name. Taps on each row's add-to-cart icon and seller name go to a listener of
 * PartInputAdapter's OnItemClickListener type. onBindViewHolder fills each row from mData and
 * gives the last row a different background. The view holder looks up the tapped row's position
 * and item at click time, then calls the matching listener method.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.GoodsSearchBean;
import com.bellabex.autopart.util.UiUtil;

public class ChildQuoteAdapter extends SimpleBaseAdapter<GoodsSearchBean, ChildQuoteAdapter.QuoteViewHolder> {
    /**
     * Optional; while unset, taps on the cart icon and the seller name do nothing.
     */
    private PartInputAdapter.OnItemClickListener mListener;

    public void setListener(PartInputAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_quality_fast, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
        // The last row gets the bottom-rounded drawable and every other row the flat tint, so the
        // list ends in a rounded edge. For example, with 3 items, position 2 gets the drawable and
        // positions 0 and 1 get the colour. Both branches set a background because holders are
        // reused across positions, and a holder that was once last must lose its rounded drawable.
        if (position == mData.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_red_0a_bottom_corner10);
        } else {
            holder.itemView.setBackgroundColor(UiUtil.getColor(R.color.color_0A1890FF));
        }
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvQuality;
        TextView tvTag;
        TextView tvTariffPrice;
        TextView tvNoTariffPrice;
        TextView tvShop;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuality = itemView.findViewById(R.id.tv_quality);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvTariffPrice = itemView.findViewById(R.id.tv_tariff_price);
            tvNoTariffPrice = itemView.findViewById(R.id.tv_no_tariff_price);
            tvShop = itemView.findViewById(R.id.tv_shop);
            // Both clickable children share this holder as their listener; onClick tells them
            // apart by view id.
            itemView.findViewById(R.id.iv_add_cart).setOnClickListener(this);
            tvShop.setOnClickListener(this);
        }

        public void updateUi(GoodsSearchBean data) {
            tvQuality.setText(data.show);
            tvTag.setText(data.inventory);
            tvTariffPrice.setText(data.tax);
            // Prefixes the no_tax value with the Chinese label for "tax excluded" and a yen sign,
            // while the tax value is shown as-is.
            tvNoTariffPrice.setText("不含税¥" + data.no_tax);
            tvShop.setText(data.seller_name);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not tied to a data row at this moment, for example
            // right after its item was removed, so indexing mData with it would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GoodsSearchBean data = mData.get(position);
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_add_cart:
                        mListener.onAddCart(position, data, v);
                        break;
                    case R.id.tv_shop:
                        mListener.onContactShops(position, data);
                        break;
                }
            }
        }
    }

}
