/*
 * RecyclerView adapter that lists image folders, reading them from the base adapter's mData. Each
 * row shows the folder's first image as a centre-cropped cover, the folder name and a formatted
 * picture count. A tap on a row sends the folder at the holder's current position to an optional
 * listener. The listener is read when the tap happens, so it can be set or replaced after the
 * holders exist.
 */
package com.bellabex.autopart.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.photo.ImageFolder;

public class FolderAdapter extends SimpleBaseAdapter<ImageFolder,FolderAdapter.ViewHolder> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnFolderClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(mData.get(position));
    }

    /**
     * Callback for a tapped folder. GalleryActivity implements it to open the picker for that
     * folder.
     */
    public interface OnFolderClickListener{
        void onFolderClick(ImageFolder folder);
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        ImageView coverView;
        @BindView(R.id.folder_name)
        TextView folderNameView;
        @BindView(R.id.count)
        TextView countView;
        @BindString(R.string.picture_count_format)
        String countFormat;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated view and string fields here, before any onBind call
            // uses them.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        // getAdapterPosition can be NO_POSITION (-1) while a data change is
                        // pending, so such a click is ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The folder is looked up by the position at tap time, not captured at
                        // bind time, so a recycled holder reports the row it currently shows.
                        ImageFolder folder = mData.get(position);
                        mListener.onFolderClick(folder);
                    }
                }
            });
        }

        void onBind(ImageFolder folder) {
            // Glide loads the folder's first image path and centre-crops it to fill the square of
            // the cover view.
            Glide.with(itemView.getContext())
                    .load(folder.getFirstImagePath())
                    .centerCrop()
                    .into(coverView);
            folderNameView.setText(folder.getName());
            // The folder's count is substituted into the picture_count_format resource by
            // String.format, so that resource's placeholder must accept the value getCount
            // returns.
            countView.setText(String.format(countFormat,folder.getCount()));
        }
    }
}
