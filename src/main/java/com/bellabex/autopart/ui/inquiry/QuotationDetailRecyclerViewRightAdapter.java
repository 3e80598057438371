/*
 * Shows the quoted parts of a quotation as a list. Each part row shows its index, name, optional
 * 4S price and pid, then either a quoting placeholder or one inflated child view per goods detail.
 * A child shows the price with or without tax according to mTax, and its layout follows the
 * detail's status. Tapping a child flips the selected flag stored in the bean and then reports
 * through the callback whether every detail is selected. The same callback receives taps on shop
 * names and on the part-detail area.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewItemListenerAddCallback;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuotationDetailRecyclerViewRightAdapter extends RecyclerView.Adapter<QuotationDetailRecyclerViewRightAdapter.MyViewHolder> {
    /**
     * The shared model: selection flags changed by clicks are written straight into these beans,
     * so callers holding the list through getList see them.
     */
    private List<QuotationRVRightBean.ResultBean> list;
    private RecycleViewItemListenerAddCallback recycleViewItemListenerCheckBoxCallback;
    /**
     * The context is held weakly and is used to load the check box background drawables.
     */
    private WeakReference<Context> weakReference;
    private LayoutInflater layoutInflater;
    /**
     * When true, children show the taxed price; when false, they show the untaxed price.
     */
    private boolean mTax;

    /**
     * The inflater is built once from the given context and reused for every child view that
     * childLayout inflates.
     */
    public QuotationDetailRecyclerViewRightAdapter(Context context, boolean tax,List<QuotationRVRightBean.ResultBean> list, RecycleViewItemListenerAddCallback recycleViewItemListenerCheckBoxCallback) {
        weakReference = new WeakReference<>(context);
        this.mTax=tax;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.recycleViewItemListenerCheckBoxCallback = recycleViewItemListenerCheckBoxCallback;
    }

    public List<QuotationRVRightBean.ResultBean> getList() {
        return list;
    }

    /**
     * Replaces the list and redraws every row; the new list is what later selection changes are
     * written into.
     */
    public void setList(List<QuotationRVRightBean.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views are inflated with their parent but not attached, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quatation_right, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Can be null if the context was collected; it is passed on to childLayout.
        final Context context = weakReference.get();
        final QuotationRVRightBean.ResultBean resultBean = list.get(position);
        final List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList = resultBean.getGoodsDetailBeanList();
        // Positions start at zero, so position 0 is shown as "1.".
        holder.tvIndex.setText(position + 1 + ".");//显示序号
        holder.tvPartName.setText(resultBean.getName());//配件名称
        // An empty or null 4S price clears the text, so a recycled row does not keep the price of
        // another part.
        if (TextUtils.isEmpty(resultBean.getPrice_4s())) {
            holder.tvPrice.setText("");//4S价格
        } else {
            holder.tvPrice.setText("4S价："+"¥"+resultBean.getPrice_4s());//4S价格
        }
        holder.tvVin.setText(resultBean.getPid());
       //是否有商品详情，如果没有，显示的是报价中
        if (goodsDetailBeanList == null || goodsDetailBeanList.size() == 0) {
            // With no details, the child views of a recycled row are removed and only the quoting
            // placeholder stays visible.
            holder.linearLayout.removeAllViews();
            holder.baojiaIng.setVisibility(View.VISIBLE);
        } else {
            childLayout(context, holder, position, resultBean, goodsDetailBeanList);
            holder.baojiaIng.setVisibility(View.GONE);
        }
        //是否显示配件维修手册
        holder.tvDetail.setVisibility((TextUtils.isEmpty(resultBean.pid) || TextUtils.isEmpty(resultBean.num) || TextUtils.isEmpty(resultBean.mid) || TextUtils.isEmpty(resultBean.subgroup))?View.GONE:View.VISIBLE);
        //配件维修手册点击事件
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same four fields as the visibility test above, so tapping a row whose
                // detail link is hidden does nothing.
                if(!TextUtils.isEmpty(resultBean.pid)&&!TextUtils.isEmpty(resultBean.num)&&!TextUtils.isEmpty(resultBean.mid)&&!TextUtils.isEmpty(resultBean.subgroup)){
                    recycleViewItemListenerCheckBoxCallback.onPartDetail(position);
                }

            }
        });
    }


    /*子项显示商品详情*/
    private void childLayout(final Context context, MyViewHolder holder, final int position, final QuotationRVRightBean.ResultBean resultBean, final List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList) {
        // Clears the children left by an earlier binding of this recycled row; without this, the
        // children would pile up on every bind.
        holder.linearLayout.removeAllViews();
        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
            // Inflating with a null parent means the root's layout attributes are not turned into
            // layout params; addView then gives default ones.
            View view = layoutInflater.inflate(R.layout.layout_quotation_right_rv_item, null);
            final ViewHolderProduct viewHolder = new ViewHolderProduct(view);
            holder.linearLayout.addView(view);
            //隐藏报价中和缺货的两个布局
            viewHolder.constrainLayout_baojia_ing.setVisibility(View.GONE);
            // Both overlays are hidden first, so only the status branch below can show them.
            viewHolder.constrainLayout_quehuo.setVisibility(View.GONE);
            final QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = goodsDetailBeanList.get(i);
            // Read once to set the starting check state; after that, the click handler reads the
            // check box instead of this value.
            final boolean selected = goodsDetailBean.isSelected();
            viewHolder.tvPartName.setText(goodsDetailBean.getPart_name());//配件名称
            viewHolder.tvHeightQuality.setText(goodsDetailBean.show);
            // The stock label is hidden when inventory is empty, but its text is still set.
            viewHolder.tvXianhuo.setVisibility(TextUtils.isEmpty(goodsDetailBean.inventory) ? View.GONE : View.VISIBLE);
            viewHolder.tvXianhuo.setText(goodsDetailBean.getInventory());//库存
            viewHolder.tvShopName.setText(goodsDetailBean.company_name);//店铺名称
            //缺货店铺名称
            viewHolder.tvQuehuoShopName.setText(goodsDetailBean.company_name);//店铺名称
            // The remark is hidden rather than cleared when empty, since the row is freshly
            // inflated.
            if (TextUtils.isEmpty(goodsDetailBean.remark)) {//是否显示备注
                viewHolder.tvBeizhu.setVisibility(View.GONE);
            } else {
                viewHolder.tvBeizhu.setVisibility(View.VISIBLE);
                viewHolder.tvBeizhu.setText("备注："+goodsDetailBean.remark);//备注
            }
            //显示含税还是不含税
            if (mTax) {
                // The label and the price field change together, so the label always names the
                // price shown.
                viewHolder.tvHanShui.setText("含税:");
                viewHolder.tvHanshuiPrice.setText(goodsDetailBean.getTax());//含税价
            } else {
                viewHolder.tvHanShui.setText("不含税:");
                viewHolder.tvHanshuiPrice.setText(goodsDetailBean.getNo_tax());//不含税价格
            }
            // Statuses 0, 1 and 2 mean out of stock, ordered and in cart; any other value leaves
            // the normal layout visible and the ordered mark as inflated.
            int quote_part_status = goodsDetailBean.getQuote_part_status();//0：缺货，1：已下单，2：购物车
            if(quote_part_status==0){//缺货
                viewHolder.constrainLayout_quehuo.setVisibility(View.VISIBLE);
                viewHolder.constraintLayoutNormal.setVisibility(View.GONE);
                viewHolder.constrainLayout_baojia_ing.setVisibility(View.GONE);
            }else if(quote_part_status ==1){//已下单
                viewHolder.constraintLayoutNormal.setVisibility(View.VISIBLE);
                viewHolder.constrainLayout_quehuo.setVisibility(View.GONE);
                viewHolder.constrainLayout_baojia_ing.setVisibility(View.GONE);
                viewHolder.ivYiXiaDan.setVisibility(View.VISIBLE);
            }else if(quote_part_status ==2){//购物车
                viewHolder.ivYiXiaDan.setVisibility(View.GONE);
                viewHolder.constraintLayoutNormal.setVisibility(View.VISIBLE);
                viewHolder.constrainLayout_quehuo.setVisibility(View.GONE);
                viewHolder.constrainLayout_baojia_ing.setVisibility(View.GONE);
            }



            // The check state and the background are set together, because the background is what
            // shows the selection.
            if (selected) {//是否被选择
                viewHolder.checkBoxSelect.setChecked(true);
                viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                viewHolder.checkBoxSelect.setChecked(false);
                viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
            }
            // A copy of i is kept, because the loop variable changes and cannot be captured by the
            // listeners below.
            final int finalI = i;
            viewHolder.tvShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row position, the detail index and the tapped view, so the
                    // receiver can find the exact detail in the list.
                    recycleViewItemListenerCheckBoxCallback.onIm(position, finalI,view);
                }
            });

            viewHolder.tvQuehuoShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleViewItemListenerCheckBoxCallback.onIm(position, finalI,view);
                }
            });

            // Flips the check box, its background and the bean's flag together, so the view and
            // the model agree.
            viewHolder.constraintLayoutNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.checkBoxSelect.isChecked()) {
                        viewHolder.checkBoxSelect.setChecked(false);
                        viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                        goodsDetailBean.setSelected(false);
                    } else {
                        viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                        viewHolder.checkBoxSelect.setChecked(true);
                        goodsDetailBean.setSelected(true);
                    }
                    // Writes the changed bean back into its detail list, its part bean and the
                    // adapter list at the captured indexes.
                    goodsDetailBeanList.set(finalI, goodsDetailBean);
                    resultBean.setGoodsDetailBeanList(goodsDetailBeanList);
                    list.set(position, resultBean);
                    // The argument is not read; the method scans the whole adapter list.
                    changeCheckBoxState(goodsDetailBeanList);
                }
            });

        }
    }

    //判断是否全选
    private void changeCheckBoxState(List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeans) {
        // Walks every detail of every part in list order.
        for (int i = 0; i < list.size(); i++) {
            QuotationRVRightBean.ResultBean resultBean = list.get(i);
            List<QuotationRVRightBean.ResultBean.GoodsDetailBean> beanList = resultBean.getGoodsDetailBeanList();
            //报价中的配件没有商品详情
            if (beanList == null) {
                // Parts still being quoted have a null detail list and do not count towards the
                // result.
                continue;
            }
            for (int j = 0; j < beanList.size(); j++) {
                QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = beanList.get(j);
                boolean selected = goodsDetailBean.isSelected();
                // The first unselected detail reports false and ends the scan.
                if (!selected) {
                    recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                    return;
                }

                // Runs once for each selected detail reached, so a list that is all selected
                // reports true as many times as it has details.
                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A plain holder, not a RecyclerView one. A new one is made for every child view on every bind
     * and is never reused.
     */
    static class ViewHolderProduct {
        @BindView(R.id.constrainLayout_normal)
        ConstraintLayout constraintLayoutNormal;
        @BindView(R.id.checkbox_select)
        CheckBox checkBoxSelect;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_height_quality)
        TextView tvHeightQuality;
        @BindView(R.id.tv_xianhuo)
        TextView tvXianhuo;
        @BindView(R.id.tv_hanshui)
        TextView tvHanShui;
        @BindView(R.id.tv_hanshui_price)
        TextView tvHanshuiPrice;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;

        @BindView(R.id.constrainLayout_baojia_ing)
        ConstraintLayout constrainLayout_baojia_ing;
        @BindView(R.id.constrainLayout_quehuo)
        ConstraintLayout constrainLayout_quehuo;
        @BindView(R.id.tv_quehuo_shop_name)
        TextView tvQuehuoShopName;
        @BindView(R.id.iv_quehuo)
        ImageView ivQuehuo;
        @BindView(R.id.iv_yixiadan)
        ImageView ivYiXiaDan;
        ViewHolderProduct(View view) {
            // Looks up the annotated views inside the child view and assigns them to the fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one part row; the linear layout holds the goods-detail children that
     * childLayout adds.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constrainLayout_baojia_ing)
        ConstraintLayout baojiaIng;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.constrainLayout)
        ConstraintLayout constraintLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Switches every child between the taxed and untaxed price by rebinding all rows.
     */
    public void setTax(boolean tax) {
        mTax=tax;
        notifyDataSetChanged();
    }
}
