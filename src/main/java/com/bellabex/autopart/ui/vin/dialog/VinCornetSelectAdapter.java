/*
 * Binds a list of VinCornetSelectEntity items to rows showing VIN, name, year and a car image
 * loaded with Glide. The list is held by reference, as passed to the constructor, and a null list
 * gives zero rows. A click on a row reports its adapter position through
 * SimpleOnItemClickListener; the owner maps that position back to its own list.
 */
package com.bellabex.autopart.ui.vin.dialog;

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
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;

import java.util.ArrayList;

public class VinCornetSelectAdapter extends RecyclerView.Adapter<VinCornetSelectAdapter.VinCornetSelectViewHolder> {

    private SimpleOnItemClickListener mListener;
    /**
     * Same list object the owner uses to look up the clicked item, so positions match indexes into
     * it.
     */
    private ArrayList<VinCornetSelectEntity> mData;


    public VinCornetSelectAdapter(ArrayList<VinCornetSelectEntity> data) {
        mData = data;
    }
    @NonNull
    @Override
    public VinCornetSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vin_cornet_select, parent, false);
        VinCornetSelectViewHolder viewHolder = new VinCornetSelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VinCornetSelectViewHolder holder, int position) {
        // Called only for positions below getItemCount, so a null list is never indexed.
        VinCornetSelectEntity entity = mData.get(position);
        holder.setUpdateUI(entity);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mData != null ? mData.size() : 0;
    }

    class VinCornetSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView vinNumberTv;
        ImageView carImageIv;
        TextView nameTv;
        TextView yearTv;

        public VinCornetSelectViewHolder(View itemView) {
            super(itemView);
            vinNumberTv = itemView.findViewById(R.id.vin_number_tv);
            carImageIv = itemView.findViewById(R.id.car_image_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            yearTv = itemView.findViewById(R.id.year_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Adapter position can be NO_POSITION (-1) during layout changes; such a click is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // With no listener set, row clicks do nothing.
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        }

        /**
         * Sets all three text fields and reloads the image on every bind, so a recycled row never
         * keeps values from its previous item.
         */
        public void setUpdateUI(VinCornetSelectEntity entity) {
            vinNumberTv.setText(entity.vin);
            nameTv.setText(entity.name);
            yearTv.setText(entity.year);
            // Glide is tied to the image view's context and replaces any load still pending on
            // that view.
            Glide.with(carImageIv.getContext()).load(entity.img).into(carImageIv);
        }
    }

    /**
     * May be set after the adapter is attached; each click reads the current field.
     */
    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }
}
