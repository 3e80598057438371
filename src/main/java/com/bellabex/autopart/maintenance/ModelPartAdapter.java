/*
 * Shows vehicle-model parts as rows of image, name and reference price, and reports a tapped row
 * with its entity to a single listener. setData swaps the whole list and redraws it, and
 * getItemCount treats a null list as empty.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.CarModelPartEntity;

import java.util.List;

public class ModelPartAdapter extends RecyclerView.Adapter<ModelPartAdapter.PartVH> {
    private List<CarModelPartEntity> mData;

    public void setData(List<CarModelPartEntity> entities) {
        mData = entities;
        // The whole list is redrawn because the new list can differ in any row. The list is held
        // by reference, not copied.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_part, parent, false);
        return new PartVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartVH holder, int position) {
        CarModelPartEntity entity = mData.get(position);
        holder.partNameTv.setText(entity.name);
        holder.priceTv.setText("参考价格：¥" + entity.price);
        Glide.with(holder.partIv.getContext()).load(entity.img).placeholder(R.drawable.icon_part_default)
                .into(holder.partIv);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private OnItemClickListener mListener;

    class PartVH extends RecyclerView.ViewHolder {

        ImageView partIv;
        TextView partNameTv;
        TextView priceTv;

        public PartVH(View itemView) {
            super(itemView);
            partIv = itemView.findViewById(R.id.part_iv);
            partNameTv = itemView.findViewById(R.id.part_name_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so it
                    // matches the row after insertions or removals. NO_POSITION (-1) means the row
                    // is being laid out or removed, and such a click is dropped.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The entity comes from the list current at click time, even when setData has
                    // replaced the list since the row was bound.
                    CarModelPartEntity entity = mData.get(adapterPosition);
                    if (mListener != null) {
                        mListener.onClick(adapterPosition, entity);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, CarModelPartEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
