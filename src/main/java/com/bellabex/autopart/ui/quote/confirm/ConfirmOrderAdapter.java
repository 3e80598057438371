/*
 * Shows each quoted part of the order as one row with its name, part type, quantity and unit
 * price. Rows come from the mData list held by SimpleBaseAdapter. Each inflated row gets a
 * ViewHolder that finds its four text views once and reuses them on every bind.
 */
package com.bellabex.autopart.ui.quote.confirm;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.QuoteBean;

public class ConfirmOrderAdapter extends SimpleBaseAdapter<QuoteBean.QuotePartBean, ConfirmOrderAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_part, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuoteBean.QuotePartBean partBean = mData.get(position);
        holder.nameTv.setText(partBean.name);
        holder.typeTv.setText(partBean.parttype);
        // The quantity is prefixed with x, so num 3 shows x3. The price gets a ¥ and a space, as
        // in ¥ 12.5.
        holder.numTv.setText("x" + partBean.num);
        holder.priceTv.setText("¥ " + partBean.unit_price);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameTv;
        private final TextView typeTv;
        private final TextView priceTv;
        private final TextView numTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            numTv = itemView.findViewById(R.id.num_tv);
        }
    }
}
