/*
 * Turns a list of car parts into RecyclerView rows made of a header section, a title row and a
 * body section. The header list is fixed at construction, while the body is replaced through
 * setData. getItemCount, getItemViewType and getPositionData share one layout in which the title
 * sits right after the header and is counted only when both sections are non-empty. Part rows
 * report row taps and add-button taps to an OnItemClickListener. A row's add button is disabled
 * when a part with the same label is already in GlobalVar.sAccuratePart.
 */
package com.bellabex.autopart.ui.intelligent.part;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ModelPartDetailAdapter extends RecyclerView.Adapter {

    /**
     * Every other position uses the base adapter's default type 0, which onCreateViewHolder maps
     * to a part row.
     */
    private static final int TYPE_TITLE = 1;

    private List<CarModelPartDetailEntity> mHeadData;
    private List<CarModelPartDetailEntity> mData;
    private OnItemClickListener mListener;

    public ModelPartDetailAdapter(List<CarModelPartDetailEntity> headData) {
        this.mHeadData = headData;
        // A null header becomes an empty list, so the size checks never need to handle null.
        if (mHeadData == null) {
            mHeadData = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_part_title, parent, false);
            return new TitleVH(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintain_part, parent, false);
            return new PartVH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows have no content to bind.
        if (getItemViewType(position) != TYPE_TITLE) {
            CarModelPartDetailEntity data = getPositionData(position);
            ((PartVH) holder).updateUi(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int headSize = getHeadSize();

        // Example: with 3 header items, the title takes position 3.
        if (headSize != 0 && position == headSize) {
            return TYPE_TITLE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        int headSize = getHeadSize();

        int size = 0;
        int titleIndex = 0; //是否需要添加标题
        if (mData != null && !mData.isEmpty()) {
            size = mData.size();
        }
        if (headSize != 0 && size != 0) {
            titleIndex = 1;
        }

        // Example: 3 header items and 2 body items give 3 + 2 + 1 = 6 rows. With an empty body,
        // only the 3 header rows remain and the title is left out.
        int count = headSize + size + titleIndex;
        return count;
    }

    /**
     * Maps an adapter position to its entity. Positions below the header size read the header;
     * later positions skip the header and the title row. Example: with 3 header items, position 4
     * gives body index 4 - 3 - 1 = 0 and position 5 gives index 1. Callers skip the title
     * position, which has no entity.
     */
    public CarModelPartDetailEntity getPositionData(int position) {
        if (position < mHeadData.size()) {
            return mHeadData.get(position);
        } else {
            int count = getHeadSize();
            int index = 0;//有头部数据时多出一条标题，于是需要减一
            if (count != 0) {
                index = 1;
            }
            return mData.get(position - count - index);
        }
    }

    private int getHeadSize() {
        return mHeadData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the body list by reference and redraws all rows; the header stays the same.
     */
    public void setData(List<CarModelPartDetailEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class TitleVH extends RecyclerView.ViewHolder {
        public TitleVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    class PartVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView partIv;
        TextView partNameTv;
        TextView priceTv;
        TextView addTv;

        public PartVH(@NonNull View itemView) {
            super(itemView);
            partIv = itemView.findViewById(R.id.part_iv);
            partNameTv = itemView.findViewById(R.id.part_name_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            addTv = itemView.findViewById(R.id.add_tv);

            addTv.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // A row that is being removed or is not yet laid out has no position, so the tap
                // is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CarModelPartDetailEntity item = getPositionData(position);
                if (v.getId() != R.id.add_tv) {
                    mListener.onItemClick(position, item);
                } else {
                    mListener.onAddClick(position, item, v);
                    // The listener has already recorded the part, so the full refresh rebinds
                    // every row and updateUi disables the add button of any row that shares this
                    // part's label.
                    addTv.setEnabled(false);
                    notifyDataSetChanged();
                }
            }
        }

        public void updateUi(CarModelPartDetailEntity item) {
            Glide.with(partIv.getContext())
                    .load(item.img)
                    .placeholder(R.drawable.icon_part_default)
                    .into(partIv);
            partNameTv.setText(item.label);
            // A null or empty price is written back on the item as an empty string, so the row
            // shows only the prefix.
            if (TextUtils.isEmpty(item.price)) {
                item.price = "";
            }
            priceTv.setText("4S价：" + item.price);
            
            // Parts are matched by label rather than by identity, so a row is also disabled when a
            // different entity with the same label is selected.
            boolean isEnabled = true;
            for (CarModelPartDetailEntity detailEntity : GlobalVar.sAccuratePart) {
                if (TextUtils.equals(detailEntity.label, item.label)) {
                    isEnabled = false;
                    break;
                }
            }
            addTv.setEnabled(isEnabled);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CarModelPartDetailEntity item);

        void onAddClick(int position, CarModelPartDetailEntity item, View view);
    }
}
