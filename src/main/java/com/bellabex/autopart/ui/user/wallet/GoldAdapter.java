/*
 * Grid adapter for recharge options that keeps exactly one item selected at a time. A tap stores
 * the new position, tells the optional listener and redraws every row so the highlight moves;
 * GoldActivity reads the choice back through getSelectedData when the user pays.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.RechargeAmountBean;

public class GoldAdapter extends SimpleBaseAdapter<RechargeAmountBean, GoldAdapter.VH> {

    /**
     * Starts at 0, so the first option counts as chosen before any tap; nothing in this class
     * resets it when the data changes.
     */
    private int mSelectedPosition = 0;
    private OnItemClickListener mListener;

    public RechargeAmountBean getSelectedData() {
        // The range check covers an empty or shorter list: with 3 items and position 3, or with no
        // data, this returns null.
        if (mSelectedPosition >= 0 && mData != null && mSelectedPosition < mData.size()) {
            return mData.get(mSelectedPosition);
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RechargeAmountBean bean);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recharge_gold, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        RechargeAmountBean bean = mData.get(i);
        vh.tvGoldTitle.setText(bean.title);
        vh.tvGold.setText(bean.amount);
        vh.tvMoney.setText("¥" + bean.pay);
        // Every row is set selected or unselected explicitly, because recycled holders would
        // otherwise keep an old highlight.
        vh.tvGoldTitle.setSelected(mSelectedPosition == i);
        vh.tvGold.setSelected(mSelectedPosition == i);
        vh.tvMoney.setSelected(mSelectedPosition == i);
        vh.itemView.setSelected(mSelectedPosition == i);
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvGoldTitle;
        TextView tvGold;
        TextView tvMoney;

        public VH(View itemView) {
            super(itemView);
            tvGoldTitle = itemView.findViewById(R.id.tv_gold_title);
            tvGold = itemView.findViewById(R.id.tv_gold);
            tvMoney = itemView.findViewById(R.id.tv_money);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while an update is pending; such a click
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RechargeAmountBean bean = mData.get(position);
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onItemClick(position, bean);
            }
            // A full refresh redraws both the previously selected row and the new one.
            notifyDataSetChanged();
        }
    }
}
