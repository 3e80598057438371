/*
 * Lists bills as a sectioned RecyclerView: each RefundBillBean gives a header from its
 * billResponse, followed by one row per entry in billSubListResponse, with no footers. When built
 * with showSelect, headers and rows get select clicks that keep a bill's isSelected in step with
 * the isSelected flags of its not-prepaid sub-items. Each such change is reported through
 * onChangeSelectedClick and the whole list is redrawn. Flat adapter positions become a section and
 * an offset through sectionForPosition and positionWithinSection in getSection and getContent.
 * Detail clicks on a row go to onDetailClick.
 */
package com.bellabex.autopart.ui.user.credit.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.List;

public class RefundDetailAdapter extends SectionedRecyclerViewAdapter<RefundDetailAdapter.TitleViewHolder,
        RefundDetailAdapter.ContentViewHolder, RecyclerView.ViewHolder> {

    /**
     * Set once in the constructor; each holder reads it when created to decide whether select
     * clicks are wired.
     */
    private boolean mShowSelect;

    public RefundDetailAdapter(boolean showSelect) {
        mShowSelect = showSelect;
    }

    /**
     * Null until setData is called; while null the list has zero sections.
     */
    private List<RefundBillBean> mData;

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public List<RefundBillBean> getData() {
        return mData;
    }

    /**
     * Replaces the list reference and redraws everything; selection flags are kept in the beans
     * themselves.
     */
    public void setData(List<RefundBillBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Maps a flat adapter position to its bill; a header position and a row position both map to a
     * section, so either works.
     */
    public RefundBillBean getSection(int position) {
        int section = sectionForPosition[position];
        int offset = positionWithinSection[position];
        return mData.get(section);
    }

    /**
     * Valid only for row positions; the offset indexes billSubListResponse of that section's bill.
     */
    public RefundBillBean.BillSubListResponseBean getContent(int position) {
        int section = sectionForPosition[position];
        int offset = positionWithinSection[position];
        return mData.get(section).billSubListResponse.get(offset);
    }

    @Override
    protected int getSectionCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each bill's billSubListResponse must be non-null here, since its size is read without a
        // check.
        return mData.get(section).billSubListResponse.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off for every section, and the footer create and bind methods are empty to
        // match.
        return false;
    }

    @Override
    protected TitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repay_detail_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ContentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repay_detail, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(TitleViewHolder holder, int section) {
        holder.updateUi(mData.get(section));
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(ContentViewHolder holder, int section, int position) {
        // position here is the index within the bill's sub-list, not the flat adapter position.
        holder.updateUi(mData.get(section).billSubListResponse.get(position));
        // The last row of a bill gets the rounded-bottom drawable that closes the card; with three
        // rows, row 2 gets it and rows 0 and 1 get plain white. Both branches set a background so
        // a recycled view never keeps the other one.
        if (position == mData.get(section).billSubListResponse.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_bottom_corner10);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_white);
        }
    }

    public interface OnItemClickListener {
        void onDetailClick(int position, RefundBillBean.BillSubListResponseBean bean);

        void onChangeSelectedClick();
    }

    /**
     * Header view for one bill: shows its code, status, dates and amounts and, with showSelect,
     * toggles selection of the whole bill.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View viewSelected;
        TextView tvNumber;
        TextView tvStatus;
        TextView tvCheckTime;
        TextView tvOverdueTime;
        TextView tvNoRepaymentAmount;
        TextView tvRepaymentAmount;
        TextView tvTotalAmount;
        ImageView ivOverdueTag;

        public TitleViewHolder(View itemView) {
            super(itemView);
            viewSelected = itemView.findViewById(R.id.view_selected);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvCheckTime = itemView.findViewById(R.id.tv_check_time);
            tvOverdueTime = itemView.findViewById(R.id.tv_overdue_time);
            tvNoRepaymentAmount = itemView.findViewById(R.id.tv_no_repayment_amount);
            tvRepaymentAmount = itemView.findViewById(R.id.tv_repayment_amount);
            tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
            ivOverdueTag = itemView.findViewById(R.id.iv_overdue_tag);
            // Only with showSelect does the select area get a click listener; without it the
            // header cannot change selection.
            if (mShowSelect) {
                itemView.findViewById(R.id.ll_select).setOnClickListener(this);
                viewSelected.setVisibility(View.VISIBLE);
            }
        }

        public void updateUi(RefundBillBean bean) {
            RefundBillBean.BillResponseBean billBean = bean.billResponse;
            // Each bind resets the marker's visibility from isNoPrepaid alone, whatever showSelect
            // is.
            viewSelected.setVisibility(billBean.isNoPrepaid() ? View.VISIBLE : View.GONE);
            viewSelected.setSelected(billBean.isSelected);
            tvNumber.setText(billBean.code);
            tvStatus.setText(billBean.statusName);
            tvCheckTime.setText("对账时间 " + billBean.createTime);
            tvOverdueTime.setText("（逾期时间 " + billBean.overdueTime + "）");
            tvNoRepaymentAmount.setText(billBean.stayAmount);
            tvRepaymentAmount.setText(billBean.returnedAmount);
            tvTotalAmount.setText(billBean.billAmount);
            // The overdue tag shows only when overdueStatus is 2.
            ivOverdueTag.setVisibility(billBean.overdueStatus == 2 ? View.VISIBLE : View.GONE);
        }


        @Override
        public void onClick(View v) {
            // The header's flat position, which getSection maps to the bill; a holder that is no
            // longer bound reports NO_POSITION and the click is dropped.
            int section = getAdapterPosition();
            if (section == RecyclerView.NO_POSITION) return;
            // The view's state is toggled first and then copied into the bean, so the bean follows
            // what is on screen.
            viewSelected.setSelected(!viewSelected.isSelected());
            RefundBillBean bean = getSection(section);
            bean.billResponse.isSelected = viewSelected.isSelected();
            List<RefundBillBean.BillSubListResponseBean> subBeans = bean.billSubListResponse;
            // Only not-prepaid sub-items follow the bill, and prepaid ones keep their own flag; a
            // null sub-list is skipped.
            if (subBeans != null) {
                int size = subBeans.size();
                for (int i = 0; i < size; i++) {
                    if (subBeans.get(i).isNoPrepaid()) {
                        subBeans.get(i).isSelected = bean.billResponse.isSelected;
                    }
                }
            }
            if (mListener != null) {
                mListener.onChangeSelectedClick();
            }
            // Everything is redrawn because the header and every row of the bill may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Row view for one sub-bill: shows its details, opens the detail view from the check area and,
     * with showSelect, toggles its own selection.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View viewSelected;
        TextView tvNumber;
        TextView tvName;
        TextView tvInvoiceTag;
        TextView tvTime;
        TextView tvStatus;
        TextView tvMoney;
        TextView tvAfterAmount;
        TextView tvRepaymentAmount;

        public ContentViewHolder(View itemView) {
            super(itemView);
            viewSelected = itemView.findViewById(R.id.view_selected);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInvoiceTag = itemView.findViewById(R.id.tv_invoice_tag);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvAfterAmount = itemView.findViewById(R.id.tv_after_amount);
            tvRepaymentAmount = itemView.findViewById(R.id.tv_repayment_amount);
            // The detail click is wired whatever showSelect is.
            itemView.findViewById(R.id.rl_check_detail).setOnClickListener(this);
            if (mShowSelect) {
                itemView.findViewById(R.id.rl_select).setOnClickListener(this);
                viewSelected.setVisibility(View.VISIBLE);
            }
        }

        public void updateUi(RefundBillBean.BillSubListResponseBean billBean) {
            viewSelected.setVisibility(billBean.isNoPrepaid() ? View.VISIBLE : View.GONE);
            viewSelected.setSelected(billBean.isSelected);
            tvNumber.setText(billBean.orderSubCode);
            tvName.setText(billBean.supplierName);
            tvInvoiceTag.setText(billBean.invoice_show);
            tvInvoiceTag.setVisibility(!TextUtils.isEmpty(billBean.invoice_show) ? View.VISIBLE : View.GONE);
            tvTime.setText(billBean.updateTime);
            tvStatus.setText(billBean.show_status);
            tvMoney.setText(billBean.subBillAmount);
            // The after-sale line and the remaining-amount line hide together when
            // chargeCancelAmount is empty or parses to zero: "0.00" hides them and "12.5" shows
            // both. A non-numeric value makes parseFloat throw NumberFormatException during bind.
            if (TextUtils.isEmpty(billBean.chargeCancelAmount) || Float.parseFloat(billBean.chargeCancelAmount) == 0) {
                tvAfterAmount.setVisibility(View.GONE);
                tvRepaymentAmount.setVisibility(View.GONE);
            } else {
                tvAfterAmount.setVisibility(View.VISIBLE);
                tvRepaymentAmount.setVisibility(View.VISIBLE);
                tvAfterAmount.setText("售后金额：" + billBean.chargeCancelAmount);
                tvRepaymentAmount.setText("待还金额：" + billBean.subStayAmount);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener set, neither detail nor select clicks do anything, and the marker
            // is not toggled either.
            if (mListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                RefundBillBean.BillSubListResponseBean resposeBean = getContent(position);
                switch (v.getId()) {
                    case R.id.rl_check_detail:
                        // position is the flat adapter position, which counts headers, not the
                        // index in the sub-list.
                        mListener.onDetailClick(position, resposeBean);
                        break;
                    case R.id.rl_select:
                        // Select clicks on prepaid rows are ignored.
                        if (!resposeBean.isNoPrepaid()) {
                            return;
                        }
                        viewSelected.setSelected(!viewSelected.isSelected());
                        resposeBean.isSelected = viewSelected.isSelected();
                        RefundBillBean bean = getSection(position);
                        int size = bean.billSubListResponse.size();
                        boolean allSelected = true;
                        // The bill header counts as selected only if every not-prepaid sub-item
                        // is selected; prepaid ones are skipped, as in the header click.
                        for (int i = 0; i < size; i++) {
                            if (bean.billSubListResponse.get(i).isNoPrepaid()
                                    && !bean.billSubListResponse.get(i).isSelected) {
                                allSelected = false;
                                break;
                            }
                        }
                        // With two not-prepaid rows and only one selected this is false; selecting
                        // the second makes it true.
                        bean.billResponse.isSelected = allSelected;
                        mListener.onChangeSelectedClick();
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
