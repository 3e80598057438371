/*
 * Shows the list of selected car-model parts in a RecyclerView, one row per part, with its label
 * and an optional standard label in full-width brackets. setData replaces the whole list and
 * redraws. A single click handler in each row reports either a row click or a delete click to the
 * registered listener, telling them apart by the id of the clicked view.
 */
package com.bellabex.autopart.ui.intelligent;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;

import java.util.List;

public class SelectedPartDetailAdapter extends RecyclerView.Adapter<SelectedPartDetailAdapter.PartVH> {

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * show only after setData or a notify call.
     */
    private List<CarModelPartDetailEntity> mData;
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public PartVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintain_part_selectrd, parent, false);
        return new PartVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PartVH holder, int position) {
        holder.updateUi(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData == null || mData.isEmpty() ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }

    /**
     * Redraws every row because there is no information about which items changed.
     */
    public void setData(List<CarModelPartDetailEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class PartVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvAlias;

        public PartVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            itemView.setOnClickListener(this);
            // The row and its delete area share this handler; onClick separates them by view id.
            itemView.findViewById(R.id.delete_fl).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int pos = getAdapterPosition();
                // NO_POSITION happens while the item is being removed or has not been laid out
                // yet, and mData.get would fail on it.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                CarModelPartDetailEntity entity = mData.get(pos);
                if (v.getId() != R.id.delete_fl) {
                    mListener.onItemClick(pos, entity);
                } else {
                    mListener.onDeleteClick(pos, entity);
                }
            }
        }

        public void updateUi(CarModelPartDetailEntity entity) {
            tvName.setText(entity.label);
            if (!TextUtils.isEmpty(entity.standard_label)) {
                String alias = "（" + entity.standard_label + "）";
                tvAlias.setText(alias);
            } else {
                // Clearing the alias stops a recycled holder from showing the previous part's
                // alias.
                tvAlias.setText(null);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, CarModelPartDetailEntity entity);

        void onDeleteClick(int pos, CarModelPartDetailEntity entity);
    }
}
