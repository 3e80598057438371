/*
 * Lists FlightsBean names using the item_insurance row and reports taps to the listener given at
 * construction. The items are the inherited mData from SimpleBaseAdapter. Each holder turns a
 * click into onItemClick with the row position and its bean.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.FlightsBean;

/**
 * Flights of one logistics company, each shown by name; a tap reports the flight.
 */
public class SelectedLogisticsFlightsAdapter extends SimpleBaseAdapter<FlightsBean, SelectedLogisticsFlightsAdapter.FlightsViewHolder> {
    private OnItemClickListener mListener;

    /**
     * The listener may be null, in which case taps do nothing.
     */
    public SelectedLogisticsFlightsAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public FlightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new FlightsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightsViewHolder holder, int position) {
        // Only the name is bound; these rows have no selected state.
        holder.tvName.setText(mData.get(position).name);
    }

    class FlightsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public FlightsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while a layout change is pending, and mData.get(-1) would
            // throw, so such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FlightsBean bean);
    }
}
