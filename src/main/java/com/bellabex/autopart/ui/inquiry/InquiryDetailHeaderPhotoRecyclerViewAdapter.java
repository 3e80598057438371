/*
 * Loads each car image url from the list into a photo row with Glide and forwards taps to the
 * callback with the row's position. The list is held as passed with no setter, so the item count
 * follows that list directly.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewItemCallback;
import com.bellabex.autopart.model.bean.InquiryDetailBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The car photos of an inquiry in a horizontal strip on its detail screen; a tap reports the position.
 */
public class InquiryDetailHeaderPhotoRecyclerViewAdapter extends RecyclerView.Adapter<InquiryDetailHeaderPhotoRecyclerViewAdapter.MyViewHolder> {
    /**
     * Held weakly and read only in onBindViewHolder, where it gives Glide its context.
     */
    private WeakReference<Context> weakReference;
    private List<InquiryDetailBean.CarImgBean> list;
    private RecycleViewItemCallback callback;

    public InquiryDetailHeaderPhotoRecyclerViewAdapter(Context context, List<InquiryDetailBean.CarImgBean> list, RecycleViewItemCallback callback) {
        weakReference = new WeakReference<>(context);
        this.list = list;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_detail_photo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // error() swaps in the fixed drawable only when a load fails. Nothing is shown as a
        // placeholder while the image is loading.
        Glide.with(weakReference.get())
                .load(list.get(position).getUrl())
                .error(R.drawable.icon_danzhangshangchuan)
                .into(holder.ivPhoto);
        // Set on every bind, so a recycled holder reports the position it was last bound to, not
        // the one it was created for.
        holder.ivPhoto.setOnClickListener(v -> callback.onClickPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
