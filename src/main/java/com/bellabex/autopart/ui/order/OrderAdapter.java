/*
 * Renders a paged list of orders in which each row's own type field picks its layout: type 1 gets
 * a title holder, type 3 a footer holder with totals and action buttons, and any other value a
 * body holder listing parts. Each holder turns a click into a call on the one shared listener. It
 * looks the row up again by the holder's current adapter position, so the order passed is the one
 * at that position now. Visibility is recomputed on every bind from the after-sale flag and the
 * order status, so recycled holders carry no state from earlier rows.
 */
package com.bellabex.autopart.ui.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.vo.OrderListVO;

import java.util.ArrayList;
import java.util.Objects;

public class OrderAdapter extends PagedListAdapter<OrderListVO, RecyclerView.ViewHolder> {

    /**
     * Diff rules for paged updates: two rows count as the same row when their order_id strings
     * match (TextUtils.equals also treats two nulls as equal). A row is redrawn unless
     * Objects.equals reports its old and new contents equal.
     */
    private static DiffUtil.ItemCallback<OrderListVO> mDiffCallback = new DiffUtil.ItemCallback<OrderListVO>() {
        @Override
        public boolean areItemsTheSame(OrderListVO oldItem, OrderListVO newItem) {
            return TextUtils.equals(oldItem.order_id, newItem.order_id);
        }

        @Override
        public boolean areContentsTheSame(OrderListVO oldItem, OrderListVO newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    /**
     * Single listener shared by all holders; it may stay null, and every click path checks for
     * null before calling it.
     */
    private OnItemClickListener mListener;

    public OrderAdapter() {
        super(mDiffCallback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, that is, the row's type field; 1 and 3 pick
        // the title and footer layouts, and any other value falls through to the body layout.
        if (viewType == 1) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == 3) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast depends on onCreateViewHolder having built the matching holder for the same
        // type, so both branches must be changed together.
        if (getItemViewType(position) == 1) {
            onBindSectionHeaderViewHolder((OrderTitleViewHolder) holder, position);
        } else if (getItemViewType(position) == 3) {
            onBindSectionFooterViewHolder((OrderFooterViewHolder) holder, position);
        } else {
            onBindItemViewHolder((OrderViewHolder) holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The row's type field is returned unchanged, so the data source decides the layout of
        // every row.
        OrderListVO OrderListVO = getItem(position);
        return OrderListVO.type;
    }

    protected void onBindSectionHeaderViewHolder(OrderTitleViewHolder holder, int position) {
        holder.updateUi(getItem(position));
    }

    protected void onBindSectionFooterViewHolder(OrderFooterViewHolder holder, int position) {
        holder.updateUi(getItem(position));
    }

    protected void onBindItemViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.updateUi(getItem(position));
    }

    protected OrderTitleViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_title, parent, false);
        return new OrderTitleViewHolder(itemView);
    }

    protected OrderFooterViewHolder onCreateSectionFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_footer, parent, false);
        return new OrderFooterViewHolder(itemView);
    }

    protected OrderViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Footer row of an order: expiry time, parts total, amount, and up to two buttons whose labels
     * and meaning depend on the after-sale flag and the status.
     */
    class OrderFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvEffectiveTime;
        TextView tvTotal;
        TextView tvMoney;
        Button btnCancel;
        Button btnPay;

        public OrderFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEffectiveTime = itemView.findViewById(R.id.tv_effective_time);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvMoney = itemView.findViewById(R.id.tv_money);
            btnCancel = itemView.findViewById(R.id.btn_cancel);
            btnPay = itemView.findViewById(R.id.btn_pay);
            btnCancel.setOnClickListener(this);
            btnPay.setOnClickListener(this);
        }

        public void updateUi(OrderListVO vo) {
            // After-sale footers clear the time and hide the total and amount. In status 3 both
            // buttons show; otherwise only the left one shows. Each branch sets both buttons'
            // visibility, so nothing carries over from a recycled row.
            boolean afterOrder = vo.isAfterOrder();
            if (afterOrder) {
                tvEffectiveTime.setText("");
                tvTotal.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                if (vo.order_status == 3) {
                    btnCancel.setText("查看详情");
                    btnPay.setText("售后确认");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setText("查看详情");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.GONE);
                }
            } else {
                tvEffectiveTime.setText(vo.pay_expire_time);
                // Status 1 picks one label and order_amount, and any other status the other label
                // and real_amount. For example, kind_num 2, parts_num 5, status 1 and order_amount
                // "120" give a count line built from 2 and 5, and "¥120".
                tvTotal.setText("共计" + vo.kind_num + "种" + vo.parts_num + (vo.order_status == 1 ? "件，应付金额：" : "件，实付金额："));
                String money = "¥";
                if (vo.order_status == 1) {
                    money += vo.amount_info.order_amount;
                } else {
                    money += vo.amount_info.real_amount;
                }
                tvMoney.setText(money);
                tvTotal.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);

                // Status 1 shows both cancel and pay, status 2 only cancel, and any other status
                // neither; cancel stays hidden whenever cancelable is 0.
                if (vo.order_status == 1) {
                    btnCancel.setText("取消订单");
                    btnPay.setText("付款");
                    btnCancel.setVisibility(vo.cancelable == 0 ? View.GONE : View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                } else if (vo.order_status == 2) {
                    btnCancel.setText("取消订单");
                    btnCancel.setVisibility(vo.cancelable == 0 ? View.GONE : View.VISIBLE);
                    btnPay.setVisibility(View.GONE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            // The position is negative (RecyclerView.NO_POSITION) while the row is being removed
            // or not yet laid out, and the click is then dropped.
            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }
            OrderListVO orderListVO = getItem(pos);
            int status = orderListVO.order_status;
            // Routing mirrors updateUi. The left button opens the after-sale check for after-sale
            // orders and cancels for status 1 or 2. The right button pays for status 1, and
            // otherwise confirms after-sale only for after-sale orders in status 3. Any other
            // combination does nothing.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (orderListVO.isAfterOrder()) {
                        mListener.onOrderAfterCheck(pos, orderListVO);
                    } else if (status == 1 || status == 2) {
                        mListener.onCancelOrder(pos, orderListVO);
                    }
                    break;
                case R.id.btn_pay:
                    if (status == 1) {
                        mListener.onOrderPay(pos, orderListVO);
                    } else {
                        if (orderListVO.isAfterOrder() && status == 3) {
                            mListener.onOrderAfterSaleConfirm(pos, orderListVO);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Title row of an order: time, status text, and company and car model that show only in some
     * states; a tap anywhere on the row opens the order detail.
     */
    class OrderTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvCompanyName;
        TextView tvStatus;
        TextView tvTime;
        TextView tvCarModel;

        public OrderTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            itemView.setOnClickListener(this);
        }

        public void updateUi(OrderListVO vo) {
            tvTime.setText(vo.create_time);
            // The company and car model are set on every bind, so a recycled holder keeps neither.
            tvCompanyName.setText(vo.seller_info != null ? vo.seller_info.seller_company : "");
            tvCarModel.setText(vo.car_info != null ? vo.car_info.show : "");

            tvStatus.setText(vo.status_str);

            // Both fields follow one rule: they are hidden only for orders that are not after-sale
            // and are in status 1. That is exactly when OrderViewHolder makes its ll_title bar
            // visible.
            tvCompanyName.setVisibility(!vo.isAfterOrder() && vo.order_status == 1 ? View.GONE : View.VISIBLE);
            tvCarModel.setVisibility(vo.isAfterOrder() || vo.order_status != 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }

            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }

            // The switch has only a default case, so any view wired to this holder opens the
            // detail.
            switch (v.getId()) {
                default:
                    mListener.onOrderDetail(pos, getItem(pos));
                    break;
            }
        }
    }

    /**
     * Body row of an order: seller, car model and a nested list of up to two parts, with tv_all
     * marking that more parts exist.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvCompanyName;
        TextView tvCarModel;
        LinearLayout llTitle;
        RecyclerView rvGoods;
        TextView tvAll;
        OrderChildAdapter adapter;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            llTitle = itemView.findViewById(R.id.ll_title);
            rvGoods = itemView.findViewById(R.id.rv_goods);
            tvAll = itemView.findViewById(R.id.tv_all);
            // The layout manager and child adapter are created once per holder and reused across
            // binds; only setData changes on rebind. Nested scrolling is turned off so the inner
            // list does not scroll on its own.
            rvGoods.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvGoods.setNestedScrollingEnabled(false);
            adapter = new OrderChildAdapter();
            rvGoods.setAdapter(adapter);
            // Part taps carry no position of their own. This resolves the outer order by the
            // holder's current position and opens its detail, the same as a tap on the row.
            adapter.setOnItemClickListener(() -> {
                if (mListener == null) {
                    return;
                }
                int pos = getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                mListener.onOrderDetail(pos, getItem(pos));
            });
            tvCarModel.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void updateUi(OrderListVO vo) {
            // The title bar shows only for orders that are not after-sale and are in status 1, the
            // complement of when OrderTitleViewHolder shows company and car model.
            llTitle.setVisibility(vo.isAfterOrder() || vo.order_status != 1 ? View.GONE : View.VISIBLE);
            OrderListBean.OrderListContentBean order = vo.order;
            // Requires order, seller_info and car_info to be non-null; this holder has no
            // empty-text fallback like the title holder's.
            tvCompanyName.setText(order.seller_info.seller_company);
            tvCarModel.setText(order.car_info.show);
            // A null parts_list becomes an empty list because setData calls size() on its
            // argument. The child adapter shows at most two parts, so tvAll appears only when
            // there are more; for example, 3 parts show 2 rows plus tvAll.
            adapter.setData(order.parts_list == null ? new ArrayList<>() : order.parts_list);
            tvAll.setVisibility(order.parts_list == null || order.parts_list.size() <= 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Here the position is checked before the listener, the reverse of the other holders,
            // with the same outcome.
            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }

            if (mListener == null) {
                return;
            }
            // A tap on the car model text opens seller contacts with the nested order bean; any
            // other tap, including one on the row itself, opens the detail.
            switch (v.getId()) {
                case R.id.tv_car_model:
                    mListener.onItemSellerContactClick(pos, getItem(pos).order);
                    break;
                default:
                    mListener.onOrderDetail(pos, getItem(pos));
                    break;
            }
        }
    }

    /**
     * Callbacks raised by the holders. The position is the adapter position at click time, and the
     * order is the item at that position. Seller contact is the exception: it receives the nested
     * order bean.
     */
    public interface OnItemClickListener {

        /**
         * item点击
         *
         * @param order the data
         */
        void onOrderDetail(int position, OrderListVO order);

        /**
         * 售后确认
         *
         * @param position position
         * @param order    the data
         */
        void onOrderAfterSaleConfirm(int position, OrderListVO order);

        /**
         * 查看售后详情
         *
         * @param position position
         * @param order    the data
         */
        void onOrderAfterCheck(int position, OrderListVO order);


        /**
         * 取消订单
         *
         * @param position position
         * @param order    the order
         */
        void onCancelOrder(int position, OrderListVO order);

        /**
         * 去支付
         *
         * @param position position
         * @param order    the order
         */
        void onOrderPay(int position, OrderListVO order);

        /**
         * 供应商详情
         *
         * @param position      position
         * @param sellerContact the seller info
         */
        void onItemSellerContactClick(int position, OrderListBean.OrderListContentBean sellerContact);

        /**
         * 拨打客服电话
         *
         * @param position position
         * @param item     the item
         */
        void onItemServiceCallClick(int position, OrderListVO item);
    }
}
