/*
 * Binds configuration rows for VIN model selection: each row is a vertical set of label and value
 * lines built from a shared title list and the row's contentData. Titles and data come in through
 * the constructor and are held by reference. Row clicks report the adapter position through
 * SimpleOnItemClickListener.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;

import java.util.ArrayList;

public class VinSelectModelAdapter extends RecyclerView.Adapter<VinSelectModelAdapter.VinCornetSelectViewHolder> {

    private SimpleOnItemClickListener mListener;
    /**
     * Shared by every row; each title labels the value at the same index in a row's contentData.
     */
    private ArrayList<String> mTitleList;
    private ArrayList<VinQuerySelectModelEntity> mData;

    public VinSelectModelAdapter(ArrayList<String> titles, ArrayList<VinQuerySelectModelEntity> data) {
        mTitleList = titles;
        mData = data;
    }

    @NonNull
    @Override
    public VinCornetSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vin_select_model, parent, false);
        VinCornetSelectViewHolder viewHolder = new VinCornetSelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VinCornetSelectViewHolder holder, int position) {
        VinQuerySelectModelEntity vinQuerySelectModelEntity = mData.get(position);
        ArrayList<String> contentData = vinQuerySelectModelEntity.contentData;
        // Recycled holders still carry the lines of their previous row, so they are removed before
        // new ones are added.
        holder.contentLl.removeAllViews();
        // One line is inflated per title, so each row's contentData needs at least as many entries
        // as there are titles; with three titles, values 0 to 2 are shown and any later values are
        // ignored.
        for (int i = 0; i < mTitleList.size(); i++) {

            String title = mTitleList.get(i);
            String value = contentData.get(i);
            // Inflated without attaching and then added by hand, so the line keeps the layout
            // params from its XML inside contentLl.
            View view = LayoutInflater.from(holder.contentLl.getContext()).inflate(R.layout.layout_vin_select_model_line, holder.contentLl, false);
            TextView textView = view.findViewById(R.id.parameter_tv);
            TextView valueTV = view.findViewById(R.id.parameter_value_tv);
            textView.setText(title);
            valueTV.setText(value);
            holder.contentLl.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list shows as an empty list; the title list is read only while binding rows.
        return mData != null ? mData.size() : 0;
    }

    class VinCornetSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout contentLl;

        public VinCornetSelectViewHolder(View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks that land while the row has no adapter position, such as during a
            // layout change.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        }
    }

    /**
     * Owner receives the row position and looks up the model in its own list.
     */
    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        mListener = listener;
    }
}
