/*
 * Lists part-name suggestions from a search, each row showing a name, an optional alias and an add
 * icon. Whether a row counts as added is not stored in the adapter; it is recomputed at bind time
 * from GlobalVar.sAccuratePart by matching standard_label. A tap reports an add or a delete with
 * that label to the listener, which updates the shared list, and then every row is redrawn.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.SearchPartNameBean;

import java.util.List;

/**
 * 零件名称提示列表
 */
public class PartHintInputAdapter extends RecyclerView.Adapter<PartHintInputAdapter.QualityViewHolder> {

    /**
     * Null until setData is called, and getItemCount treats null as zero rows.
     */
    private List<SearchPartNameBean> mFilterData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hint_input, parent, false);
        return new QualityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        SearchPartNameBean bean = mFilterData.get(position);
        holder.tvName.setText(bean.s);
        if (TextUtils.isEmpty(bean.alias_name)) {
            holder.tvAlias.setText("");
        } else {
            // The alias is wrapped in full-width parentheses. An empty alias clears the text, so a
            // recycled row does not keep an old alias.
            holder.tvAlias.setText("（" + bean.alias_name + "）");
        }

        boolean isSelected = false;
        // Each bound row makes a linear scan of the shared list, and the first label equal to
        // standard_label marks the row as added.
        for (CarModelPartDetailEntity partDetailEntity : GlobalVar.sAccuratePart) {
            if (TextUtils.equals(partDetailEntity.label, bean.standard_label)) {
                isSelected = true;
                break;
            }
        }

        holder.ivAddPart.setSelected(isSelected);
    }

    @Override
    public int getItemCount() {
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public void setData(List<SearchPartNameBean> filter) {
        this.mFilterData = filter;
        notifyDataSetChanged();
    }

    class QualityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvAlias;
        ImageView ivAddPart;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            ivAddPart = itemView.findViewById(R.id.iv_add_part);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SearchPartNameBean searchPartNameBean = mFilterData.get(position);
            String standard_label = searchPartNameBean.standard_label;
            // The icon's current state decides the action, and the listener runs before the icon
            // flips, so the listener must update the shared list for the later rebind to agree.
            if (ivAddPart.isSelected()) {
                mListener.onDeleteClick(position, standard_label);
                ivAddPart.setSelected(false);
            } else {
                mListener.onAddPartClick(position, standard_label, ivAddPart);
                ivAddPart.setSelected(true);
            }
            // Rebinding all rows recomputes each icon from the shared list, which also updates any
            // other row with the same standard_label.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onAddPartClick(int position, CharSequence text, View view);

        void onDeleteClick(int position, CharSequence text);
    }
}
