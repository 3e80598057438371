/*
 * Renders a list of logistics events as a vertical timeline. Each row has a dot, a line above and
 * below it, a message and a time. onBindViewHolder picks the styling from the row's position: the
 * first row is highlighted and starts the line, the last row ends it, and a single row does both.
 * The row views are bound into TimeViewHolder by ButterKnife.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.GoodsLogisticsBean;
import com.bellabex.autopart.util.UiUtil;

import java.util.List;

public class GoodsLogisticsAdapter extends RecyclerView.Adapter<GoodsLogisticsAdapter.TimeViewHolder> {
    private List<GoodsLogisticsBean.LogisticsinfoBean> mData;

    public GoodsLogisticsAdapter(List<GoodsLogisticsBean.LogisticsinfoBean> data) {
        // Keeps the given list itself; a null list shows zero rows through getItemCount.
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
        // The last-row check comes first so that a one-item list, whose only row is both first and
        // last, gets no lines at all. With three items, row 0 has no top line and is highlighted,
        // row 1 has both lines, and row 2 has only its top line.
        if (position == mData.size() - 1) { // 最后一行
            if (mData.size() == 1) {    // 第一条记录
                holder.lineTop.setVisibility(View.INVISIBLE);
                holder.lineBottom.setVisibility(View.INVISIBLE);
                holder.point.setSelected(true);
                holder.tvInfo.setTextColor(UiUtil.getColor(R.color.color_333333));
                // The one-argument setTextSize is in sp. Every branch sets all five properties,
                // because recycled holders keep the styling of their previous row.
                holder.tvInfo.setTextSize(14);
                holder.tvInfo.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.INVISIBLE);
                holder.point.setSelected(false);
                holder.tvInfo.setTextColor(UiUtil.getColor(R.color.color_666666));
                holder.tvInfo.setTextSize(12);
                holder.tvInfo.setTypeface(Typeface.DEFAULT);
            }
        } else if (position == 0) { // 第一条记录
            holder.lineTop.setVisibility(View.INVISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
            holder.point.setSelected(true);
            holder.tvInfo.setTextColor(UiUtil.getColor(R.color.color_333333));
            holder.tvInfo.setTextSize(14);
            holder.tvInfo.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
            holder.point.setSelected(false);
            holder.tvInfo.setTextColor(UiUtil.getColor(R.color.color_666666));
            holder.tvInfo.setTextSize(12);
            holder.tvInfo.setTypeface(Typeface.DEFAULT);
        }
        // Text is set after styling; position is always below getItemCount, so mData is non-null
        // here.
        GoodsLogisticsBean.LogisticsinfoBean logisticsinfoBean = mData.get(position);
        holder.tvInfo.setText(logisticsinfoBean.message);
        holder.tvTime.setText(logisticsinfoBean.create_time);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.point)
        View point;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // GoodsLogisticsAdapter$TimeViewHolder_ViewBinding; the fields are null before this
            // line.
            ButterKnife.bind(this, itemView);
        }
    }
}
