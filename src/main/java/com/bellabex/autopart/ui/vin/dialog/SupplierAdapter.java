/*
 * Lists suppliers by alias, with each one's selection kept in its SupplierBean's isSelected. A tap
 * on the name flips it, refreshes that row and reports the position. The all/none checks and
 * selectedAll walk the same beans, so the caller's list holds the current choice.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.SupplierBean;

import java.util.ArrayList;

/**
 * The suppliers of the supplier bottom sheet; a tap flips one supplier's selection in its bean.
 */
public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.SupplierViewHolder> {
    /**
     * Starts as an empty list, so the checks work before setData; with no suppliers, isAllSelected
     * and isEmptySelected are both true.
     */
    private ArrayList<SupplierBean> mData = new ArrayList<>();
    private OnItemListener mListener;

    public void setData(ArrayList<SupplierBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemListener listener) {
        mListener = listener;
    }

    public boolean isAllSelected() {
        for (SupplierBean bean : mData) {
            if (!bean.isSelected) return false;
        }
        return true;
    }

    public boolean isEmptySelected() {
        for (SupplierBean bean : mData) {
            if (bean.isSelected) return false;
        }
        return true;
    }

    public void selectedAll(boolean selected) {
        for (SupplierBean bean : mData) {
            bean.isSelected = selected;
        }
        // Every row is refreshed, since any of them may have changed.
        notifyDataSetChanged();
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position) {
        SupplierBean bean = mData.get(position);
        holder.tvName.setText(bean.alias);
        holder.tvName.setSelected(bean.isSelected);
        // Only the name view carries the listener, not the whole item view.
        holder.tvName.setOnClickListener(v -> {
            bean.isSelected = !bean.isSelected;
            notifyItemChanged(position);
            if (mListener != null) mListener.onItemSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemListener {
        void onItemSelected(int position);
    }

    static class SupplierViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        SupplierViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
