/*
 * A RecyclerView adapter that lists PartsNewResponse.DataBean rows followed by spaceCount blank
 * spacer rows. Row text takes the filter colour when is_filter is non-zero, and the add icon is
 * selected when GlobalVar.sAccuratePart holds a matching entry. Tapping a row calls
 * OnPartClickListener to add or delete, then rebinds every row, so the icon ends up showing
 * sAccuratePart as the listener left it.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartsNewResponse;

import java.util.List;

public class PartNewAdapter extends RecyclerView.Adapter {

    private List<PartsNewResponse.DataBean> mFilterData;
    private OnPartClickListener mListener;
    /**
     * A negative type cannot clash with the 0 the default getItemViewType returns for part rows.
     */
    private static final int TYPE_SPACE = -55;
    /**
     * Blank rows after the data; for example, 5 parts plus 3 gives 8 items.
     */
    public int spaceCount = 3;

    /**
     * The list is kept by reference; null makes the adapter empty.
     */
    public void setData(List<PartsNewResponse.DataBean> topData) {
        mFilterData = topData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPACE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false);
            return new SpaceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_new, parent, false);
            return new GroupPartViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows have nothing to bind.
        if (getItemViewType(position) != TYPE_SPACE) {
            GroupPartViewHolder groupPartViewHolder = (GroupPartViewHolder) holder;
            PartsNewResponse.DataBean partsBean = mFilterData.get(position);
            Context context = groupPartViewHolder.itemView.getContext();
            int defaultColor = ContextCompat.getColor(groupPartViewHolder.itemView.getContext(), R.color.color_333333);
            int filterColor = ContextCompat.getColor(groupPartViewHolder.itemView.getContext(), R.color.color_FF001F);

            groupPartViewHolder.tvPartsPosition.setTextColor(partsBean.is_filter == 0 ? defaultColor : filterColor);
            groupPartViewHolder.tvPartsPosition.setText(partsBean.itid);

            groupPartViewHolder.tvLabel.setTextColor(partsBean.is_filter == 0 ? defaultColor : filterColor);
            groupPartViewHolder.tvLabel.setText(partsBean.label);

            groupPartViewHolder.tvAlias.setTextColor(partsBean.is_filter == 0 ? defaultColor : filterColor);
            groupPartViewHolder.tvAlias.setText(partsBean.standard_label);

            groupPartViewHolder.tvOe.setTextColor(partsBean.is_filter == 0 ? defaultColor : filterColor);
            groupPartViewHolder.tvOe.setText(partsBean.pid);

            // Price keeps the layout colour whatever is_filter is.
            groupPartViewHolder.tvPrice.setText(partsBean.price);

            groupPartViewHolder.tvRemark.setTextColor(partsBean.is_filter == 0 ? defaultColor : filterColor);
            groupPartViewHolder.tvRemark.setText(context.getString(R.string.remark, partsBean.remark));


            groupPartViewHolder.itemView.setSelected(partsBean.isSelected);

            // Selects the icon when a shared entry's label equals this row's standard_label, its
            // standard_label equals this row's label, and both pids match.
            boolean selected = false;
            for (CarModelPartDetailEntity item : GlobalVar.sAccuratePart) {
                if (TextUtils.equals(item.label, partsBean.standard_label)) {
                    if (TextUtils.equals(item.standard_label, partsBean.label)) {
                        if (TextUtils.equals(item.pid, partsBean.pid)) {
                            selected = true;
                            break;
                        }
                    }
                }
            }
            groupPartViewHolder.ivAddPart.setSelected(selected);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the trailing spacers.
        if (position >= mFilterData.size()) {
            return TYPE_SPACE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Null data yields no items at all, spacers included.
        return mFilterData == null ? 0 : mFilterData.size() + spaceCount;
    }

    class GroupPartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPartsPosition, tvLabel, tvAlias, tvOe, tvPrice, tvRemark;
        ImageView ivAddPart;


        public GroupPartViewHolder(View itemView) {
            super(itemView);
            tvPartsPosition = itemView.findViewById(R.id.tv_parts_position);
            tvLabel = itemView.findViewById(R.id.tv_label);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            ivAddPart = itemView.findViewById(R.id.iv_add_part);
            tvOe = itemView.findViewById(R.id.tv_oe);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvRemark = itemView.findViewById(R.id.tv_remark);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION occurs while the adapter is updating, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PartsNewResponse.DataBean partsBean = mFilterData.get(position);

                if (ivAddPart.isSelected()) {
                    mListener.onDeleteClick(position, partsBean);
                    ivAddPart.setSelected(false);
                } else {
                    mListener.onAddPartClick(position, partsBean, ivAddPart);
                    ivAddPart.setSelected(true);
                }

                notifyDataSetChanged();
            }
        }
    }

    class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }
    }

    public void setOnPartClickListener(OnPartClickListener listener) {
        mListener = listener;
    }

    public interface OnPartClickListener {
        void onAddPartClick(int position, PartsNewResponse.DataBean partsBean, View view);

        void onDeleteClick(int position, PartsNewResponse.DataBean partsBean);
    }
}
