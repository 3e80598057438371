/*
 * Shows each part of an order as a row with its name, price, part id, quantity, quality, stock tag
 * and status, and decides which action controls the row shows. The choice rests on the order
 * status given to setData together with the part's own parts_status, handle_type and cancelable
 * values. onCreateViewHolder inflates a row, onBindViewHolder fills it through the holder's
 * updateUi, and clicks on the logistics text and the four buttons all go through the holder's
 * single onClick. That onClick looks the part up by adapter position and calls one method on a
 * listener whose type comes from OrderDetailGoodsAdapter.
 */
package com.bellabex.autopart.ui.order.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.OrderListBean.OrderListContentBean.PartsListBean;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class OrderDetailGoodsChildAdapter extends SimpleBaseAdapter<PartsListBean, OrderDetailGoodsChildAdapter.GoodsViewHolder> {

    /**
     * Receives the row actions; it may stay null, and then clicks are ignored because onClick
     * checks it first.
     */
    private OrderDetailGoodsAdapter.OnItemClickListener mListener;

    /**
     * Applies to every row at once and is changed only through setData(int, List); before any such
     * call it is 0, which hides every action control.
     */
    private int mOrderStatus;

    /**
     * The status is stored before the list is passed to the base class, so rows bound after this
     * call use the new status. The one-argument setData keeps whatever status was stored before.
     */
    public void setData(int status, List<PartsListBean> data) {
        mOrderStatus = status;
        super.setData(data);
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods_child, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // Only the bean comes from the position; the order status is read from the adapter field
        // inside updateUi.
        holder.updateUi(mData.get(position));
    }

    /**
     * Holders read mListener when a click happens, so a new listener also takes effect for rows
     * that are already bound.
     */
    public void setListener(OrderDetailGoodsAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Not static, so the holder can read mOrderStatus, mData and mListener of the adapter that
     * created it.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName, tvPrice, tvOe, tvNumber, tvQuality, tvTag, tvStatus, tvLogistics;
        Button btnGray1, btnGray2, btnGray3, btnRed;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOe = itemView.findViewById(R.id.tv_oe);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvQuality = itemView.findViewById(R.id.tv_quality);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvLogistics = itemView.findViewById(R.id.tv_logistics);
            btnGray1 = itemView.findViewById(R.id.btn_gray1);
            btnGray2 = itemView.findViewById(R.id.btn_gray2);
            btnGray3 = itemView.findViewById(R.id.btn_gray3);
            btnRed = itemView.findViewById(R.id.btn_red);
            // The holder is its own click listener and registers once when created; recycling
            // reuses it, so the click wiring is not repeated on each bind.
            tvLogistics.setOnClickListener(this);
            btnGray1.setOnClickListener(this);
            btnGray2.setOnClickListener(this);
            btnGray3.setOnClickListener(this);
            btnRed.setOnClickListener(this);
        }

        /**
         * Every branch below sets the visibility of all five action views. This matters because
         * recycled holders would otherwise keep buttons from the part they showed before.
         */
        public void updateUi(PartsListBean bean) {
            tvName.setText(bean.part_name);
            // The yuan sign is joined to the price as text, so a price of 12.5 shows as ¥12.5; the
            // quantity below is shown the same way, so 3 becomes x3.
            tvPrice.setText("¥" + bean.price);
            tvOe.setText(bean.pid);
            tvNumber.setText("x" + bean.parts_num);
            tvQuality.setText(bean.show);
            // TextUtils.isEmpty treats null and "" alike, so the tag is hidden when either is
            // present.
            tvTag.setVisibility(TextUtils.isEmpty(bean.inventory) ? GONE : VISIBLE);
            tvTag.setText(bean.inventory);
            tvStatus.setText(bean.status_str);
            // Order status 2: part status 3 shows logistics, gray1, red, and gray2 when
            // handle_type is 1. Part status 4 shows the same without red. Part status 5 shows only
            // gray1. Any other part status shows gray1, plus gray3 when cancelable is 1.
            if (mOrderStatus == 2) {
                if (bean.parts_status == 3) {
                    tvLogistics.setVisibility(VISIBLE);
                    btnGray1.setVisibility(VISIBLE);
                    btnGray2.setVisibility(bean.handle_type == 1 ? VISIBLE : GONE);
                    btnGray3.setVisibility(GONE);
                    btnRed.setVisibility(VISIBLE);
                } else if (bean.parts_status == 4) {
                    tvLogistics.setVisibility(VISIBLE);
                    btnGray1.setVisibility(VISIBLE);
                    btnGray2.setVisibility(bean.handle_type == 1 ? VISIBLE : GONE);
                    btnGray3.setVisibility(GONE);
                    btnRed.setVisibility(GONE);
                } else if (bean.parts_status == 5) {
                    tvLogistics.setVisibility(GONE);
                    btnGray1.setVisibility(VISIBLE);
                    btnGray2.setVisibility(GONE);
                    btnGray3.setVisibility(GONE);
                    btnRed.setVisibility(GONE);
                } else {
                    tvLogistics.setVisibility(GONE);
                    btnGray1.setVisibility(VISIBLE);
                    btnGray2.setVisibility(GONE);
                    btnGray3.setVisibility(bean.cancelable == 1 ? (bean.parts_status != 5 ? VISIBLE : GONE) : GONE);
                    btnRed.setVisibility(GONE);
                }
            } else if (mOrderStatus == 3) {
                tvLogistics.setVisibility(VISIBLE);
                btnGray1.setVisibility(VISIBLE);
                btnGray2.setVisibility(bean.handle_type == 1 && bean.parts_status != 5 ? VISIBLE : GONE);
                btnGray3.setVisibility(GONE);
                if (bean.parts_status == 4) {
                    btnRed.setVisibility(GONE);
                } else {
                    btnRed.setVisibility(VISIBLE);
                }
            } else if (mOrderStatus == 4) {
                tvLogistics.setVisibility(VISIBLE);
                btnGray1.setVisibility(VISIBLE);
                btnGray2.setVisibility(bean.handle_type == 1 && bean.parts_status != 5 ? VISIBLE : GONE);
                btnGray3.setVisibility(GONE);
                btnRed.setVisibility(GONE);
            } else if (mOrderStatus == 5) {
                tvLogistics.setVisibility(GONE);
                btnGray1.setVisibility(VISIBLE);
                btnGray2.setVisibility(GONE);
                btnGray3.setVisibility(GONE);
                btnRed.setVisibility(GONE);
            } else {
                tvLogistics.setVisibility(GONE);
                btnGray1.setVisibility(GONE);
                btnGray2.setVisibility(GONE);
                btnGray3.setVisibility(GONE);
                btnRed.setVisibility(GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time rather than stored at bind time, so inserts
                // or removals since binding still map to the right bean.
                int position = getAdapterPosition();
                // NO_POSITION is -1 while the item is being removed or the layout is pending;
                // returning here keeps mData.get from being called with -1.
                if (position == RecyclerView.NO_POSITION) return;
                PartsListBean goodsBean = mData.get(position);
                // Views hidden in updateUi are GONE and cannot be clicked, so only the callbacks
                // for visible controls can fire.
                switch (v.getId()) {
                    case R.id.tv_logistics:
                        mListener.onLogistics(position, goodsBean);
                        break;
                    case R.id.btn_gray1:
                        mListener.onLog(position, goodsBean);
                        break;
                    case R.id.btn_gray2:
                        mListener.onAfter(position, goodsBean);
                        break;
                    case R.id.btn_gray3:
                        mListener.onCancel(position, goodsBean);
                        break;
                    case R.id.btn_red:
                        mListener.onReceipt(position, goodsBean);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
