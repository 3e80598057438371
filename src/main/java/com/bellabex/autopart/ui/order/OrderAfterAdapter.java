/*
 * Shows after-sale orders as sections, each made of a title row, at most three commodity rows and
 * a footer row. setData replaces the orders on page 1 and appends them on later pages. The base
 * adapter then reads section and item counts and binds rows through the overridden hooks. A tap on
 * any row, whether header, item or footer, reports the adapter position and the whole order of its
 * section to the listener.
 */
package com.bellabex.autopart.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.List;

public class OrderAfterAdapter extends SectionedRecyclerViewAdapter<OrderTitleViewHolder, OrderViewHolder, OrderFootViewHolder> {

    private List<OrderAfterDetailBean> mData;

    public List<OrderAfterDetailBean> getData() {
        return mData;
    }

    public OrderAfterDetailBean getSection(int position) {
        // sectionForPosition and positionWithinSection are indexed by adapter position and map it
        // to an order index and a row index within that order.
        int sectionIndex = sectionForPosition[position];
        int itemIndex = positionWithinSection[position];
        return mData.get(sectionIndex);
    }

    public OrderAfterDetailBean.CommodityListBean getContent(int position) {
        int sectionIndex = sectionForPosition[position];
        int itemIndex = positionWithinSection[position];
        return mData.get(sectionIndex).commodity_list.get(itemIndex);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrderAfterDetailBean bean);

    }

    private OrderAfterAdapter.OnItemClickListener mListener;

    public void setData(List<OrderAfterDetailBean> data, int page) {
        if (page == 1) {
            // Page 1 keeps the caller's list object itself, so later pages append into that same
            // list.
            mData = data;
        } else {
            // An empty or null later page leaves the data unchanged but still refreshes the view.
            if (data != null && !data.isEmpty()) mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected boolean hasFooterInSection(int sectionIndex) {
        // Every order gets a footer, which OrderFootViewHolder fills with time, count and amount.
        return true;
    }

    @Override
    protected int getItemCountForSection(int sectionIndex) {
        int size = mData.get(sectionIndex).commodity_list.size();
        // Caps the rows at three. An order with five commodities shows three rows, and its
        // footer's allTv becomes visible because the list is longer than three.
        return size > 3 ? 3 : size;
    }

    @Override
    protected OrderTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_title, parent, false);
        OrderTitleViewHolder holder = new OrderTitleViewHolder(view);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the holder's position is unknown,
            // so such taps are skipped. The section is resolved from the position at tap time, not
            // at bind time.
            if (mListener != null && adapterPosition >= 0) mListener.onItemClick(adapterPosition, getSection(adapterPosition));
        });
        return holder;
    }

    @Override
    protected OrderFootViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_foot, parent, false);
        OrderFootViewHolder holder = new OrderFootViewHolder(view);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mListener != null && adapterPosition >= 0) mListener.onItemClick(adapterPosition, getSection(adapterPosition));
        });
        return holder;
    }

    @Override
    protected OrderViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mListener != null && adapterPosition >= 0) mListener.onItemClick(adapterPosition, getSection(adapterPosition));
        });
        return holder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(OrderTitleViewHolder holder, int sectionIndex) {
        holder.updateUi(mData.get(sectionIndex));
    }

    @Override
    protected void onBindSectionFooterViewHolder(OrderFootViewHolder holder, int sectionIndex) {
        holder.updateUi(mData.get(sectionIndex));
    }

    @Override
    protected void onBindItemViewHolder(OrderViewHolder holder, int sectionIndex, int itemIndex) {
        holder.updateUi(mData.get(sectionIndex).commodity_list.get(itemIndex));
    }

    public void setOnItemClickListener(OrderAfterAdapter.OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}
