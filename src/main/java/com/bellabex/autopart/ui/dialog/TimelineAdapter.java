/*
 * Binds a list of GoodsLogBean entries into item_timeline rows, each with a top line, a point, a
 * bottom line, an info text and a time text. onBindViewHolder styles each row from its position
 * alone, so the look depends on list order and the entry at index 0 is drawn as the leading step.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.GoodsLogBean;
import com.bellabex.autopart.util.UiUtil;

import java.util.List;

/**
 * Draws a goods log as a timeline, in the same form as GoodsLogisticsAdapter: position 0 is
 * highlighted and gets no top line, and the last row gets no bottom line.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimeViewHolder> {
    /**
     * Kept as passed in, not copied. getItemCount treats null as empty, but later changes to this
     * list are not announced to the RecyclerView by this class.
     */
    private List<GoodsLogBean> mData;

    public TimelineAdapter(List<GoodsLogBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        // Every style property is set on both branches because holders are recycled: a row first
        // bound at position 0 and reused lower down would otherwise keep its bold 14sp text. With
        // a single entry, position 0 is also size - 1, so both lines are hidden and only the point
        // shows.
        boolean first = position == 0;
        holder.lineTop.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        holder.lineBottom.setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.point.setSelected(first);
        holder.tvInfo.setTextColor(UiUtil.getColor(first ? R.color.color_333333 : R.color.color_666666));
        holder.tvInfo.setTextSize(first ? 14 : 12);
        holder.tvInfo.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        GoodsLogBean bean = mData.get(position);
        holder.tvInfo.setText(bean.title);
        holder.tvTime.setText(bean.time);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the five views once per inflated row, so binding does no view lookups.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        View lineTop;
        View point;
        View lineBottom;
        TextView tvInfo;
        TextView tvTime;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            lineTop = itemView.findViewById(R.id.line_top);
            point = itemView.findViewById(R.id.point);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
