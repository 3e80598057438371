/*
 * Holds the breadcrumb labels of the series picker and turns a tap on one into a step back.
 * addData appends a label as the user drills down. A tap trims the list to the labels before the
 * tapped one, then passes the tapped position to the listener so it can show that level.
 */
package com.bellabex.autopart.ui.vin.model.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.base.SimpleOnItemClickListener;

import java.util.ArrayList;

public class BrandTitleAdapter extends SimpleBaseAdapter<String, BrandTitleAdapter.TitleViewHolder> {

    private SimpleOnItemClickListener mListener;


    /**
     * Creates the list on first use when the base adapter's list is still null.
     */
    public void addData(String brandModelBean) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(brandModelBean);
        notifyDataSetChanged();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_more_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        String brandModelBean = mData.get(position);
        holder.tvTitle.setText(brandModelBean);
    }

    public void setListener(SimpleOnItemClickListener listener) {
        this.mListener = listener;
    }


    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the item is being removed or the data is not laid
                // out yet; such taps are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Keeps labels 0 to position-1; for example, with [A, B, C] a tap on B (position
                // 1) leaves [A] and the listener gets 1. This trim happens only when a listener is
                // set.
                mData = mData.subList(0, position);
                mListener.onItemClick(position);
                notifyDataSetChanged();
            }
        }
    }

}
