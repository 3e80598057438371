/*
 * Shows each history entry's VIN and title, and passes the tapped entry to the caller's listener.
 * The list given to setData is used as it is, and a null list shows no rows.
 */
package com.bellabex.autopart.ui.vin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinHistoryBean;

import java.util.List;

/**
 * The VINs looked up before, newest last as the server keeps them; a tap hands the entry back.
 */
public class VinHistoryAdapter extends RecyclerView.Adapter<VinHistoryAdapter.ViewHolder> {
    private List<VinHistoryBean> mData;
    private OnHistoryClickListener mListener;

    public interface OnHistoryClickListener {
        void onHistoryClick(VinHistoryBean data);
    }

    public void setData(List<VinHistoryBean> data) {
        // The caller's list is kept by reference, so later changes to it need another setData
        // before they show.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vin_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VinHistoryBean bean = mData.get(position);
        holder.tvVin.setText(bean.vin);
        holder.tvTitle.setText(bean.title);
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onHistoryClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData runs, mData is null and the list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVin;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvVin = itemView.findViewById(R.id.tv_vin);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
