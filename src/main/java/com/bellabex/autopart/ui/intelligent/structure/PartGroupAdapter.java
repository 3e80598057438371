/*
 * Shows part groups as image tiles with a code and a name, and marks one tile as selected.
 * mSelectedPosition starts at 0, so the first row binds as selected until a click changes it. A
 * click records the new position, clears the selection on every attached row, and selects the
 * clicked one directly without rebinding. It then reports the position to the listener.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.model.bean.VinSearchPartsEntity;

import java.util.ArrayList;

/**
 * 零件组适配器
 */
public class PartGroupAdapter extends RecyclerView.Adapter<PartGroupAdapter.PartGroupViewHolder> {

    private ArrayList<VinSearchPartsEntity.PartsBean> mData;
    private SimpleOnItemClickListener mListener;
    /**
     * Defaults to 0, so the first row shows as selected before any click. setData does not reset
     * it, so a new list keeps the old index.
     */
    private int mSelectedPosition;

    public ArrayList<VinSearchPartsEntity.PartsBean> getData() {
        return mData;
    }

    public void setData(ArrayList<VinSearchPartsEntity.PartsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group, parent, false);
        return new PartGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartGroupViewHolder holder, int position) {
        VinSearchPartsEntity.PartsBean part = mData.get(position);
        String url = part.url;
        // Glide shows the default part icon while the image loads or when the url is null.
        Glide.with(holder.partIv.getContext())
                .load(url)
                .placeholder(R.drawable.icon_part_default)
                .into(holder.partIv);
        holder.midTv.setText(part.mid);
        holder.nameTv.setText(part.subgroupname);

        // Recycled views are reset here as well, so a view that held the old selection is cleared
        // when rebound.
        holder.itemView.setSelected(mSelectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class PartGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView partIv;
        TextView midTv;
        TextView nameTv;

        public PartGroupViewHolder(View view) {
            super(view);
            partIv = view.findViewById(R.id.part_iv);
            midTv = view.findViewById(R.id.mid_tv);
            nameTv = view.findViewById(R.id.name_tv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is recorded even when no listener is set, but the selection is only
            // redrawn on screen when a listener exists.
            mSelectedPosition = position;
            if (mListener != null) {
                ((ViewGroup) itemView.getParent()).dispatchSetSelected(false);
                itemView.setSelected(true);
                mListener.onItemClick(position);
            }
        }
    }

    public void setOnItemClick(SimpleOnItemClickListener listener) {
        mListener = listener;
    }
}
