/*
 * Shows the goods on the confirm-order screen grouped by seller: each outer row shows a seller's
 * name above a nested list of that seller's goods, displayed by a ChildGoodsAdapter. A tax flag
 * held by the outer adapter is handed to each nested adapter whenever a row is bound, so taxSwitch
 * rebinds every row to spread a new value.
 */
package com.bellabex.autopart.ui.order.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;

public class ConfirmOrderGoodsAdapter extends SimpleBaseAdapter<ShoppingCarBean2.DataBean, ConfirmOrderGoodsAdapter.GoodsViewHolder> {

    /**
     * Read by every holder at bind time; false until taxSwitch is called.
     */
    private boolean mTax;

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_confirm_order_goods, viewGroup, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder goodsViewHolder, int position) {
        goodsViewHolder.updateUi(mData.get(position));
    }

    public void taxSwitch(boolean tax){
        mTax = tax;
        // A full refresh is needed because each row's child adapter receives the flag only in
        // updateUi.
        notifyDataSetChanged();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompany;
        RecyclerView rvGoods;
        private ChildGoodsAdapter adapter;

        public GoodsViewHolder(View view) {
            super(view);
            tvCompany = view.findViewById(R.id.tv_company);
            rvGoods = view.findViewById(R.id.rv_goods);

            rvGoods.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // One child adapter per holder, kept while the holder is recycled; updateUi swaps in
            // the new seller's goods.
            adapter = new ChildGoodsAdapter();
            rvGoods.setAdapter(adapter);
        }

        public void updateUi(ShoppingCarBean2.DataBean bean){
            tvCompany.setText(bean.seller_name);

            adapter.setTax(mTax);
            adapter.setData(bean.goods);
        }
    }
}
