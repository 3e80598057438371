/*
 * Binds one seller's goods rows on the order confirmation screen. onCreateViewHolder inflates the
 * child row layout, and onBindViewHolder passes the item at that position to the holder's
 * updateUi, which fills in the image, name, part number, quality, inventory tag and a price picked
 * by the adapter-wide tax flag.
 */
package com.bellabex.autopart.ui.order.create;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.ui.inquiry.create.PartInputAdapter;

public class ChildGoodsAdapter extends SimpleBaseAdapter<ShoppingCarBean2.DataBean.GoodsBean, ChildGoodsAdapter.QuoteViewHolder> {
    private PartInputAdapter.OnItemClickListener mListener;
    /**
     * One flag for the whole adapter, read at bind time, so rows that are already bound keep their
     * old price and tag until they are bound again.
     */
    private boolean tax;

    public void setTax(boolean tax) {
        this.tax = tax;
    }

    public void setListener(PartInputAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confirm_order_goods_child, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position) {
        // mData is the list held by SimpleBaseAdapter; position must be inside its bounds.
        ShoppingCarBean2.DataBean.GoodsBean bean = mData.get(position);
        holder.updateUi(bean);
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvPartName;
        TextView tvOE;
        TextView tvQuality;
        TextView tvTag;
        TextView tvTaxTag;
        TextView tvPrice;
        TextView tvGoodsNumber;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvPartName = itemView.findViewById(R.id.tv_part_name);
            tvOE = itemView.findViewById(R.id.tv_OE);
            tvQuality = itemView.findViewById(R.id.tv_quality);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvTaxTag = itemView.findViewById(R.id.tv_tax_tag);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvGoodsNumber = itemView.findViewById(R.id.tv_goods_number);
        }

        public void updateUi(ShoppingCarBean2.DataBean.GoodsBean bean) {
            Glide.with(ivImage).load(bean.getImg()).into(ivImage);

            tvPartName.setText(bean.part_name);
            tvOE.setText(bean.pid);
            tvQuality.setText(bean.show);

            // The inventory tag is hidden when inventory is null or empty, and shown with its text
            // otherwise.
            tvTag.setVisibility(TextUtils.isEmpty(bean.inventory) ? View.GONE : View.VISIBLE);
            tvTag.setText(bean.inventory);

            tvTaxTag.setText(tax ? "含税" : "不含税");
            // Shows the tax-inclusive or tax-exclusive value according to the same flag; joining
            // it to an empty string turns a double such as 12.5 into "12.5".
            tvPrice.setText("" + (tax ? bean.tax : bean.no_tax));
            // Quantity gets an x prefix, so 3 is shown as "x3".
            tvGoodsNumber.setText("x" + bean.number);
        }
    }
}
