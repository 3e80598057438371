/*
 * Lists bank cards for a withdrawal, plus one extra row at the end that starts adding a card. The
 * item count is the card count plus one, so the last position is always the add row, even with no
 * cards. Tapping a card makes it the single selected position and redraws. Tapping the add row
 * calls the listener's onCreateBank, and getSelectedData returns the marked card.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;

import java.util.List;

public class SelectedBankAdapter extends RecyclerView.Adapter<SelectedBankAdapter.LogisticsViewHolder> {
    private List<BankCardWithdrawBean> mData;
    /**
     * -1 means nothing is chosen yet. setData leaves this index unchanged, which is why
     * getSelectedData checks it against the current list size.
     */
    private int mSelectedPosition = -1;
    private SelectedBankDialogFragment.OnListener mListener;

    public SelectedBankAdapter(SelectedBankDialogFragment.OnListener listener) {
        mListener = listener;
    }

    public BankCardWithdrawBean getSelectedData() {
        if (mSelectedPosition >= 0 && mData != null && mSelectedPosition < mData.size()) {
            return mData.get(mSelectedPosition);
        }
        return null;
    }

    public void setData(List<BankCardWithdrawBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_bank, parent, false);
        return new LogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        // The add row only sets its text; its select icon is not touched.
        if (isLastItem(position)) {
            holder.tvName.setText("+ 添加银行卡提现");
        } else {
            BankCardWithdrawBean data = mData.get(position);
            // Shows the account name with the last four characters of acctId in full-width
            // brackets; for example "6222000012345678" gives "（5678）". acctId needs at least four
            // characters here.
            holder.tvName.setText(data.custName + "（" + data.acctId.substring(data.acctId.length() - 4) + "）");
            if (mSelectedPosition == position) {
                // Other rows clear the tick explicitly because holders are reused and may still
                // show it.
                holder.ivSelect.setImageResource(R.drawable.icon_duihao);
            } else {
                holder.ivSelect.setImageDrawable(null);
            }
        }
    }

    private boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        int count = mData == null ? 0 : mData.size();
        return count + 1;
    }

    class LogisticsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        ImageView ivSelect;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (SelectedBankAdapter.this.isLastItem(position)) {
                if (mListener != null) {
                    mListener.onCreateBank();
                }
            } else {
                // Only one card can be marked: the previous choice is replaced, and every row
                // redraws to move the tick.
                mSelectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
