/*
 * Holds the entries behind the grid and keeps the rules for the trailing add-picture slot.
 * addImage inserts ahead of the slot and trims the list to MAX_COUNT. The delete button removes an
 * entry and restores the slot when a full grid loses a picture. getImages hands out only the real
 * pictures. Image taps go to the listener, as an add request on the slot or with the position
 * otherwise. The list starts empty, so no slot exists until a caller adds a bean with an empty
 * url.
 */
package com.bellabex.autopart.ui.vin;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The inquiry screens' picture grid, as ui.mine.client.PicturesAdapter but telling the position of
 * a tapped picture. Holds up to MAX_COUNT pictures; an entry with an empty url is the add-picture
 * placeholder, kept as the last entry while there is room.
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.ViewHolder> {
    /**
     * Nine real pictures fill the grid; the list then holds nine entries and no placeholder, and
     * briefly ten inside addImage.
     */
    private static final int MAX_COUNT = 9;

    private List<ImageBean> mImages = new ArrayList<>(MAX_COUNT);

    public interface OnAddPictureClickListener {
        void onAddPictureClick();

        void showBigPic(int position, ImageBean imageBean);
    }

    private OnAddPictureClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_del_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageBean image = mImages.get(position);
        // An empty url marks the placeholder: it shows the fixed add icon and no delete button.
        if (TextUtils.isEmpty(image.url)) {
            holder.imageView.setImageResource(R.drawable.icon_paizhaohei);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(holder.itemView.getContext()).load(image.url).centerCrop().into(holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> {
                // The position is read at tap time because the position this row was bound at goes
                // stale after earlier removals.
                int adapterPosition = holder.getAdapterPosition();
                // The bean captured at bind time is removed by equality; if it is no longer in the
                // list, nothing is notified.
                if (adapterPosition == RecyclerView.NO_POSITION || !mImages.remove(image)) return;
                notifyItemRemoved(adapterPosition);
                // A full grid has no placeholder; one is appended again once a picture is removed.
                if (mImages.size() == MAX_COUNT - 1 && !TextUtils.isEmpty(mImages.get(MAX_COUNT - 2).url)) {
                    mImages.add(new ImageBean(""));
                    notifyItemInserted(MAX_COUNT - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * Inserts before the last entry (the placeholder), and drops the placeholder at MAX_COUNT pictures.
     */
    public void addImage(ImageBean bean) {
        // With entries present the new bean goes before the last one; with none it becomes the
        // only entry, so the first bean added is the one that stays last.
        if (mImages.size() != 0) {
            mImages.add(mImages.size() - 1, bean);
        } else {
            mImages.add(bean);
        }
        // Example: eight pictures plus the placeholder are nine entries; adding a ninth picture
        // makes ten, and index 9, the placeholder, is removed.
        if (mImages.size() == MAX_COUNT + 1) {
            mImages.remove(MAX_COUNT);
        }
        // A full refresh covers both the insert and any trim in one call.
        notifyDataSetChanged();
    }

    /**
     * A new list of the real pictures, without the placeholder.
     */
    public List<ImageBean> getImages() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageBean bean : mImages) {
            if (!TextUtils.isEmpty(bean.url)) list.add(bean);
        }
        return list;
    }

    public void setOnAddPictureClickListener(OnAddPictureClickListener onAddPictureClickListener) {
        mListener = onAddPictureClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        View deleteView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            deleteView = itemView.findViewById(R.id.delete);
            // Only the image gets the holder's listener; the delete button gets its own at bind
            // time.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position handed to showBigPic is the index into this adapter's list.
            ImageBean bean = mImages.get(position);
            if (mListener != null) {
                if (TextUtils.isEmpty(bean.url)) {
                    mListener.onAddPictureClick();
                } else {
                    mListener.showBigPic(position, bean);
                }
            }
        }
    }
}
