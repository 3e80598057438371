/*
 * Shows a list of strings and keeps one chosen string in the public field mSelectedBean, which
 * ReturnsBottomSheetDialog reads on save. The choice is matched by text, not by position, so equal
 * strings are all marked together. A tap always selects and never clears.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;

import java.util.List;

/**
 * 退货原因 adapter
 */

public class ReturnsAdapter extends RecyclerView.Adapter<ReturnsAdapter.QualityViewHolder> {
    /**
     * Public so the dialog can read it. It is null until the first tap and this class never resets
     * it.
     */
    public String mSelectedBean;
    private List<String> mData;

    public ReturnsAdapter() {
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        String bean = mData.get(position);
        holder.tvName.setText(bean);
        // The else branch removes a drawable that a recycled view may still carry from another
        // row.
        if (TextUtils.equals(bean, mSelectedBean))
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        else holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setData gives a non-null list.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<String> list) {
        mData = list;
        notifyDataSetChanged();
    }

    class QualityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Replaces any earlier choice. Tapping the chosen row again keeps it chosen.
            mSelectedBean = mData.get(position);
            notifyDataSetChanged();
        }
    }
}
