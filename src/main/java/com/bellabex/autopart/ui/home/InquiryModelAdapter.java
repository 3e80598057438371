/*
 * A RecyclerView adapter that shows each InquiryModelBean in SimpleBaseAdapter's mData as a
 * Glide-loaded image with a title. It reports taps to an optional listener with the position and
 * the bean.
 */
package com.bellabex.autopart.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.InquiryModelBean;

/**
 * 询价车型列表
 */
public class InquiryModelAdapter extends SimpleBaseAdapter<InquiryModelBean, InquiryModelAdapter.ModelViewHolder> {
    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ModelViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_inquiry_model, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder modelViewHolder, int i) {
        // The position i indexes mData directly, so mData must match the count the adapter
        // reports.
        modelViewHolder.updateUi(mData.get(i));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, InquiryModelBean bean);
    }

    /**
     * This is optional; while it is null, taps are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView modelIv;
        TextView modelTv;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            modelIv = itemView.findViewById(R.id.model_iv);
            modelTv = itemView.findViewById(R.id.model_tv);

            // The holder is its own click listener, set once when the view is created. A recycled
            // holder reads its current position at tap time instead of storing one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the item was removed or the layout is pending; the tap is dropped
            // rather than calling mData.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (null != mListener) mListener.onItemClick(position, mData.get(position));
        }

        public void updateUi(InquiryModelBean bean) {
            // Loading into modelIv through Glide replaces any request still pending from the
            // view's earlier item.
            Glide.with(modelIv.getContext()).load(bean.img_url).into(modelIv);
            modelTv.setText(bean.title);
        }
    }
}
