/*
 * Shows car-model parts as selectable text rows in a RecyclerView and tracks which ones the user
 * has picked. Tapping a row flips the bean's own selected flag, so the selection lives in the data
 * objects and survives rebinding. The registered listener then hears an add or a delete for that
 * position. setData also builds a name-to-bean lookup, and getSelectedData collects the beans
 * whose flag is set.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.InquiryModelPartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于车型零件的详细列表
 */
public class ModelPartAdapter extends SimpleBaseAdapter<InquiryModelPartBean, ModelPartAdapter.GlassViewHolder> {

    /**
     * Lookup from part name to bean, rebuilt on each setData call. It stays null until the first
     * call, and getDataByKey treats that as no match.
     */
    private HashMap<String, InquiryModelPartBean> mMap;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {

        void onItemAddClick(int position, InquiryModelPartBean bean);

        void onItemDeleteClick(int position, InquiryModelPartBean bean);
    }

    @NonNull
    @Override
    public GlassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_glass_part, parent, false);
        return new GlassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GlassViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    @Override
    public void setData(List<InquiryModelPartBean> data) {
        super.setData(data);
        mMap = new HashMap<>();
        for (InquiryModelPartBean item : data) {
            // Names act as keys, so if two parts share a name, the later one replaces the earlier
            // in the map while both stay in the list.
            mMap.put(item.name, item);
        }
    }

    public InquiryModelPartBean getDataByKey(String key) {
        if (mMap == null) {
            return null;
        }
        return mMap.get(key);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    class GlassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView partTv;

        public GlassViewHolder(@NonNull View itemView) {
            super(itemView);
            partTv = itemView.findViewById(R.id.part_tv);
            itemView.setOnClickListener(this);
        }

        public void updateUi(InquiryModelPartBean bean) {
            partTv.setText(bean.name);
            partTv.setSelected(bean.selected);
        }

        @Override
        public void onClick(View view) {
            // The adapter position can be NO_POSITION while the list is changing; returning here
            // keeps mData from being read at -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            InquiryModelPartBean bean = mData.get(position);
            switch (view.getId()) {
                case R.id.part_tv:
                    // The flag is flipped on the bean as well as the view, so a recycled holder
                    // shows the same state when updateUi runs again.
                    bean.selected = !bean.selected;
                    partTv.setSelected(bean.selected);
                    if (mListener == null) {
                        return;
                    }
                    // The new state picks the callback: a row turning on reports an add, and a row
                    // turning off reports a delete.
                    if (partTv.isSelected()) {
                        mListener.onItemAddClick(position, bean);
                    } else {
                        mListener.onItemDeleteClick(position, bean);
                    }
                    break;
            }
        }
    }

    public List<InquiryModelPartBean> getSelectedData() {
        List<InquiryModelPartBean> selectedData = new ArrayList<>();
        if (mData == null || mData.isEmpty()) {
            return selectedData;
        }

        for (InquiryModelPartBean bean : mData) {
            if (bean.selected) {
                selectedData.add(bean);
            }
        }
        return selectedData;
    }
}
