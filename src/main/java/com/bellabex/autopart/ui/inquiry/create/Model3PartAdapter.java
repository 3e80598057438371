/*
 * Shows the secondary parts of a WornModelBean as selectable text rows and reports each toggle to
 * an OnItemClickListener. setData keeps a name-to-item map next to the list for lookups by name.
 * Each row's selected flag lives on its bean, so it survives when rows are recycled.
 * getSelectedData reads those flags back in list order.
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
import com.bellabex.autopart.model.bean.WornModelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Model3PartAdapter extends SimpleBaseAdapter<WornModelBean.SecondaryListBean, Model3PartAdapter.GlassViewHolder> {
    private OnItemClickListener mListener;
    /**
     * Rebuilt on every setData. It is null before then, and getDataByKey reports that as no match.
     */
    private HashMap<String, WornModelBean.SecondaryListBean> mMap;

    @NonNull
    @Override
    public GlassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_glass3_part, parent, false);
        return new GlassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GlassViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    @Override
    public void setData(List<WornModelBean.SecondaryListBean> data) {
        super.setData(data);
        mMap = new HashMap<>();
        // Items that share a name collapse to one key, with the later item in the list winning.
        for (WornModelBean.SecondaryListBean bean : data) {
            mMap.put(bean.name, bean);
        }
    }

    public WornModelBean.SecondaryListBean getDataByKey(String key) {
        if (mMap == null) {
            return null;
        }
        return mMap.get(key);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class GlassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView partTv;

        public GlassViewHolder(@NonNull View itemView) {
            super(itemView);
            partTv = itemView.findViewById(R.id.part_tv);

            itemView.setOnClickListener(this);
        }

        public void updateUi(WornModelBean.SecondaryListBean data) {
            partTv.setText(data.name);
            // Selection state comes from the bean, not the view, so a recycled row shows the right
            // state for its new item.
            partTv.setSelected(data.selected);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            WornModelBean.SecondaryListBean data = mData.get(pos);
            switch (v.getId()) {
                case R.id.part_tv:
                    // Flips the bean's flag and the view state together, then reports the new
                    // state: a selected row calls onItemAddClick and a cleared row calls
                    // onItemDeleteClick.
                    data.selected = !data.selected;
                    partTv.setSelected(data.selected);
                    if (mListener != null) {
                        if (partTv.isSelected()) {
                            mListener.onItemAddClick(pos, data);
                        } else {
                            mListener.onItemDeleteClick(pos, data);
                        }
                    }
                    break;
            }
        }
    }

    public List<WornModelBean.SecondaryListBean> getSelectedData() {
        List<WornModelBean.SecondaryListBean> list = new ArrayList<>();
        // Always returns a new list, which is empty when no data has been set or nothing is
        // selected.
        if (mData != null && !mData.isEmpty()) {
            for (WornModelBean.SecondaryListBean bean : mData) {
                if (bean.selected) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Receives toggle results with the row's position and item: add when a row becomes selected,
     * delete when it is cleared.
     */
    public interface OnItemClickListener {
        void onItemAddClick(int position, WornModelBean.SecondaryListBean data);

        void onItemDeleteClick(int position, WornModelBean.SecondaryListBean data);
    }
}
