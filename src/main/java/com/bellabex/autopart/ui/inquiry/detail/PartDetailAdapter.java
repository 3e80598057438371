/*
 * Lists the parts of an inquiry, one row per PartInputEntity showing its name and quantity, using
 * the item list mData from SimpleBaseAdapter.
 */
package com.bellabex.autopart.ui.inquiry.detail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.PartInputEntity;

public class PartDetailAdapter extends SimpleBaseAdapter<PartInputEntity, PartDetailAdapter.DefaultViewHolder> {

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_part_inquiry_detail, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        PartInputEntity inputEntity = mData.get(position);
        holder.partTv.setText(inputEntity.name);
        // String concatenation prefixes the quantity, so a num of 3 shows as "x3".
        holder.partNumberTv.setText("x" + inputEntity.num);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView partTv;
        TextView partNumberTv;

        /**
         * The two text views are found once per holder, so each bind only sets text.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            partTv = itemView.findViewById(R.id.part_tv);
            partNumberTv = itemView.findViewById(R.id.part_number_tv);
        }
    }
}
