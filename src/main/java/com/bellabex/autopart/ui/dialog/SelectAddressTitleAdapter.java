/*
 * Shows a sequence of title strings in which only the last entry is drawn in the highlight color
 * with its bottom view visible. addData inserts a title at a given index and refreshes every row,
 * so the highlight always moves to whatever is now last.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressTitleAdapter extends RecyclerView.Adapter<SelectAddressTitleAdapter.TitleViewHolder> {
    /**
     * Public and mutable; code that edits it directly must notify the adapter itself.
     */
    public List<String> mData = new ArrayList<>();

    public void addData(int position, String name) {
        // position must lie in 0..size, or ArrayList.add throws IndexOutOfBoundsException.
        mData.add(position, name);
        // Every row is rebound because the row that used to be last must lose its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        String title = mData.get(position);
        holder.tvName.setText(title);
        // With three titles, only position 2 gets the 1890FF color and a visible bottom view;
        // positions 0 and 1 get 333333 and GONE.
        if (position == mData.size() - 1) {
            holder.tvName.setTextColor(UiUtil.getColor(R.color.color_1890FF));
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(UiUtil.getColor(R.color.color_333333));
            holder.viewBottom.setVisibility(View.GONE);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View viewBottom;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            viewBottom = itemView.findViewById(R.id.view_bottom);
        }
    }
}
