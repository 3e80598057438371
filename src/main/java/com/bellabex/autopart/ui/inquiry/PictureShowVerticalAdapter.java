/*
 * Keeps the images in mData, which setData replaces as a whole. Each url is loaded with Glide
 * using the row view's own context, with no click handling and no error drawable.
 */
package com.bellabex.autopart.ui.inquiry;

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
 * Shows a list of photos (ImageBean urls) in a grid, for viewing only.
 */
public class PictureShowVerticalAdapter extends RecyclerView.Adapter<PictureShowVerticalAdapter.PictureViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setData is ever called.
     */
    private List<ImageBean> mData = new ArrayList<>();

    public void setData(List<ImageBean> data) {
        // A null argument becomes a new empty list, so getItemCount and onBindViewHolder never see
        // null. A non-null list is kept as passed.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_detail_photo, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        Glide.with(holder.ivPhoto.getContext()).load(mData.get(position).url).into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        PictureViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
