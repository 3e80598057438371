/*
 * Builds a two-section list. Position 0 is a header holding a four-column grid of ComboEntity
 * choices, a title with the part count and a cancel button; positions 1 to n are maintenance part
 * rows, so row position p shows mMaintainData index p − 1. The field mIndex is shared by the
 * header and the nested MileageAdapter and holds the selected combo position, or −1 for none.
 * Choosing a combo sets mIndex and shows the cancel button; cancel clears it. All three kinds of
 * event go to one OnItemClickListener: onClassifyClick, onAllCombo and onDetailClick.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.ComboEntity;
import com.bellabex.autopart.model.bean.maintenance.PartMaintenanceEntity;

import java.util.ArrayList;
import java.util.List;

public class MaintainAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder checks only for TYPE_CLASSIFY, so every other type gets a part-row
     * layout.
     */
    public static final int TYPE_CLASSIFY = 0x113;
    public static final int TYPE_MAINTAIN = 0x114;

    /**
     * MileageAdapter marks the grid item whose position equals this value as selected; −1 marks
     * none.
     */
    private int mIndex = -1;
    private OnItemClickListener mListener;
    private List<ComboEntity> mClassifyData = new ArrayList<>();
    private List<PartMaintenanceEntity> mMaintainData = new ArrayList<>();

    /**
     * A null list becomes empty, so the header's isEmpty check does not dereference null.
     */
    public void setClassifyData(List<ComboEntity> data) {
        mClassifyData = data;
        if (mClassifyData == null) {
            mClassifyData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setMaintainData(List<PartMaintenanceEntity> data) {
        mMaintainData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_CLASSIFY) {
            View view = inflater.inflate(R.layout.item_maintain_classify, viewGroup, false);
            viewHolder = new ClassifyVH(view);
        } else {
            View view = inflater.inflate(R.layout.item_combo_query_part, viewGroup, false);
            viewHolder = new MaintainVH(view);
        }

        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int itemType = getItemViewType(i);
        if (itemType == TYPE_CLASSIFY) {
            ((ClassifyVH) viewHolder).updateUi();
        } else if (itemType == TYPE_MAINTAIN) {
            ((MaintainVH) viewHolder).updateUi(mMaintainData.get(i - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the header, so the count is at least 1 even when there are no parts.
        return mMaintainData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CLASSIFY : TYPE_MAINTAIN;
    }

    class MaintainVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView partIv;
        TextView partNameTv;
        TextView priceTv;

        public MaintainVH(View itemView) {
            super(itemView);
            partIv = itemView.findViewById(R.id.part_iv);
            partNameTv = itemView.findViewById(R.id.part_name_tv);
            priceTv = itemView.findViewById(R.id.price_tv);

            itemView.setOnClickListener(this);
        }

        public void updateUi(PartMaintenanceEntity entity) {
            Glide.with(partIv.getContext())
                    .load(entity.img)
                    .placeholder(R.drawable.img_moren)
                    .into(partIv);
            partNameTv.setText(entity.name);
            // The price is appended as is after the ¥ sign, with no number formatting.
            priceTv.setText("¥" + entity.price);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                final int index = getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // The data lookup uses the shifted index, but the listener receives the unshifted
                // adapter position. Tapping the second part row passes index 2 and the entity at
                // mMaintainData index 1.
                int position = index - 1;
                PartMaintenanceEntity entity = mMaintainData.get(position);
                switch (v.getId()) {
                    default:
                        mListener.onDetailClick(index, entity);
                        break;
                }
            }
        }
    }

    class ClassifyVH extends RecyclerView.ViewHolder {
        RecyclerView mileageRv;
        MileageAdapter mileageAdapter;
        TextView titleTv;
        TextView cancelComboTv;

        public ClassifyVH(View itemView) {
            super(itemView);
            mileageRv = itemView.findViewById(R.id.mileage_rv);
            // Nested scrolling is off, so the inner grid does not scroll on its own inside the
            // outer list.
            mileageRv.setNestedScrollingEnabled(false);
            mileageRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            mileageAdapter = new MileageAdapter();
            mileageRv.setAdapter(mileageAdapter);
            titleTv = itemView.findViewById(R.id.title_tv);
            cancelComboTv = itemView.findViewById(R.id.cancel_combo_tv);
            cancelComboTv.setVisibility(View.GONE);
            mileageAdapter.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, ComboEntity entity) {
                    // Recording the position here lets later grid binds compare against it; the
                    // cancel button appears once any combo has been chosen.
                    mIndex = position;
                    cancelComboTv.setVisibility(View.VISIBLE);
                    if (mListener != null) {
                        // This is the header's own adapter position, which is 0 while the header
                        // is in place.
                        int index = getAdapterPosition();
                        mListener.onClassifyClick(index, entity);
                    }
                }
            });

            cancelComboTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        cancelComboTv.setVisibility(View.GONE);
                        // Clearing the selection and rebinding the grid leaves no item drawn as
                        // selected.
                        mIndex = -1;
                        mileageAdapter.notifyDataSetChanged();
                        int index = getAdapterPosition();
                        mListener.onAllCombo(index);
                    }
                }
            });
        }

        public void updateUi() {
            // With no combo data the header returns early, keeping the grid contents and title
            // text it already had.
            if (mClassifyData.isEmpty()) return;
            mileageAdapter.setData(mClassifyData);
            // The count covers part rows only; for example, five parts show "共5项".
            titleTv.setText("共" + mMaintainData.size() + "项");
        }
    }

    public interface OnItemClickListener {
        void onClassifyClick(int index, ComboEntity entity);

        void onAllCombo(int index);

        void onDetailClick(int index, PartMaintenanceEntity maintainEntity);
    }

    class MileageAdapter extends RecyclerView.Adapter<MileageAdapter.MileageViewHolder> {
        /**
         * Inside this class, mListener means this OnSelectListener, which hides the outer
         * adapter's field of the same name.
         */
        private OnSelectListener mListener;
        private List<ComboEntity> mData;

        public void setData(List<ComboEntity> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public MileageAdapter() {
        }

        public void setOnSelectListener(OnSelectListener listener) {
            mListener = listener;
        }

        @NonNull
        @Override
        public MileageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mileage_text, viewGroup, false);
            return new MileageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MileageViewHolder holder, int i) {
            ComboEntity entity = mData.get(i);
            ((TextView) holder.itemView).setText(entity.name);
            // An item is selected only when its position equals the outer mIndex.
            holder.itemView.setSelected(i == mIndex);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        class MileageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public MileageViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A tap on the item already selected is ignored, so onSelect fires only when the
                // choice changes.
                if (itemView.isSelected()) {
                    return;
                }
                int position = getLayoutPosition();
                if (mListener != null) {
                    mListener.onSelect(position, mData.get(position));
                }
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, ComboEntity entity);
    }
}
