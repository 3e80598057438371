/*
 * Lists 3D model part labels with their part numbers in a RecyclerView and reports taps on a row
 * through OnItemClickListener. setData swaps in a new list and redraws every row, and each row
 * shows the label prefixed by its position label when there is one.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.Chassis3DLabelEntity;

import java.util.List;

public class StereoPartAdapter extends RecyclerView.Adapter<StereoPartAdapter.PartViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound before data
     * arrives.
     */
    private List<Chassis3DLabelEntity> mData;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {

        /**
         * Receives the tapped row's adapter position and the entity at that position.
         */
        void onQueryClick(int position, Chassis3DLabelEntity entity);
    }

    @NonNull
    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_3d_model_part, parent, false);
        return new PartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, int position) {
        Chassis3DLabelEntity entity = mData.get(position);
        String nameTv = "";
        // An empty or null position_label shows only label; otherwise the two are joined with a
        // hyphen, so "Front" and "Brake" give "Front-Brake".
        if (TextUtils.isEmpty(entity.position_label)) {
            nameTv = entity.label;
        } else {
            nameTv = entity.position_label + "-" + entity.label;
        }
        holder.nameTv.setText(nameTv);
        holder.partNumberTv.setText(entity.pidStr);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setData(List<Chassis3DLabelEntity> data) {
        // Holds the caller's list itself and rebinds every row at once, with no per-item change
        // animation.
        this.mData = data;
        notifyDataSetChanged();
    }

    class PartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameTv;
        TextView partNumberTv;

        public PartViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            partNumberTv = itemView.findViewById(R.id.part_number_tv);
            // The holder is its own click listener, so one listener object serves its row for the
            // holder's whole lifetime.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION, -1, while the list is being updated, so a tap
            // then is ignored.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onQueryClick(position, mData.get(position));
            }
        }
    }
}
