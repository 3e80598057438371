/*
 * Holds the header row of an order card: the car image, the car identification text and a status
 * label. Two updateUi overloads fill it from either a list OrderBean or an OrderAfterDetailBean.
 * Both load fullimg with Glide and lay out the VIN and model the same way. They differ only in
 * which field holds the model and in how the status text is found.
 */
package com.bellabex.autopart.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderBean;

public class OrderTitleViewHolder extends RecyclerView.ViewHolder {
    public ImageView brandIv;
    public TextView brandPreciseTv;
    public TextView brandDetailTv;
    public TextView statusTv;

    public OrderTitleViewHolder(View itemView) {
        super(itemView);
        brandIv = itemView.findViewById(R.id.brand_iv);
        brandPreciseTv = itemView.findViewById(R.id.brand_precise_tv);
        brandDetailTv = itemView.findViewById(R.id.brand_detail_tv);
        statusTv = itemView.findViewById(R.id.status_tv);
    }

    public void updateUi(OrderBean orderBean) {
        Glide.with(brandIv.getContext()).load(orderBean.fullimg).into(brandIv);
        // Without a VIN, the model takes the main line and the second line is hidden. With a VIN,
        // the VIN goes on top and the model below. Visibility is set in both branches because a
        // recycled holder keeps its last state.
        if (TextUtils.isEmpty(orderBean.carvin)) {
            brandPreciseTv.setText(orderBean.carmodel);
            brandDetailTv.setVisibility(View.GONE);
        } else {
            brandDetailTv.setVisibility(View.VISIBLE);
            brandPreciseTv.setText(orderBean.carvin);
            brandDetailTv.setText(orderBean.carmodel);
        }

        String statusText = null;
        // Codes 0 to 5 map to fixed labels. Any other code leaves statusText null, which empties
        // the label.
        switch (orderBean.status) {
            case 0:
                statusText = "已取消";
                break;
            case 1:
                statusText = "待支付";
                break;
            case 2:
                statusText = "待发货";
                break;
            case 3:
                statusText = "已发货";
                break;
            case 4:
                statusText = "已收货";
                break;
            case 5:
                statusText = "退货";
                break;
        }
        statusTv.setText(statusText);
    }

    public void updateUi(OrderAfterDetailBean orderBean) {
        Glide.with(brandIv.getContext()).load(orderBean.fullimg).into(brandIv);
        if (TextUtils.isEmpty(orderBean.carvin)) {
            brandPreciseTv.setText(orderBean.car_type);
            brandDetailTv.setVisibility(View.GONE);
        } else {
            brandDetailTv.setVisibility(View.VISIBLE);
            brandPreciseTv.setText(orderBean.carvin);
            brandDetailTv.setText(orderBean.car_type);
        }

        // The after-sale bean carries its status as ready-made text, so no mapping is needed.
        statusTv.setText(orderBean.status_str);
    }
}
