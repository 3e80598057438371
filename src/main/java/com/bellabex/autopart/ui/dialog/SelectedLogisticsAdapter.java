/*
 * Lists InsuranceBean names as logistics rows with a single selection, tracked by position. A row
 * tap toggles mSelectedPosition and redraws all rows. Binding shows the check icon on the row at
 * that position, and getSelectedData reads the pick back for the dialog.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.InsuranceBean;

import java.util.List;

/**
 * Logistics companies with a check mark on the one picked; tapping the picked row again clears it.
 */
public class SelectedLogisticsAdapter extends RecyclerView.Adapter<SelectedLogisticsAdapter.LogisticsViewHolder> {
    private List<InsuranceBean> mData;
    /**
     * -1 means nothing picked; getSelectedData then returns null.
     */
    private int mSelectedPosition = -1;

    /**
     * The bounds check also covers a list that setData replaced with fewer items, since setData
     * leaves mSelectedPosition unchanged.
     */
    public InsuranceBean getSelectedData() {
        if (mSelectedPosition >= 0 && mData != null && mSelectedPosition < mData.size()) {
            return mData.get(mSelectedPosition);
        }
        return null;
    }

    public void setData(List<InsuranceBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new LogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).name);
        // Every other row gets 0, which clears an icon left over on a recycled view.
        holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, mSelectedPosition == position ? R.drawable.icon_duihao : 0, 0);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class LogisticsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Tapping position 2 twice gives 2 and then -1. getAdapterPosition can return
            // NO_POSITION (-1) during a layout change, and that simply clears the pick.
            mSelectedPosition = mSelectedPosition == position ? -1 : position;
            // A full refresh is needed because the previously checked row must lose its icon as
            // well.
            notifyDataSetChanged();
        }
    }
}
