/*
 * Lists part rows and narrows them to those whose num equals a typed query exactly. Two references
 * are kept: mData is the full list and mFilterData is the one shown; setData points both at the
 * same list, and the filter later swaps in a new mFilterData. Binding colours every text red when
 * is_filter is nonzero, and disables the add button when the label matches any name in
 * GlobalVar.sAccuratePartName. A single click handler in each holder routes by view id: the add
 * button calls onOfferClick, the copy icon copies the part number, and any other tap calls
 * onItemClick.
 */
package com.bellabex.autopart.maintenance;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.maintenance.PartsEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupPartAdapter extends RecyclerView.Adapter<GroupPartAdapter.GroupPartViewHolder> implements Filterable {

    private List<PartsEntity.PartsBean> mData;
    private List<PartsEntity.PartsBean> mFilterData;

    private OnPartClickListener mListener;

    /**
     * This does not notify the view, so the caller must refresh or run the filter afterwards;
     * until a filter runs, both fields are the same list object.
     */
    public void setData(List<PartsEntity.PartsBean> data) {
        mData = data;
        mFilterData = data;
    }

    @NonNull
    @Override
    public GroupPartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parts, viewGroup, false);
        return new GroupPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupPartViewHolder groupPartViewHolder, int i) {
        // Positions index the shown list, mFilterData, not the full mData.
        PartsEntity.PartsBean entity = mFilterData.get(i);
        Context context = groupPartViewHolder.itemView.getContext();
        int grayColor = ContextCompat.getColor(groupPartViewHolder.itemView.getContext(), R.color.color_172434);
        int redColor = ContextCompat.getColor(groupPartViewHolder.itemView.getContext(), R.color.color_FF3233);

        // is_filter of 0 selects the color_172434 resource, and any other value selects
        // color_FF3233; all five text views follow the same rule.
        groupPartViewHolder.partsPositionView.setTextColor(entity.is_filter == 0 ? grayColor : redColor);
        groupPartViewHolder.partsPositionView.setText(entity.num);
        groupPartViewHolder.partsNoView.setTextColor(entity.is_filter == 0 ? grayColor : redColor);
        groupPartViewHolder.partsNoView.setText(context.getString(R.string.parts_no, entity.pid));
        groupPartViewHolder.partsLabelView.setTextColor(entity.is_filter == 0 ? grayColor : redColor);
        groupPartViewHolder.partsLabelView.setText(context.getString(R.string.label, entity.label));
        groupPartViewHolder.partsType.setTextColor(entity.is_filter == 0 ? grayColor : redColor);
        groupPartViewHolder.partsType.setText(context.getString(R.string.type, entity.model));
        groupPartViewHolder.partsRemark.setTextColor(entity.is_filter == 0 ? grayColor : redColor);
        groupPartViewHolder.partsRemark.setText(context.getString(R.string.remark, entity.remark));

        // The add button starts enabled and is disabled on the first exact label match. For
        // example, a label equal to one entry in sAccuratePartName yields false.
        boolean canAdd = true;
        for (String s : GlobalVar.sAccuratePartName) {
            if(TextUtils.equals(s, entity.label)){
                canAdd = false;
                break;
            }
        }
        // Because holders are reused, this is set on every bind, so the disabling done after an
        // add tap lasts only until the row is bound again.
        groupPartViewHolder.addTv.setEnabled(canAdd);
    }

    @Override
    public int getItemCount() {
        // Before setData is called the shown list is null, and the count is 0.
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public void setOnPartClickListener(OnPartClickListener listener) {
        mListener = listener;
    }

    public interface OnPartClickListener {
        void onItemClick(int position, PartsEntity.PartsBean entity);
        void onOfferClick(int position, PartsEntity.PartsBean entity);
    }

    class GroupPartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView partsPositionView;
        TextView partsNoView;
        TextView partsLabelView;
        TextView partsType;
        TextView partsRemark;
        View addTv;
        public GroupPartViewHolder(View itemView) {
            super(itemView);
            partsPositionView = itemView.findViewById(R.id.parts_position);
            partsNoView = itemView.findViewById(R.id.parts_no);
            partsLabelView = itemView.findViewById(R.id.parts_label);
            itemView.setOnClickListener(this);

            // The copy icon, the add button and the row itself share this holder's onClick, which
            // tells them apart by view id.
            itemView.findViewById(R.id.iv_copy).setOnClickListener(this);

            partsType = itemView.findViewById(R.id.parts_type);
            partsRemark = itemView.findViewById(R.id.parts_remark);
            addTv = itemView.findViewById(R.id.add_tv);
            addTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null){
                // getAdapterPosition can be NO_POSITION (-1) during a pending layout; such taps
                // are ignored.
                int position = getAdapterPosition();
                // getAdapterPosition can return NO_POSITION during a pending layout, and such taps
                // are dropped before the lookup.
                if (position == RecyclerView.NO_POSITION) return;
                // The adapter position indexes mFilterData, so a tap on a filtered view returns
                // the entity that is actually shown.
                PartsEntity.PartsBean entity = mFilterData.get(position);
                switch (v.getId()){
                    case R.id.add_tv:
                        mListener.onOfferClick(position, entity);
                        addTv.setEnabled(false);
                        break;
                    case R.id.iv_copy:
                        // This copies the displayed text, which is the parts_no formatted string
                        // and not the raw pid field.
                        CopyUtil.copyText(partsNoView.getText());
                        ToastUtil.showToast("复制成功");
                        break;
                    default:
                        mListener.onItemClick(position, entity);
                        break;
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs performFiltering on a worker thread and then passes its result to
                // publishResults.
                String query = constraint.toString();
                List<PartsEntity.PartsBean> result;
                // An empty query shows the full list again by returning the same mData reference.
                if (query.isEmpty()) {
                    result = mData;
                } else {
                    List<PartsEntity.PartsBean> filterData = new ArrayList<>();
                    for (PartsEntity.PartsBean data : mData) {
                        // The match is exact and case-sensitive string equality on num. A query of
                        // "12" keeps a row whose num is "12", but not "120" or "12 ".
                        if(query.equals(data.num)) filterData.add(data);
                    }
                    result = filterData;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread and is the only place the filtered
                // list is set.
                mFilterData = (List<PartsEntity.PartsBean>) filterResults.values;
                // The whole list is redrawn, because the filtered list can differ from the old one
                // in any position.
                notifyDataSetChanged();
            }
        };
    }
}
