/*
 * Lists the commodities of an order, one row per part, with name, unit price, type and quantity. A
 * row's after-sale section is shown only when the order status given to setStatus is 4 and the
 * part's after_sale_status is not 2. Taps on after_tv reach the listener with the row position and
 * bean. updateUi reads mStatus each time it fills a row, so setStatus must be called before rows
 * bind.
 */
package com.bellabex.autopart.ui.order.detail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.OrderBean;

public class OrderDetailPartAdapter extends SimpleBaseAdapter<OrderBean.CommodityListBean,OrderDetailPartAdapter
        .OrderPartViewHolder> {

    /**
     * Order status read on every row bind; changing it does not rebind rows already on screen.
     */
    private int mStatus;

    public void setStatus(int status) {
        mStatus = status;
    }

    @NonNull
    @Override
    public OrderDetailPartAdapter.OrderPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_part,
                parent, false);
        return new OrderDetailPartAdapter.OrderPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailPartAdapter.OrderPartViewHolder holder, int position) {
        // mData is the list held by SimpleBaseAdapter; each row shows the bean at its position.
        holder.updateUi(mData.get(position));
    }

    /**
     * A non-static inner class, so each row can read the adapter's mStatus, mData and mListener.
     */
    class OrderPartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        View afterLl;
        TextView nameTv;
        TextView priceTv;
        TextView typeTv;
        TextView numTv;
        TextView afterTv;
        View afterHintTv;

        public OrderPartViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            numTv = itemView.findViewById(R.id.num_tv);
            afterTv = itemView.findViewById(R.id.after_tv);
            this.afterHintTv = itemView.findViewById(R.id.after_hint_tv);
            afterLl = itemView.findViewById(R.id.after_ll);
            // Only after_tv reacts to taps; the rest of the row gets no listener here.
            afterTv.setOnClickListener(this);
        }

        public void updateUi(OrderBean.CommodityListBean bean){
            nameTv.setText(bean.name);
            // Prefixes are added to the raw values, e.g. unit_price 25 and num 2 show as ¥25 and
            // x2.
            priceTv.setText("¥"+bean.unit_price);
            typeTv.setText(bean.parttype);
            numTv.setText("x"+bean.num);

            // Both conditions must hold: mStatus 4 with after_sale_status 0 or 1 shows the
            // section, while after_sale_status 2 or any other order status hides it. Each branch
            // sets visibility so a recycled row is reset.
            if(bean.after_sale_status != 2 && mStatus == 4){
                afterLl.setVisibility(View.VISIBLE);
                // The hint is shown only for a part whose status is 1 and hidden otherwise, so a
                // recycled holder does not keep it showing.
                if(bean.after_sale_status == 1){
                    afterHintTv.setVisibility(View.VISIBLE);
                }else{
                    afterHintTv.setVisibility(View.GONE);
                }
            }else{
                afterLl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The adapter position can be NO_POSITION while the list is changing; such taps are
            // ignored.
            int position = getAdapterPosition();
            if(mListener != null && position != RecyclerView.NO_POSITION){
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the row position and its commodity bean when after_tv is tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,OrderBean.CommodityListBean bean);
    }
}
