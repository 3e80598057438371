/*
 * Holds a section title and a car filter label. A tap on the label is passed on to the listener's
 * onShowFilter.
 */
package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.maintenance.PartDetailAdapter;

/**
 * 标题及车型筛选
 */

public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView titleTv;
    public TextView carFilterTv;
    private PartDetailAdapter.OnPartClickListener mListener;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.title_tv);
        carFilterTv = itemView.findViewById(R.id.car_filter_tv);
        carFilterTv.setOnClickListener(this);
    }

    /**
     * The adapter supplies the listener after creating the holder; until then taps are ignored.
     */
    public void setOnFilterClickListener(PartDetailAdapter.OnPartClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a tap on the filter label does nothing.
        if (mListener != null) {
            mListener.onShowFilter();
        }
    }
}
