/*
 * Shows a paged list of unsettled bill rows. The paging library hands it pages, and the diff
 * callback tells it which rows are the same item and which need redrawing. Each row shows the
 * sub-order code, supplier, charged and outstanding amounts, status name and order time.
 */
package com.bellabex.autopart.ui.user.credit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.UnsettledBillBean;

/**
 * 未出账单: one row per charge not yet in a bill; code identifies a row.
 */
public class UnsettledBillAdapter extends PagedListAdapter<UnsettledBillBean, UnsettledBillAdapter.VH> {

    public UnsettledBillAdapter() {
        // The static callback is set when the class loads, before any constructor runs, so it is
        // never null here.
        super(mDiffCallback);
    }

    private static DiffUtil.ItemCallback<UnsettledBillBean> mDiffCallback = new DiffUtil.ItemCallback<UnsettledBillBean>() {
        @Override
        public boolean areItemsTheSame(UnsettledBillBean oldItem, UnsettledBillBean newItem) {
            // Rows are matched by code, so two beans with the same code count as one item that
            // moved or changed.
            return TextUtils.equals(oldItem.code, newItem.code);
        }

        @Override
        public boolean areContentsTheSame(UnsettledBillBean oldItem, UnsettledBillBean newItem) {
            // Only status and the outstanding amount are compared; a change to another field, such
            // as supplierName, with these two unchanged does not redraw the row.
            return oldItem.status == newItem.status && TextUtils.equals(oldItem.chargeStayAmount, newItem.chargeStayAmount);
        }
    };

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_unsettled_bill, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        UnsettledBillBean bean = getItem(i);
        vh.tvNumber.setText(bean.orderSubCode);
        vh.tvName.setText(bean.supplierName);
        // For example, chargeAmount "120.5" shows as 挂账金额：120.5元; the text is joined as is, with
        // no number formatting.
        vh.tvMoney.setText("挂账金额：" + bean.chargeAmount + "元");
        vh.tvStayAmount.setText("待还金额：" + bean.chargeStayAmount + "元");
        vh.tvStatus.setText(bean.statusName);
        vh.tvTime.setText(bean.orderTime);
    }

    /**
     * Holds the six text views, found once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView tvNumber;
        TextView tvName;
        TextView tvMoney;
        TextView tvStayAmount;
        TextView tvStatus;
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStayAmount = itemView.findViewById(R.id.tv_stay_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
