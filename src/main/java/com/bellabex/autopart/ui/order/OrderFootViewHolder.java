/*
 * Fills the footer row of an order section from either an OrderBean or an OrderAfterDetailBean. It
 * shows allTv when there are more than three commodities, and it sets a time line, the item count,
 * the amount, a detail label and, for some orders, an action button. The after-sale overload
 * always uses the application-time label and hides the action button.
 */
package com.bellabex.autopart.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderBean;

public class OrderFootViewHolder extends RecyclerView.ViewHolder {
    public TextView allTv, timeTv, totalTv, moneyTv, detailTv, actionTv;

    public OrderFootViewHolder(View itemView) {
        super(itemView);
        allTv = itemView.findViewById(R.id.all_tv);
        timeTv = itemView.findViewById(R.id.time_tv);
        totalTv = itemView.findViewById(R.id.total_tv);
        moneyTv = itemView.findViewById(R.id.money_tv);
        detailTv = itemView.findViewById(R.id.detail_tv);
        actionTv = itemView.findViewById(R.id.action_tv);
    }

    public void updateUi(OrderBean orderBean) {
        allTv.setVisibility(orderBean.commodity_list.size() > 3 ? View.VISIBLE : View.GONE);
        // Status 3 or 4 labels the time as shipping time, status 5 labels it as application time,
        // and any other status leaves it blank.
        if (orderBean.status == 3 || orderBean.status == 4) timeTv.setText("发货时间:" + orderBean.create_time);
        else if (orderBean.status == 5) timeTv.setText("申请时间:" + orderBean.create_time);
        else timeTv.setText("");
        totalTv.setText("共" + orderBean.total_num + "件 合计：");
        moneyTv.setText("¥" + orderBean.total_money);
        if (orderBean.status == 5) detailTv.setText("售后详情");
        else detailTv.setText("订单详情");
        // Only status 1 (red pay-now button) and status 3 (blue confirm-receipt button) show an
        // action. The view is hidden otherwise so that a reused footer does not keep an old
        // button.
        if (orderBean.status == 1 || orderBean.status == 3) {
            actionTv.setVisibility(View.VISIBLE);
            if (orderBean.status == 1) {
                actionTv.setText("立即支付");
                actionTv.setBackgroundResource(R.drawable.shape_red_44_solid_corner100);
            } else {
                actionTv.setText("确认收货");
                actionTv.setBackgroundResource(R.drawable.shape_blue_solid_corner100);
            }
        } else {
            actionTv.setVisibility(View.GONE);
        }
    }

    public void updateUi(OrderAfterDetailBean orderBean) {
        // Mirrors the adapter's three-row cap, so the view appears only when rows were cut off.
        allTv.setVisibility(orderBean.commodity_list.size() > 3 ? View.VISIBLE : View.GONE);
        timeTv.setText("申请时间:" + orderBean.create_time);
        totalTv.setText("共" + orderBean.total_part_num + "件 合计：");
        moneyTv.setText("¥" + orderBean.after_sale_amount);
        detailTv.setText("售后详情");
        actionTv.setVisibility(View.GONE);
    }
}
