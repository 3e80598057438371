/*
 * Backs a list of up to nine picked pictures in which an entry with an empty url serves as the
 * add-picture tile. addImage slots each new picture in before the last entry. The delete button
 * removes a picture and restores the add tile when the list had been full. getImages returns only
 * the entries that have a url. Taps on a tile go through the holder to the listener, either to add
 * a picture or to show the tapped one large.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.ViewHolder> {
    private static final int MAX_COUNT = 9;

    /**
     * Holds the pictures plus, when there is room, a trailing empty-url add tile. Its size never
     * exceeds MAX_COUNT: addImage trims a tenth entry, and deletion only appends when eight
     * remain.
     */
    private List<ImageBean> mImages = new ArrayList<>(MAX_COUNT);

    public interface OnAddPictureClickListener {
        void onAddPictureClick();

        void showBigPic(ImageBean bean);
    }

    private OnAddPictureClickListener mListener;

    @Override
    public PicturesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_del_image, parent, false);
        return new PicturesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicturesAdapter.ViewHolder holder, int position) {
        ImageBean image = mImages.get(position);
        // An empty url marks the add tile, which shows a fixed icon and hides the delete button.
        if (TextUtils.isEmpty(image.url)) {
            holder.imageView.setImageResource(R.drawable.icon_paizhaohei);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(holder.itemView.getContext()).load(image.url).centerCrop().into(holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because earlier removals can shift rows
                    // after this holder was bound.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mImages.remove(image);
                    notifyItemRemoved(position);
                    // With nine real pictures there is no add tile. Deleting one leaves eight, and
                    // the last of them, at index 7, still has a url, so an empty entry is appended
                    // at index 8 to bring the add tile back.
                    if (mImages.size() == MAX_COUNT - 1) {
                        if (!TextUtils.isEmpty(mImages.get(MAX_COUNT - 2).url)) {
                            mImages.add(new ImageBean(""));
                            notifyItemInserted(MAX_COUNT - 1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    public void addImage(ImageBean bean) {
        if (mImages.size() != 0) {
            // Inserting before the last entry keeps the trailing add tile at the end. On an empty
            // list the bean is simply appended.
            mImages.add(mImages.size() - 1, bean);
        } else {
            mImages.add(bean);
        }
        // Example: eight pictures plus the add tile make nine. Adding one gives ten, and removing
        // index 9 drops the add tile, leaving nine real pictures.
        if (mImages.size() == MAX_COUNT + 1) {
            mImages.remove(MAX_COUNT);
        }
        notifyDataSetChanged();
    }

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
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.delete)
        View deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ImageBean bean = mImages.get(position);
            if (mListener != null) {
                if (TextUtils.isEmpty(bean.url)) {
                    mListener.onAddPictureClick();
                } else {
                    mListener.showBigPic(bean);
                }
            }
        }
    }
}
