/*
 * Serves string tags to a list-backed view through the BaseAdapter contract. It also tells a
 * selection-aware widget which positions start out selected. The backing list starts empty and is
 * filled by appending items or by replacing them all.
 */
package com.bellabex.autopart.ui.intelligent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private List<T> mDataList;
    private Context mContext;

    public TagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Never null, because the constructor creates the list.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the item id, so ids are not stable after clearAndAddAll reorders or
        // replaces items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view for every call instead of reusing convertView.
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_tag, null);
        TextView tvTag = tagView.findViewById(R.id.tv_tag);
        LinearLayout llTag = tagView.findViewById(R.id.lil_tag);
        T tag = mDataList.get(position);
        // Items that are not Strings keep the layout's default text.
        if (tag instanceof String) {
            tvTag.setText((String) tag);
        }
        return tagView;
    }

    public void onlyAddAll(List<T> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> dataList) {
        mDataList.clear();
        // onlyAddAll already notifies, so the clear and the refill reach observers as a single
        // change.
        onlyAddAll(dataList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Positions 0, 2, 4 and so on report selected, and 1, 3 and so on do not.
        return position % 2 == 0;
    }
}
