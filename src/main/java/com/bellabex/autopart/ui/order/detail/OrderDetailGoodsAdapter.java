/*
 * Lists an order's goods grouped by seller. Each row shows the seller's company and car, and a
 * nested child adapter lists that group's parts. The order status given to setData is stored and
 * passed to every child adapter on bind. Each child adapter receives the OnItemClickListener when
 * its holder is created, and taps on the company name go to onCall.
 */
package com.bellabex.autopart.ui.order.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.OrderListBean;

import java.util.List;

/*
 * 订单详情→商品列表（根据卖家区分）
 */
public class OrderDetailGoodsAdapter extends SimpleBaseAdapter<OrderListBean.OrderListContentBean, OrderDetailGoodsAdapter.GoodsViewHolder> {

    /**
     * Set together with the list in setData and read on every bind, so all rows use the status of
     * the latest data.
     */
    private int mOrderStatus;
    private OnItemClickListener mListener;

    public void setData(int orderStatus, List<OrderListBean.OrderListContentBean> data) {
        mOrderStatus = orderStatus;
        // The status is stored before the list is replaced, so any binding from then on sees the
        // new status.
        super.setData(data);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_detail_goods, viewGroup, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder viewHolder, int i) {
        // Each group is bound with the status stored by the last setData.
        viewHolder.updateUi(mData.get(i));
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvCompany;
        TextView tvCarModel;
        RecyclerView rvGoods;
        private OrderDetailGoodsChildAdapter adapter;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            tvCompany = itemView.findViewById(R.id.tv_company_name);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            rvGoods = itemView.findViewById(R.id.rv_goods);
            rvGoods.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new OrderDetailGoodsChildAdapter();
            rvGoods.setAdapter(adapter);
            // The listener is copied when the holder is created. Holders created before
            // setListener keep the older value, so setListener must run before rows exist for
            // parts to report their actions.
            adapter.setListener(mListener);
            // At this level only the company name is clickable; part actions are reported by the
            // child adapter.
            tvCompany.setOnClickListener(this);
        }

        /**
         * Rebinding replaces the child list and status, so a recycled holder shows the new group's
         * parts. seller_info and car_info are dereferenced directly and must be non-null.
         */
        public void updateUi(OrderListBean.OrderListContentBean orderListContentBean) {
            tvCompany.setText(orderListContentBean.seller_info.seller_company);
            tvCarModel.setText(orderListContentBean.car_info.show);
            adapter.setData(mOrderStatus, orderListContentBean.parts_list);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The adapter position can be NO_POSITION while the list is changing; such taps
                // are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Uses the group at the holder's current position, not the one bound at creation,
                // so a recycled holder reports the right seller.
                OrderListBean.OrderListContentBean contentBean = mData.get(position);
                mListener.onCall(position,contentBean);
            }
        }
    }

    /**
     * Callbacks for the row actions. Only onCall receives a whole seller group; the others receive
     * a single part.
     */
    public interface OnItemClickListener {
        //       物流
        void onLogistics(int position, OrderListBean.OrderListContentBean.PartsListBean goods);

        //      打电话
        void onCall(int position, OrderListBean.OrderListContentBean goods);

        //      进度查询
        void onLog(int position, OrderListBean.OrderListContentBean.PartsListBean goods);

        //      售后
        void onAfter(int position, OrderListBean.OrderListContentBean.PartsListBean goods);

        //      撤销
        void onCancel(int position, OrderListBean.OrderListContentBean.PartsListBean goods);

        //      确认收货
        void onReceipt(int position, OrderListBean.OrderListContentBean.PartsListBean goods);
    }


    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
