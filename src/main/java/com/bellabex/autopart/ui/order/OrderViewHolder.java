/*
 * Holds one commodity row of an order card, showing name, unit price, part type and quantity. Both
 * updateUi overloads fill the same four views, one from the list bean and one from the after-sale
 * bean.
 */
package com.bellabex.autopart.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderBean;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    TextView nameTv;
    TextView priceTv;
    TextView typeTv;
    TextView numTv;

    public OrderViewHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.name_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
        typeTv = itemView.findViewById(R.id.type_tv);
        numTv = itemView.findViewById(R.id.num_tv);
    }

    public void updateUi(OrderBean.CommodityListBean listBean) {
        nameTv.setText(listBean.name);
        // The price gets a ¥ prefix and the quantity an x prefix, so unit_price 12.5 and num 2
        // show as ¥12.5 and x2.
        priceTv.setText("¥" + listBean.unit_price);
        typeTv.setText(listBean.parttype);
        numTv.setText("x" + listBean.num);
    }

    public void updateUi(OrderAfterDetailBean.CommodityListBean listBean) {
        nameTv.setText(listBean.name);
        priceTv.setText("¥" + listBean.unit_price);
        typeTv.setText(listBean.parttype);
        numTv.setText("x" + listBean.num);
    }
}
