/*
 * Shows one group's parts as selectable text items inside the nested grid that EngineAdapter
 * places under an open group. EngineAdapter calls setData on every bind of that row, and setData
 * also clears the highlight. A tap records the tapped index, sends the part and the group name to
 * the shared listener, then rebinds so that only that item shows as selected.
 */
package com.bellabex.autopart.ui.intelligent.engine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.PartGroupEntity;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.VH> {

    /**
     * Null until setData runs, so setData must come before the list first counts its items.
     */
    private List<PartGroupEntity.PidsBean> mData;
    private EngineAdapter.OnHeaderClickListener mListener;
    /**
     * Index of the highlighted item, or NO_POSITION when no item is highlighted.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private String mGroupName;

    public void setData(List<PartGroupEntity.PidsBean> data, String groupName) {
        mData = data;
        mGroupName = groupName;
        // Because this is cleared here, any rebind of the outer row drops the highlight, such as
        // when another group is expanded.
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_engine_part_child, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.childTv.setText(mData.get(position).name);
        holder.childTv.setSelected(mSelectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView childTv;

        public VH(@NonNull View itemView) {
            super(itemView);
            childTv = (TextView) itemView.findViewById(R.id.child_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click that lands while the list is being rebuilt can give NO_POSITION (-1), and
            // is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PartGroupEntity.PidsBean pidsBean = mData.get(position);
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onChildClick(position, pidsBean, mGroupName);
            }
            // Rebinding every item moves the selected state off the item that was tapped before.
            notifyDataSetChanged();
        }
    }

    public void setListener(EngineAdapter.OnHeaderClickListener listener) {
        this.mListener = listener;
    }

}
