/*
 * Renders each model-configuration entry as a stack of label/value lines and reports row taps as
 * adapter positions to a SimpleOnItemClickListener. The lines pair the shared title list with the
 * entry's own contentData by index. Both lists are kept by reference from the constructor, and
 * binding reads them on every call.
 */
package com.bellabex.autopart.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;
import com.bellabex.autopart.ui.listener.SimpleOnItemClickListener;

import java.util.ArrayList;

/**
 * VIN查询车型配置选择的Adapter
 */

public class VinSelectModelAdapter extends RecyclerView.Adapter<VinSelectModelAdapter.VinCornetSelectViewHolder> {

    private ArrayList<VinQuerySelectModelEntity> mData;
    /**
     * Shared by every row; its size sets how many lines each row gets.
     */
    private ArrayList<String> mTitleList;
    private SimpleOnItemClickListener mListener;

    public VinSelectModelAdapter(ArrayList<String> titleList, ArrayList<VinQuerySelectModelEntity> data) {
        mTitleList = titleList;
        mData = data;
    }

    @Override
    public VinCornetSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VinCornetSelectViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_vin_select_model, parent, false));
    }

    @Override
    public void onBindViewHolder(VinCornetSelectViewHolder holder, int position) {
        ArrayList<String> contentData = mData.get(position).contentData;
        // Holders are recycled, so clearing first is needed; without it, lines from the previous
        // entry would remain above the new ones.
        holder.contentLl.removeAllViews();
        // contentData must have at least as many items as mTitleList, because title i reads value
        // i, and values beyond the title count are not shown. For example, 3 titles and 4 values
        // give 3 lines, and the fourth value is dropped.
        for (int i = 0; i < mTitleList.size(); i++) {
            String parameter = mTitleList.get(i);
            String name = contentData.get(i);
            // Inflated with the container as parent but not attached, so the line gets
            // LinearLayout params; addView below attaches it.
            View childView = LayoutInflater.from(holder.contentLl.getContext())
                    .inflate(R.layout.layout_vin_select_model_line, holder.contentLl, false);
            TextView parameterTv = (TextView) childView.findViewById(R.id.parameter_tv);
            TextView parameterValueTv = (TextView) childView.findViewById(R.id.parameter_value_tv);
            parameterTv.setText(parameter);
            parameterValueTv.setText(name);
            holder.contentLl.addView(childView);
        }
    }

    @Override
    public int getItemCount() {
        // A null entry list shows no rows. mTitleList is read only during binding, so it is not
        // checked here.
        return mData == null ? 0 : mData.size();
    }

    class VinCornetSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        LinearLayout contentLl;

        public VinCornetSelectViewHolder(View itemView) {
            super(itemView);
            contentLl = (LinearLayout) itemView.findViewById(R.id.content_ll);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // May be NO_POSITION (-1) during layout changes; such taps are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        }

    }

    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }

}
