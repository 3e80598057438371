/*
 * Shows at most the first two parts of one order in a nested list. A tap on any part is reported
 * as a single callback without arguments, leaving the enclosing row to work out which order was
 * tapped. Data is replaced as a whole through setData, which redraws every row.
 */
package com.bellabex.autopart.ui.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderListBean;

import java.util.List;

public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.OrderViewHolder> {

    /**
     * Null until setData runs; getItemCount treats that as zero rows.
     */
    private List<OrderListBean.OrderListContentBean.PartsListBean> mData;
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child, parent, false);
        return new OrderChildAdapter.OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The argument must not be null. Longer lists are cut to their first two entries, so 5 parts
     * give 2 rows; subList returns a view backed by the caller's list, not a copy.
     */
    public void setData(List<OrderListBean.OrderListContentBean.PartsListBean> data) {
        if (data.size() > 2) {
            mData = data.subList(0, 2);
        } else {
            mData = data;
        }
        // The old and new lists are not compared, so every row is redrawn.
        notifyDataSetChanged();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName;
        TextView tvPrice;
        TextView tvOe;
        TextView tvNumber;
        TextView tvQuality;
        TextView tvTag;
        TextView tvStatus;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOe = itemView.findViewById(R.id.tv_oe);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvQuality = itemView.findViewById(R.id.tv_quality);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvStatus = itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(this);
        }

        public void updateUi(OrderListBean.OrderListContentBean.PartsListBean bean) {
            tvName.setText(bean.part_name);
            tvPrice.setText("¥" + bean.price);
            tvOe.setText(bean.pid);
            tvNumber.setText("x" + bean.parts_num);
            tvQuality.setText(bean.show);
            // The tag and status views are hidden when their text is null or empty and shown
            // otherwise, so a recycled row never keeps a previous part's visibility.
            tvTag.setVisibility(TextUtils.isEmpty(bean.inventory) ? View.GONE : View.VISIBLE);
            tvTag.setText(bean.inventory);
            tvStatus.setText(bean.status_str);
            if (TextUtils.isEmpty(bean.status_str)) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Fires only when a listener was set; OrderAdapter's body holder sets one in its
                // constructor.
                mListener.onClick();
            }
        }
    }


    public interface OnItemClickListener {

        /**
         * 配件项点击
         *
         */
        void onClick();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
