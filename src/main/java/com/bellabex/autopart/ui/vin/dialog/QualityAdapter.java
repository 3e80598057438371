/*
 * Lists named choices whose on/off state lives in each QualityBean's isSelected. A row tap flips
 * one choice and selectedAll sets every choice. isAllSelected and isEmptySelected scan the same
 * beans, so the caller's list, shared by reference, holds the current ticks.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.QualityBean;

import java.util.ArrayList;

/**
 * A list of choices (qualities, or maintenance parts) each ticked on or off; the ticks live in the
 * beans' isSelected, so the caller reads the choice from its own list.
 */
public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied; null until setData, and then no rows are shown.
     */
    private ArrayList<QualityBean> mData;
    private OnItemListener mListener;

    public interface OnItemListener {
        void onItemSelected(int position);
    }

    public void setData(ArrayList<QualityBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemListener listener) {
        mListener = listener;
    }

    public boolean isAllSelected() {
        // With no list, nothing counts as all selected while isEmptySelected returns true; an
        // empty non-null list is both all and none selected.
        if (mData == null) return false;
        for (QualityBean bean : mData) {
            if (!bean.isSelected) return false;
        }
        return true;
    }

    public boolean isEmptySelected() {
        if (mData == null) return true;
        for (QualityBean bean : mData) {
            if (bean.isSelected) return false;
        }
        return true;
    }

    public void selectedAll(boolean selected) {
        if (mData == null) return;
        for (QualityBean bean : mData) {
            bean.isSelected = selected;
        }
        // A full refresh, since every row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QualityBean bean = mData.get(position);
        holder.tvName.setText(bean.alias);
        holder.tvName.setSelected(bean.isSelected);
        holder.itemView.setOnClickListener(v -> {
            // The bean is flipped first, so the rebind and the listener both see the new state.
            bean.isSelected = !bean.isSelected;
            notifyItemChanged(holder.getAdapterPosition());
            if (mListener != null) {
                mListener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
