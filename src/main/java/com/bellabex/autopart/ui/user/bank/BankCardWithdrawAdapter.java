/*
 * Shows withdrawal bank cards as rows with the bank name, the last four characters of the account
 * id and a default switch, filled from mData by position. Two user actions are passed to one
 * listener with the row's current adapter position and bean: tapping the switch of a card that is
 * not default, and long pressing any row. The adapter never changes mData itself; rows only change
 * when new data is set from outside and rebound.
 */
package com.bellabex.autopart.ui.user.bank;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.util.ToastUtil;

public class BankCardWithdrawAdapter extends SimpleBaseAdapter<BankCardWithdrawBean, BankCardWithdrawAdapter.BankCardViewHolder> {
    /**
     * One listener serves every row and is read at event time. While it is null, switch taps and
     * long presses still run their checks but report nothing.
     */
    private OnItemClickListener mListener;

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }


    class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        @BindView(R.id.tv_bank)
        TextView tvBank;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.swi_is_default)
        Switch swiIsDefault;

        public BankCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            swiIsDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked in updateUi and below also fires this callback, so isPressed
                    // keeps binding or forcing the switch back from being taken for a user tap.
                    if (buttonView.isPressed()) {
                        int position = getAdapterPosition();
                        // NO_POSITION (-1) comes back while the holder is being removed or the
                        // data is being relaid out. Indexing mData with it would throw, so the tap
                        // is dropped.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        BankCardWithdrawBean item = mData.get(position);
                        // A card with is_default 1 cannot be switched off: the switch is forced
                        // back on, a toast is shown, and the listener is not called.
                        if (item.is_default == 1) {
                            swiIsDefault.setChecked(true);
                            ToastUtil.showToast("默认不能取消,请选择其他默认");
                            return;
                        }
                        // isChecked is not passed on. The listener gets the position and bean and
                        // decides what the tap means.
                        if (mListener != null) {
                            mListener.onCheckedChanged(position, item);
                        }
                    }
                }
            });
            view.setOnLongClickListener(this);
        }
        public void updateUi(BankCardWithdrawBean item) {
            tvBank.setText(item.bankName);
            // Ids shorter than four characters, or empty, leave the number view empty. For example
            // "6222020012345678" shows "5678".
            if (!TextUtils.isEmpty(item.acctId) && item.acctId.length() >= 4) {
                tvNumber.setText(item.acctId.substring(item.acctId.length() - 4, item.acctId.length()));
            } else {
                tvNumber.setText("");
            }
            // Only is_default equal to 1 turns the switch on; any other value leaves it off.
            swiIsDefault.setChecked(item.is_default == 1);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returns true on every path, so the long press is always consumed, even when
                // there is no position or no listener.
                return true;
            }
            BankCardWithdrawBean item = mData.get(position);
            if (mListener != null) {
                mListener.onItemLongClick(position, item);
            }
            return true;
        }
    }

    /**
     * Can be called before or after rows are bound, since both handlers read mListener only when
     * an event arrives.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onCheckedChanged(int position, BankCardWithdrawBean item);

        void onItemLongClick(int position, BankCardWithdrawBean item);
    }
}
