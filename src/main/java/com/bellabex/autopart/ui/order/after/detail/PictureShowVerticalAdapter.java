/*
 * Inflates item_after_picture for each ImageBean in the inherited mData and loads its url into the
 * cell's image. Each ViewHolder makes itself the image's click listener once, when it is created,
 * and forwards taps to whatever OnItemClickListener is registered at tap time.
 */
package com.bellabex.autopart.ui.order.after.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.ImageBean;

import java.util.List;

/**
 * Shows the proof pictures of an after-sale, read only; a tap hands the index and the whole list
 * to the listener for the big preview.
 */
public class PictureShowVerticalAdapter extends SimpleBaseAdapter<ImageBean, PictureShowVerticalAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps on pictures do nothing.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void showBigPic(int index, List<ImageBean> datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the url of the bean is read; Glide fits the picture centre-cropped into the cell.
        Glide.with(holder.itemView.getContext()).load(mData.get(position).url).centerCrop().into(holder.imageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is read at tap time, so the index follows inserts and
                // removals made after binding; mData itself is passed, not a copy.
                mListener.showBigPic(getAdapterPosition(), mData);
            }
        }
    }
}
