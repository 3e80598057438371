/*
 * Shows part names in groups: each PartNameBean is a header row, and its related entries become
 * item rows under it, shown only while that bean's expanded flag is true. Tapping a header's arrow
 * flips that flag. Any other tap on a header or an item toggles the part between added and removed
 * through the listener, outlines the tapped row in red, asks the listener to look the part up, and
 * redraws the list. Whether a row's add icon shows as selected is recomputed on every bind from
 * GlobalVar.sAccuratePart, so that shared list holds this state rather than the holder.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartNameBean;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 按分组展示的配件列表适配器
 */

public class PartAdapter extends SectionedRecyclerViewAdapter<PartAdapter.PartTitleViewHolder, PartAdapter.PartViewHolder, RecyclerView.ViewHolder> {

    public List<PartNameBean> mData;
    /**
     * Absolute adapter position of the outlined row, with headers counted; -1 means no row is
     * outlined. setData resets it because a position in the old data does not point to anything in
     * the new data.
     */
    private int mSelectedPosition = -1;

    /**
     * Adapter-wide flag, separate from each group's own expanded field, which is the one the item
     * counts read.
     */
    private boolean expanded;

    boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean exp) {
        this.expanded = exp;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list is allowed and gives an empty adapter, because getSectionCount returns 0 for it.
     */
    public void setData(List<PartNameBean> data) {
        mSelectedPosition = -1;
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the group of any row, header or item, by looking up the row's absolute position in
     * the base class's position-to-section table.
     */
    public PartNameBean getSection(int position) {
        int section = sectionForPosition[position];
        int itemIndex = positionWithinSection[position];
        return mData.get(section);
    }

    /**
     * Valid only for item rows of a group whose related list is non-empty. positionWithinSection
     * gives the index into related, and a placeholder row has no such index.
     */
    public PartNameBean.RelatedDataBean getContent(int position) {
        int section = sectionForPosition[position];
        int itemIndex = positionWithinSection[position];
        return mData.get(section).related.get(itemIndex);
    }

    @Override
    protected int getSectionCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Example: a group with 3 related parts counts 3 rows when expanded, and a group with a
        // null or empty related list counts 1 placeholder row. Any collapsed group counts 0, so
        // only its header shows.
        PartNameBean bean = mData.get(section);
        int count = 0;
        if (bean.related != null && !bean.related.isEmpty()) {
            count = bean.related.size();
        } else {
            count = 1;
        }
        return bean.expanded ? count : 0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected PartTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appearance_part_title, parent, false);
        return new PartTitleViewHolder(cell);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected PartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appearance_part, parent, false);
        return new PartViewHolder(cell);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(PartTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(PartTitleViewHolder holder, int section, int position) {
        // position is the header's absolute adapter position and is compared with
        // mSelectedPosition to decide on the red outline. The cast requires the row layout's root
        // to be a FrameLayout.
        holder.updateUi(mData.get(section));
        ((FrameLayout) holder.itemView).setForeground(mSelectedPosition == position ? UiUtil.getAppContext().getDrawable(R.drawable.shape_red_stroke) : null);
    }

    @Override
    protected void onBindItemViewHolder(PartViewHolder holder, int section, int relativePosition) {

    }

    @Override
    protected void onBindItemViewHolder(PartViewHolder holder, int section, int relativePosition, int absolutePosition) {
        List<PartNameBean.RelatedDataBean> related = mData.get(section).related;
        // A null bean tells the holder to draw the empty placeholder; relativePosition is used as
        // an index into related only when related has entries.
        holder.updateUi(related != null && !related.isEmpty() ? related.get(relativePosition) : null);
        ((FrameLayout) holder.itemView).setForeground(mSelectedPosition == absolutePosition ? UiUtil.getAppContext().getDrawable(R.drawable.shape_red_stroke) : null);
    }

    class PartTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivExpand;

        TextView tvName;

        TextView tvAlias;

        ImageView ivAddPart;

        public PartTitleViewHolder(View itemView) {
            super(itemView);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            ivAddPart = itemView.findViewById(R.id.iv_add_part);
            ivExpand.setOnClickListener(this);
            ivAddPart.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void updateUi(PartNameBean bean) {
            tvName.setText(bean.part_name);
            tvAlias.setText("（" + bean.alias_name + "）");
            ivExpand.setImageResource(bean.expanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            // 当选中把件列表刷新时，检查addPart是否被选中
            boolean isSelected = false;
            // The add icon counts as selected when any part already in GlobalVar.sAccuratePart has
            // this part name as its label. TextUtils.equals also treats two nulls as equal.
            for (CarModelPartDetailEntity entity : GlobalVar.sAccuratePart) {
                if (TextUtils.equals(entity.label, bean.part_name)) {
                    isSelected = true;
                    break;
                }
            }
            ivAddPart.setSelected(isSelected);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PartNameBean bean = getSection(position);
            if (mListener != null) {
                // The switch sits inside the listener check, so with no listener set a header tap
                // does nothing, not even expand or collapse.
                switch (v.getId()) {
                    case R.id.iv_expand: {
                        // Flipping the flag changes this group's item count. The full refresh is
                        // needed because every row after this group shifts position.
                        bean.expanded = !bean.expanded;
                        notifyDataSetChanged();
                        break;
                    }
                    // A tap on any other view, the row or its add icon, toggles the part: a
                    // selected icon means remove, otherwise add, and the icon view is passed along
                    // to onAddPartClick.
                    default: {
                        // 检索该组件对应的详细信息
                        if (ivAddPart.isSelected()) {
                            mListener.onDeleteClick(position, bean.part_name);
                            ivAddPart.setSelected(false);
                        } else {
                            mListener.onAddPartClick(position, bean.part_name, bean.alias_name, ivAddPart);
                            ivAddPart.setSelected(true);
                        }
                        // The refresh rebinds every row, so the outline moves to this row. It also
                        // redraws each icon from sAccuratePart, which overrides the setSelected
                        // call just made.
                        mSelectedPosition = position;
                        mListener.onItemClick(position, bean.part_name);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    class PartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName;

        TextView tvAlias;

        ImageView ivAddPart;

        TextView tvEmpty;

        public PartViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            ivAddPart = itemView.findViewById(R.id.iv_add_part);
            tvEmpty = itemView.findViewById(R.id.tv_empty);
            ivAddPart.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * A null bean marks the placeholder row of a group that has no related parts. That row is
         * disabled and shows the empty text.
         */
        public void updateUi(PartNameBean.RelatedDataBean bean) {
            if (bean != null) {
                itemView.setEnabled(true);
                tvEmpty.setVisibility(View.GONE);
                tvName.setText(bean.part_name);
                tvAlias.setText("（" + bean.alias_name + "）");
                // 当选中把件列表刷新时，检查addPart是否被选中
                boolean isSelected = false;
                for (CarModelPartDetailEntity entity : GlobalVar.sAccuratePart) {
                    if (TextUtils.equals(entity.label, bean.part_name)) {
                        isSelected = true;
                        break;
                    }
                }
                ivAddPart.setSelected(isSelected);
            } else {
                itemView.setEnabled(false);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A placeholder row has no entry in related, so a click on an empty-group row is
            // ignored.
            List<PartNameBean.RelatedDataBean> related = getSection(position).related;
            if (related == null || related.isEmpty()) {
                return;
            }
            // getContent is reached only after the check above has ruled out placeholder rows, so
            // it always finds a real entry.
            PartNameBean.RelatedDataBean bean = getContent(position);
            if (mListener != null) {
                switch (v.getId()) {
                    // There is only a default branch, so the add icon and the row itself behave
                    // the same: toggle the part, outline the row, then look it up.
                    default: {
                        // 检索该组件对应的详细信息
                        if (ivAddPart.isSelected()) {
                            mListener.onDeleteClick(position, bean.part_name);
                            ivAddPart.setSelected(false);
                        } else {
                            mListener.onAddPartClick(position, bean.part_name, bean.alias_name, ivAddPart);
                            ivAddPart.setSelected(true);
                        }
                        mSelectedPosition = position;
                        mListener.onItemClick(position, bean.part_name);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    private OnItemClickListener mListener;

    /**
     * On a click, onDeleteClick or onAddPartClick fires first and onItemClick follows, both on the
     * main thread that handled the tap.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, String partName);

        void onAddPartClick(int position, String partName, String aliasName, View view);

        void onDeleteClick(int position, String partName);
    }
}
