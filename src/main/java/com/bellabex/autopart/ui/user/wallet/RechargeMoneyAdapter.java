/*
 * List adapter for recharge amounts where at most one item is selected, starting with none. A tap
 * stores the position, notifies the optional listener and redraws all rows; clearSelected returns
 * to the unselected state.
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

public class RechargeMoneyAdapter extends SimpleBaseAdapter<RechargeAmountBean, RechargeMoneyAdapter.VH> {

    /**
     * -1 matches no row, so every item binds unselected until a tap.
     */
    private int mSelectedPosition = -1;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RechargeAmountBean bean);
    }

    /**
     * A full refresh is needed so the row that was selected loses its highlight.
     */
    public void clearSelected() {
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recharge_money, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // Shows pay followed by 元, e.g. pay "50" appears as 50元.
        vh.childTv.setText(mData.get(i).pay + "元");
        vh.childTv.setSelected(mSelectedPosition == i);
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView childTv;

        public VH(View itemView) {
            super(itemView);
            childTv = itemView.findViewById(R.id.child_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be -1 while a layout update is pending, so such a click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RechargeAmountBean bean = mData.get(position);
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onItemClick(position, bean);
            }
            notifyDataSetChanged();
        }
    }
}
