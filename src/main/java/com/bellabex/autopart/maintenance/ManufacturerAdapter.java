/*
 * Lists part manufacturers, each with a logo and a name, and keeps one of them marked as selected.
 * A tap records the tapped position, reports it to the registered listener and rebinds every row,
 * so onBindViewHolder moves the selected state to the new row. The list given to the constructor
 * is held by reference, so later changes to it appear only after a notify call.
 */
package com.bellabex.autopart.maintenance;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.BrandScreenEntity;

import java.util.List;

/**
 * 搜索，选择配件厂商
 */

public class ManufacturerAdapter extends RecyclerView.Adapter<ManufacturerAdapter.ManufacturerHolder> {

    private List<BrandScreenEntity.ManufacturersBean> mManufacturers;

    public ManufacturerAdapter(List<BrandScreenEntity.ManufacturersBean> manufacturerList) {
        mManufacturers = manufacturerList;
    }

    @Override
    public ManufacturerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_part_screen_manufacturers, parent, false);
        return new ManufacturerHolder(view);
    }

    @Override
    public void onBindViewHolder(ManufacturerHolder holder, int position) {
        BrandScreenEntity.ManufacturersBean manufacturerEntity = mManufacturers.get(position);

        // mSelectedPosition starts at 0, so the first manufacturer shows as selected before any
        // tap.
        holder.itemView.setSelected(mSelectedPosition == position);
        // The placeholder shows until Glide has loaded the logo from manufacturer_url.
        Glide.with(holder.logoIv.getContext()).load(manufacturerEntity.manufacturer_url)
                .placeholder(R.drawable.icon_part_default)
                .into(holder.logoIv);
        holder.nameTv.setText(manufacturerEntity.manufacturer);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data exists.
        return mManufacturers == null ? 0 : mManufacturers.size();
    }

    private int mSelectedPosition;
    private OnItemClickListener mListener;

    class ManufacturerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView logoIv;
        TextView nameTv;

        public ManufacturerHolder(View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.logo_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes; such a click is
            // ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedPosition = adapterPosition;
            // 通知监听器
            if (mListener != null) {
                mListener.onItemClick(adapterPosition);
            }
            // Every row is rebound because both the old and the new selected row must change
            // state, and the old position is not kept anywhere to notify it alone.
            notifyDataSetChanged();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
