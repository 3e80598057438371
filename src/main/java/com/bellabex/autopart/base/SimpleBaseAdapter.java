/*
 * Base RecyclerView adapter holding the item list, whose size sets the item count. setData either
 * replaces the list or appends to it, then refreshes every row.
 */
package com.bellabex.autopart.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 在recyclerView基础上封装
 *
 */
public abstract class SimpleBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {
    protected List<T> mData;

    public List<T> getData() {
        return mData;
    }

    /**
     * Keeps the caller's list itself, so later appends with flag not 1 add to that same list.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setData(List<T> data, int flag) {
        // flag为1时替换数据，否则追加
        if (flag == 1) {
            mData = data;
        } else {
            // A null or empty batch appends nothing, but the adapter still refreshes.
            if (data != null && !data.isEmpty()) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
