/*
 * Feeds a RecyclerView of part pictures, one row per PartSearchBean, showing the image at its url
 * and its label. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. A tap
 * anywhere on a row reports the row's position and bean to the listener set through
 * setOnItemClickListener.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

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
import com.bellabex.autopart.model.bean.PartSearchBean;

/**
 * 配件图片适配器
 */

public class ModelPartImgAdapter extends SimpleBaseAdapter<PartSearchBean, ModelPartImgAdapter.PartImgViewHolder> {

    @NonNull
    @Override
    public PartImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView.
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_img, parent, false);
        return new PartImgViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(PartImgViewHolder holder, int position) {
        PartSearchBean bean = mData.get(position);
        // The default icon shows while the image loads. Because Glide is bound to the ImageView,
        // it also replaces the earlier request when a holder is reused for another row.
        Glide.with(holder.ivPart).load(bean.url).placeholder(R.drawable.icon_part_default).into(holder.ivPart);
        holder.tvName.setText(bean.label);
    }

    class PartImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivPart;

        TextView tvName;

        public PartImgViewHolder(View itemView) {
            super(itemView);
            ivPart = itemView.findViewById(R.id.iv_part);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects later inserts or removals; it can
            // be NO_POSITION (-1) during a layout change, and a tap then is ignored.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }

    /**
     * Null until set, and taps are dropped while it is null.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PartSearchBean bean);
    }
}
