/*
 * Binds a list of VIN history entries to rows that show the VIN, name, year and a Glide-loaded
 * image, and turns row taps into adapter positions for a SimpleOnItemClickListener. The
 * constructor keeps the caller's list by reference, so a caller indexing it with the reported
 * position sees the same order the rows show. Each holder registers itself as its row's click
 * handler once, when it is created.
 */
package com.bellabex.autopart.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;
import com.bellabex.autopart.ui.listener.SimpleOnItemClickListener;

import java.util.ArrayList;

/**
 * VIN标识牌历史记录的Adapter
 */

public class VinCornetSelectAdapter extends RecyclerView.Adapter<VinCornetSelectAdapter.VinCornetSelectViewHolder> {

    /**
     * May be null; getItemCount then reports zero and nothing is bound.
     */
    private ArrayList<VinCornetSelectEntity> mData;
    /**
     * Set after construction through setOnItemClickListener; taps made while it is null are
     * dropped.
     */
    private SimpleOnItemClickListener mListener;

    public VinCornetSelectAdapter(ArrayList<VinCornetSelectEntity> data) {
        mData = data;
    }

    @Override
    public VinCornetSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VinCornetSelectViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_vin_cornet_select, parent, false));
    }

    @Override
    public void onBindViewHolder(VinCornetSelectViewHolder holder, int position) {
        // Holders are reused, so every bind rewrites all four views instead of relying on their
        // earlier contents.
        holder.setUpdateUI(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class VinCornetSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView vinNumberTv;
        ImageView carImageIv;
        TextView nameTv;
        TextView yearTv;

        public VinCornetSelectViewHolder(View itemView) {
            super(itemView);
            vinNumberTv = (TextView) itemView.findViewById(R.id.vin_number_tv);
            carImageIv = (ImageView) itemView.findViewById(R.id.car_image_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            yearTv = (TextView) itemView.findViewById(R.id.year_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Can be RecyclerView.NO_POSITION (-1) if clicked while the item is being removed or
            // rebound; such taps are ignored, since listeners index with it directly.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        }

        /**
         * Glide is tied to the ImageView's context, and starting a new load on a recycled row
         * cancels the request left from the row's previous entry.
         */
        public void setUpdateUI(VinCornetSelectEntity entity) {
            vinNumberTv.setText(entity.vin);
            nameTv.setText(entity.name);
            yearTv.setText(entity.year);
            Glide.with(carImageIv.getContext())
                    .load(entity.img)
                    .into(carImageIv);
        }
    }

    /**
     * Holders read mListener when a click happens, so a listener set after rows are bound still
     * takes effect.
     */
    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }

}
