/*
 * Renders a row of model titles where at most one is highlighted, with its text selected and its
 * underline visible. The highlighted index is kept in mSelectedPosition, which starts at 0, so the
 * first title is highlighted before any tap.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.model.bean.WornModelBean;

public class ModelTitleAdapter extends SimpleBaseAdapter<WornModelBean, ModelTitleAdapter.ModelTitleViewHolder> {

    private SimpleOnItemClickListener mListener;
    private int mSelectedPosition;

    @NonNull
    @Override
    public ModelTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_title, parent, false);
        return new ModelTitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelTitleViewHolder holder, int position) {
        WornModelBean item = mData.get(position);
        holder.titleTv.setText(item.name);
        // Selection comes from the position alone and is not stored in the bean.
        holder.titleTv.setSelected(position == mSelectedPosition);
        holder.line.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }

    class ModelTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleTv;
        View line;

        public ModelTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            line = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Tapping the title that is already highlighted does nothing, so the listener only
            // hears real changes of selection.
            if (mSelectedPosition == getLayoutPosition()) {
                return;
            }

            mSelectedPosition = getLayoutPosition();
            if (mListener != null) {
                mListener.onItemClick(mSelectedPosition);
            }
            // Every row is rebound because both the old and the new title must change their look;
            // moving from 0 to 2 hides row 0's underline and shows row 2's.
            notifyDataSetChanged();
        }
    }
}
