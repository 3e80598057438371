/*
 * RecyclerView adapter of image paths that highlights one selected item. A tap on an image reports
 * its position to an optional listener and moves the highlight there. Rows are refreshed with
 * notifyDataSetChanged, so the previously and newly selected rows both redraw.
 */
package com.bellabex.autopart.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.base.SimpleOnItemClickListener;

public class ImageAdapter extends SimpleBaseAdapter<String,ImageAdapter.ImageViewHolder> {
    private SimpleOnItemClickListener mListener;
    /**
     * Index of the highlighted item. It starts at 0, so the first image is selected until changed.
     */
    private int mSelectedPosition;

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full refresh is used because the previously selected row is not tracked separately.
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.onBind(mData.get(position));
        // The selected state is applied only when a click listener has been set.
        if (mListener!=null){
            holder.itemView.setSelected(mSelectedPosition==position);
        }
    }

    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // Taps are taken on the image view itself, not on the whole row.
            imageView.setOnClickListener(this);
        }

        void onBind(String path) {
            Glide.with(itemView.getContext())
                    .load(path)
                    .into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (mListener!=null){
                // Position may be NO_POSITION (-1) during a pending layout; such a click is
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener hears the tapped position first, then the highlight moves to it and
                // every row rebinds.
                mListener.onItemClick(position);
                mSelectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
