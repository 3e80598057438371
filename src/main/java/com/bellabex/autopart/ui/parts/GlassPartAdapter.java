/*
 * Shows GlassNameBean names as tappable items and stores their selection on each bean's selected
 * flag. Every bind re-applies that flag, so the selection survives view recycling. A tap flips the
 * flag, updates the item's selected state and reports the position to an optional listener;
 * getSelectedData then gathers the selected beans.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.GlassNameBean;

import java.util.ArrayList;
import java.util.List;

public class GlassPartAdapter extends SimpleBaseAdapter<GlassNameBean, GlassPartAdapter.GlassViewHolder> {

    private OnItemClickListener mListener;

    @NonNull
    @Override
    public GlassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_glass_part, parent, false);
        return new GlassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GlassViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    class GlassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView partTv;

        public GlassViewHolder(@NonNull View itemView) {
            super(itemView);
            partTv = itemView.findViewById(R.id.part_tv);
            itemView.setOnClickListener(this);
        }

        public void updateUi(GlassNameBean bean) {
            partTv.setText(bean.name);
            partTv.setSelected(bean.selected);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION appears while the item is being removed or the list is being laid out
            // again; the tap is ignored then, because mData.get would have no valid index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            GlassNameBean bean = mData.get(position);
            // The listener sits on the whole item view, so the toggle runs only when that view's
            // id is part_tv; any other id leaves the bean unchanged.
            switch (v.getId()) {
                case  R.id.part_tv:
                    bean.selected = !bean.selected;
                    partTv.setSelected(bean.selected);
                    if (null != mListener) {
                        mListener.onItemClick(position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns a new list holding the same bean objects, in data order; it is empty when data is
     * null or empty, or when nothing is selected.
     */
    public List<GlassNameBean> getSelectedData() {
        List<GlassNameBean> list = new ArrayList<>();
        if (null == mData || mData.isEmpty()) return list;
        for (GlassNameBean bean : mData) {
            if (bean.selected) {
                list.add(bean);
            }
        }
        return list;
    }
}
