/*
 * Lists part groups, each with an image, its mid and its subgroup name, and marks one row as
 * selected. mSelectedPosition starts at 0, so the first row is drawn as selected until another is
 * clicked. A click records the new position, and when a listener is set it clears the selected
 * state on every sibling row, selects the clicked row and reports its position. Because the
 * position is also applied in onBindViewHolder, recycled rows show the right selection.
 */
package com.bellabex.autopart.maintenance;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.VinSearchPartsEntity;
import com.bellabex.autopart.ui.listener.SimpleOnItemClickListener;

import java.util.ArrayList;

public class PartGroupAdapter extends RecyclerView.Adapter<PartGroupAdapter.PartGroupViewHolder> {
    private ArrayList<VinSearchPartsEntity.PartsBean> mData;

    public ArrayList<VinSearchPartsEntity.PartsBean> getData() {
        return mData;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows no rows.
     */
    public void setData(ArrayList<VinSearchPartsEntity.PartsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public PartGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group, parent, false);
        return new PartGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartGroupViewHolder holder, int position) {
        VinSearchPartsEntity.PartsBean bean = mData.get(position);
        String url = bean.url;
        // The placeholder shows while the image loads or when no image is fetched.
        Glide.with(holder.partIv.getContext()).load(url).placeholder(R.drawable.icon_part_default).into(holder.partIv);
        holder.midTv.setText(bean.mid);
        holder.nameTv.setText(bean.subgroupname);


        // Set on every bind because recycled views keep the selected state of the row they last
        // showed.
        holder.itemView.setSelected(mSelectedPosition == position);
    }

    private int mSelectedPosition;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class PartGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView partIv;
        TextView midTv;
        TextView nameTv;

        public PartGroupViewHolder(View itemView) {
            super(itemView);
            partIv = (ImageView) itemView.findViewById(R.id.part_iv);
            midTv = (TextView) itemView.findViewById(R.id.mid_tv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row being removed or laid out has no adapter position, so its click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Stored even without a listener, so the next bind still shows this row as selected.
            mSelectedPosition = position;
            if (mListener != null) {
                ViewGroup parent = (ViewGroup) itemView.getParent();
                // Clearing all siblings directly, rather than rebinding, switches the highlight to
                // the clicked row at once.
                parent.dispatchSetSelected(false);
                itemView.setSelected(true);
                mListener.onItemClick(position);
            }
        }
    }

    private SimpleOnItemClickListener mListener;

    public void setOnItemClick(SimpleOnItemClickListener listener) {
        mListener = listener;
    }
}
