/*
 * Lays out part groups as a three-column grid of headers and opens one group at a time. It does
 * this by inserting an extra full-width row, holding that group's parts, after the grid row that
 * contains the group. mOriginData keeps the groups as given, while mData is the caller's own list
 * and gains or loses that single extra row. mExpandPosition holds the open group's index in
 * mOriginData. On a header tap the fragment's listener chooses expandGroup or collapseGroup, and
 * child taps reach the same listener through each nested ChildAdapter.
 */
package com.bellabex.autopart.ui.intelligent.engine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.PartGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EngineAdapter extends RecyclerView.Adapter {

    /**
     * Any two distinct values work here, because getItemViewType picks between them by the
     * entity's isExpand flag.
     */
    public static final int TYPE_CHILD = 0;
    public static final int TYPE_HEADER = 273;

    private List<PartGroupEntity> mOriginData;
    private List<PartGroupEntity> mData;

    private int mExpandPosition = -1;
    private OnHeaderClickListener mOnHeaderClickListener;
    private RecyclerView mRecyclerView;

    public EngineAdapter(List<PartGroupEntity> data) {
        // The copy stays header-only, while mData is the list passed in, which expandGroup and
        // collapseGroup change in place.
        mOriginData = new ArrayList<>(data);
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_engine_part_group, parent, false);
            return new GroupViewHolder(headerView);
        } else {
            View chidView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_engine_part_child_group, parent, false);
            return new ChildViewHolder(chidView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            GroupViewHolder holder1 = (GroupViewHolder) holder;
            PartGroupEntity groupEntity = mData.get(position);
            Glide.with(holder1.groupCoverIv.getContext()).load(groupEntity.img)
                    .placeholder(R.drawable.icon_part_default)
                    .into(holder1.groupCoverIv);
            holder1.groupNameTv.setText(groupEntity.name);
            // The open header always sits before its parts row, so its adapter position equals its
            // index in mOriginData.
            holder1.itemView.setSelected(mExpandPosition == position);

            // A header bound while no listener is set gets no click handler until it is bound
            // again.
            if (mOnHeaderClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (mOnHeaderClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                            mOnHeaderClickListener.onHeaderClick(EngineAdapter.this, adapterPosition);
                        }
                    }
                });
            }

        } else {
            ChildViewHolder holder1 = (ChildViewHolder) holder;

            // The parts-row entity carries only pids, so the group name is read from the open
            // header, which has the same index in both lists.
            String groupName = null;
            if (mExpandPosition != -1) {
                groupName = mData.get(mExpandPosition).name;
            }

            holder1.adapter.setData(mData.get(position).pids, groupName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isExpand) {
            return TYPE_CHILD;
        }
        return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The parts row takes every span, for example 3 in the fragment's grid, so it
                    // fills a line of its own under the headers; each header takes one span.
                    if (mData.get(position).isExpand) {
                        return spanCount;

                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView groupCoverIv;
        TextView groupNameTv;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupCoverIv = (ImageView) itemView.findViewById(R.id.group_cover_iv);
            groupNameTv = (TextView) itemView.findViewById(R.id.group_name_tv);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        RecyclerView childRv;
        ChildAdapter adapter;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            childRv = (RecyclerView) itemView.findViewById(R.id.child_rv);
            childRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            adapter = new ChildAdapter();
            childRv.setAdapter(adapter);
            // The listener is read only once, here, so it must be set before the first parts row
            // is created.
            adapter.setListener(mOnHeaderClickListener);
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(EngineAdapter adapter, int position);

        void onChildClick(int position, PartGroupEntity.PidsBean pids, String groupName);

    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.mOnHeaderClickListener = listener;
    }

    public void collapseGroup(int position) {
        mExpandPosition = -1;
        // The tapped header is the open one and lies before its parts row, so getExpandPosition
        // gives that row's index in mData.
        mData.remove(getExpandPosition(position));
        notifyDataSetChanged();
    }

    /**
     * Maps a group index to where its parts row goes in mData: the start of the next grid row, or
     * the end of the list when the group is in the last row. With 8 groups, group 4 gives (1+1)*3
     * = 6, group 7 gives 8, and -1 stays -1. The divisor 3 must match the fragment's span count.
     */
    private int getExpandPosition(int position) {
        if (position == -1) {
            return -1;
        }

        int fullRow = position / 3;
        int originSize = mOriginData.size();
        if (fullRow == (originSize / 3)) {
            return originSize;
        } else {
            return (fullRow + 1) * 3;
        }
    }

    public void expandGroup(int position) {

        // With no group open, -1 maps to -1 and the removal below is skipped.
        int originExpandPosition = getExpandPosition(mExpandPosition);
        if (originExpandPosition >= 0 && originExpandPosition < mData.size()) {
            if (mData.get(originExpandPosition).isExpand) {
                mData.remove(originExpandPosition);

                // Removing the old parts row shifts later headers back by one, so a tapped
                // position past it is reduced to its index in mOriginData. Example: with group 1
                // open and its parts at 3, tapping position 7 removes index 3 and opens group 6.
                if (position > originExpandPosition) {
                    position--;
                }
            }
        }

        mExpandPosition = position;

        PartGroupEntity groupEntity = mOriginData.get(position);
        PartGroupEntity newEntity = new PartGroupEntity();
        newEntity.pids = groupEntity.pids;
        newEntity.isExpand = true;

        int expandPosition = getExpandPosition(position);
        mData.add(expandPosition, newEntity);

        // This relies on mRecyclerView, which is set in onAttachedToRecyclerView.
        mRecyclerView.smoothScrollToPosition(expandPosition);

        notifyDataSetChanged();
    }

    public boolean isExpand(int position) {
        return mExpandPosition == position;
    }

}
