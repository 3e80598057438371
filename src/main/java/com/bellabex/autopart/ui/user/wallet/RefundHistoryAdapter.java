/*
 * Binds refund records from a PagedList into rows of item_refund_history. The shared DiffUtil
 * callback matches rows by refundCode and treats a row as changed when its status or refund amount
 * differs. When a new list is submitted, only those rows are redrawn; a change in another field
 * alone does not redraw a row.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.RefundBean;

/**
 * Paged adapter for refunds; refundCode identifies a row.
 */
public class RefundHistoryAdapter extends PagedListAdapter<RefundBean, RefundHistoryAdapter.VH> {

    public RefundHistoryAdapter() {
        super(mDiffCallback);
    }

    /**
     * Static and shared by every adapter instance. TextUtils.equals treats two null codes as
     * equal, so rows without a code all match each other.
     */
    private static DiffUtil.ItemCallback<RefundBean> mDiffCallback = new DiffUtil.ItemCallback<RefundBean>() {
        @Override
        public boolean areItemsTheSame(RefundBean oldItem, RefundBean newItem) {
            return TextUtils.equals(oldItem.refundCode, newItem.refundCode);
        }

        @Override
        public boolean areContentsTheSame(RefundBean oldItem, RefundBean newItem) {
            return oldItem.status == newItem.status && TextUtils.equals(oldItem.refundAmount, newItem.refundAmount);
        }
    };

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_refund_history, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // With placeholders disabled, as RefundHistoryViewModel configures them, getItem returns
        // loaded rows here rather than null.
        RefundBean bean = getItem(i);
        vh.tvName.setText(bean.part_name);
        vh.tvMoney.setText("¥" + bean.refundAmount);
        vh.tvStatus.setText(bean.statusName);
        // Shows the type name and the source payment mode name joined by a middle dot, as in "A ·
        // B".
        vh.tvType.setText(bean.typeName + " · " + bean.sourcePayModeName);
        vh.tvCode.setText(bean.refundCode);
        vh.tvTime.setText(bean.refundTime);
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter; it
     * caches a row's six text views.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvMoney;
        TextView tvStatus;
        TextView tvType;
        TextView tvCode;
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvType = itemView.findViewById(R.id.tv_type);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
