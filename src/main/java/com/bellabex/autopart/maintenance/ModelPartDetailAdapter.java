/*
 * Shows a part list in a RecyclerView made of two blocks. Rows from the constructor list come
 * first, then one title row if both blocks are non-empty, then the rows passed to setData.
 * getItemCount, getItemViewType and getPositionData each work out this layout from the two list
 * sizes, so they must stay consistent with each other. PartVH binds a part's text and image and
 * turns taps on the row, the add view and the copy icon into listener calls or a clipboard copy.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.maintenance.CarModelPartDetailEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:车型下零件adapter
 */
public class ModelPartDetailAdapter extends RecyclerView.Adapter {
    /**
     * View type of the single separator row; part rows use the base adapter's default type, which
     * is 0.
     */
    private static final int TYPE_TITLE = 1;
    private List<CarModelPartDetailEntity> mHeadData;
    private List<CarModelPartDetailEntity> mData;
    private OnItemClickListener mListener;

    /**
     * A null list becomes an empty one so getHeadSize never needs a null check; a non-null list is
     * kept by reference.
     */
    public ModelPartDetailAdapter(List<CarModelPartDetailEntity> data) {
        mHeadData = data;
        if (mHeadData == null) {
            mHeadData = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than TYPE_TITLE gets a part row.
        if (i == TYPE_TITLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_model_part_title, viewGroup, false);
            return new TitleVH(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_maintain_part, viewGroup, false);
        return new PartVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);

        // Title rows have nothing to bind.
        if (type != TYPE_TITLE) {
            PartVH partVH = (PartVH) viewHolder;
            partVH.updateUi(getPositionData(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 head rows, position 3 is the title; with an empty head no position is a
        // title.
        int headCount = getHeadSize();
        if (headCount != 0) {
            if (position == headCount) {
                return TYPE_TITLE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int headCount = getHeadSize();
        int bodyCount = mData == null || mData.isEmpty() ? 0 : mData.size();
        int titleCount = headCount == 0 ? 0 : 1;

        if (headCount == 0 || bodyCount == 0) {//当头部为0或底部为0，则隐藏分割线
            titleCount = 0;
        }
        // Example: 3 head and 2 body rows give 1 + 3 + 2 = 6 rows; 3 head and 0 body rows give 3,
        // so position 3 is never requested.
        return titleCount + headCount + bodyCount;
    }

    public CarModelPartDetailEntity getPositionData(int i) {
        // Head rows map straight to their index; past the head, the head count and the title row
        // are skipped, so with 3 head rows position 4 maps to mData index 4 - 3 - 1 = 0, and with
        // an empty head position 0 is mData index 0.
        if (i < mHeadData.size()) {
            return mHeadData.get(i);
        }

        int headCount = getHeadSize();
        int titleCount = headCount == 0 ? 0 : 1;
        return mData.get(i - headCount - titleCount);
    }

    private int getHeadSize() {
        return mHeadData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<CarModelPartDetailEntity> data) {
        // The list is kept by reference and every row is redrawn; a null list counts as zero body
        // rows in getItemCount.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * One part row, which also handles clicks on the row itself, its add view and its copy icon,
     * telling them apart by view id.
     */
    class PartVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView partIv;
        TextView partNumberTv;
        TextView partNameTv;
        TextView typeTv;
        TextView remarkTv;
        TextView priceTv;
        TextView countTv;
        TextView addTv;

        public PartVH(View itemView) {
            super(itemView);
            partIv = itemView.findViewById(R.id.part_iv);
            partNumberTv = itemView.findViewById(R.id.part_number_tv);
            partNameTv = itemView.findViewById(R.id.part_name_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            remarkTv = itemView.findViewById(R.id.remark_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            countTv = itemView.findViewById(R.id.count_tv);
            addTv = itemView.findViewById(R.id.add_tv);

            addTv.setOnClickListener(this);
            itemView.setOnClickListener(this);
            itemView.findViewById(R.id.copy_iv).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }

            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, so such a
            // click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The entity is looked up from the current position at click time, so it follows data
            // changes made after binding.
            CarModelPartDetailEntity entity = getPositionData(position);
            switch (v.getId()) {
                case R.id.add_tv://添加
                    mListener.onAddClick(position, entity);
                    // The add view is disabled right after reporting, so the row cannot be added
                    // again until updateUi re-enables it on the next bind.
                    addTv.setEnabled(false);
                    break;
                case R.id.copy_iv://复制
                    // Copies the part number and confirms with a toast, without calling the
                    // listener.
                    CopyUtil.copyText(entity.pid);
                    ToastUtil.showToast("复制成功");
                    break;
                // The only other view registered in the constructor is the row itself.
                default://详情列表
                    mListener.onItemClick(position, entity);
                    break;
            }
        }

        public void updateUi(CarModelPartDetailEntity data) {
            Glide.with(partIv.getContext())
                    .load(data.img)
                    .placeholder(R.drawable.icon_part_default)
                    .into(partIv);
            partNumberTv.setText(data.pid);
            partNameTv.setText("名称：" + data.label);
            typeTv.setText("型号：" + data.model);
            remarkTv.setText("备注：" + data.remark);
            priceTv.setText("参考价格：" + data.price);
            countTv.setText("数量：" + data.quantity);
            // Add stays enabled unless the label exactly matches a name in
            // GlobalVar.sAccuratePartName; TextUtils.equals also treats two nulls as equal.
            boolean enable = true;
            for (String name : GlobalVar.sAccuratePartName) {
                if (TextUtils.equals(name, data.label)) {
                    enable = false;
                    break;
                }
            }

            addTv.setEnabled(enable);
        }
    }

    class TitleVH extends RecyclerView.ViewHolder {

        public TitleVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set on the adapter by the host; onAddClick gets the adapter position and its entity before
     * the add view is disabled.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CarModelPartDetailEntity entity);

        void onAddClick(int position, CarModelPartDetailEntity entity);
    }
}
