/*
 * Shows the cart fetched through ShoppingCarViewModel and keeps one list, mList, shared with
 * ShoppingCarRecyclerViewAdapter. loadData replaces that list, stamps the current state onto every
 * group and goods bean, and redraws. The adapter reports select-all changes and quantity edits
 * back through its callback, and every change ends in calculatePrice, which walks mList again.
 * mCurrentStatus decides which selection flag select-all, submit and delete read, so normal-state
 * and edit-state choices are kept apart. Submit builds a new seller-grouped list for the
 * confirm-order route; delete sends cart ids and reloads on success.
 */
package com.bellabex.autopart.ui.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.callback.RecycleViewItemListenerCheckBoxCallback;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart: goods grouped by seller. In the normal state the chosen goods are totalled and
 * checked out to the confirm-order screen; "编辑" switches to the edit state, where the chosen goods
 * are deleted. Quantity changes are sent to the server as they are made.
 */
public class ShoppingCarActivity extends BaseActivity {
    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlNodata;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    View constraintLayoutBottom;
    ConstraintLayout constraintLayoutSelectAll;
    TextView tvTotalNumber;
    TextView tvTotalPrice;
    TextView tvTotal;
    Button btnSubmit;
    Button btnCancel;
    CheckBox checkBoxSelectAll;
    Switch swiTag;
    RelativeLayout rlNoNet;

    private ShoppingCarViewModel mViewModel;
    private ShoppingCarRecyclerViewAdapter mAdapter;
    /**
     * Seller groups, each with its goods; replaced on every successful load and handed to the
     * adapter through setList.
     */
    private List<ShoppingCarBean2.DataBean> mList = new ArrayList<>();
    /**
     * true: normal (buy) state, false: edit (delete) state; copied into every bean's current
     * status so the adapter reads the matching selection flags.
     */
    private boolean mCurrentStatus = true;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initView() {
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        btnCancel.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the tax switch's current state; later flips reach it through
        // setTax.
        mAdapter = new ShoppingCarRecyclerViewAdapter(this, swiTag.isChecked(), new RecycleViewItemListenerCheckBoxCallback() {
            @Override
            public void onCheckBoxListener(Boolean isCheck) {
                // The adapter reports whether every row is now chosen; the select-all box and its
                // icon follow that value.
                checkBoxSelectAll.setChecked(isCheck);
                checkBoxSelectAll.setBackground(getResources().getDrawable(isCheck ? R.drawable.icon_selected : R.drawable.icon_unselected));
                calculatePrice();
            }

            @Override
            public void changeNumber(int type, int position, String changeNumber) {
                // The adapter reports the text before it stores the number in the bean, so the
                // bean is brought up to date here before the total is worked out.
                ShoppingCarBean2.DataBean.GoodsBean goodsBean = mList.get(type).getGoods().get(position);
                // An empty field counts as 1; an unchanged number stops here, so no request is
                // sent.
                int number = changeNumber.isEmpty() ? 1 : Integer.parseInt(changeNumber);
                // The held number is kept so a refused update can restore it, e.g. held 2 and
                // typed 5: the bean and the total move to 5 at once, and a null reply puts 2 back.
                int held = goodsBean.getNumber();
                if (number == held) {
                    return;
                }
                goodsBean.setNumber(number);
                calculatePrice();
                // A refused number goes back to the one the server still holds.
                mViewModel.updateCart(goodsBean.cart_id, String.valueOf(number)).observe(ShoppingCarActivity.this, message -> {
                    if (message == null) {
                        goodsBean.setNumber(held);
                        // type is the seller group's index in mList, so the whole group row is
                        // redrawn.
                        mAdapter.notifyItemChanged(type);
                        calculatePrice();
                    }
                });
            }

            @Override
            public void onLongClickListener(View view, int type, int position) {
            }

            @Override
            public void onClickPosition(int position) {
            }
        });
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setEnableLoadMore(false);
        // Pull to refresh reloads the whole cart.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        swiTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch decides whether calculatePrice uses the price with tax or without.
            mAdapter.setTax(isChecked);
            calculatePrice();
        });
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(ShoppingCarViewModel.class);
        loadData();
    }

    private void loadData() {
        // Each call observes a new LiveData from getShoppingCarList; the refresh spinner stops
        // whatever the answer is.
        mViewModel.getShoppingCarList().observe(this, bean -> {
            smartRefreshLayout.finishRefresh();
            if (bean == null) {
                // A null answer shows the no-network view and keeps the old list and totals.
                rlNoNet.setVisibility(View.VISIBLE);
                return;
            }
            rlNoNet.setVisibility(View.GONE);
            // Missing data counts as an empty cart.
            mList = bean.data == null ? new ArrayList<>() : bean.data;
            for (ShoppingCarBean2.DataBean dataBean : mList) {
                // New beans take the current state, so a reload made in edit mode stays in edit
                // mode.
                dataBean.setWaiCurrentStatus(mCurrentStatus);
                for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                    goodsBean.setCurrentStatus(mCurrentStatus);
                }
            }
            rlNodata.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            constraintLayoutBottom.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
            // Select-all is reset to unchecked on each load.
            checkBoxSelectAll.setChecked(false);
            checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_unselected));
            mAdapter.setList(mList);
            calculatePrice();
        });
    }

    /**
     * Counts and totals the goods chosen in the normal state: price times quantity, with tax when
     * the switch is on and without it when off.
     */
    private void calculatePrice() {
        // Each price goes into BigDecimal through its string form, so 0.1 is taken as exactly 0.1;
        // e.g. 10.005 × 3 = 30.015, shown as ¥30.02 after half-up rounding to two places.
        BigDecimal totalPrice = new BigDecimal(0);
        int totalNumber = 0;
        for (ShoppingCarBean2.DataBean dataBean : mList) {
            for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                // Only normal-state choices count, so goods picked for deletion never change the
                // total.
                if (goodsBean.isCompleteSeleted()) {
                    double price = swiTag.isChecked() ? goodsBean.getTax() : goodsBean.getNo_tax();
                    totalPrice = totalPrice.add(new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(goodsBean.getNumber())));
                    totalNumber += goodsBean.getNumber();
                }
            }
        }
        tvTotalNumber.setText("共" + totalNumber + "件");
        tvTotalPrice.setText("¥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    private void selectAll(boolean selected) {
        for (ShoppingCarBean2.DataBean dataBean : mList) {
            // Only the current state's flags change, on the group and on each of its goods; the
            // other state's choices stay as they were.
            if (mCurrentStatus) {
                dataBean.setWaiCompleteSeleted(selected);
            } else {
                dataBean.setWaiEditSelected(selected);
            }
            for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                if (mCurrentStatus) {
                    goodsBean.setCompleteSeleted(selected);
                } else {
                    goodsBean.setEditSelected(selected);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // Switches between the normal and the edit state; each state keeps its own
                // selection.
                mCurrentStatus = !mCurrentStatus;
                tvRight.setText(mCurrentStatus ? "编辑" : "完成");
                btnSubmit.setVisibility(mCurrentStatus ? View.VISIBLE : View.GONE);
                btnCancel.setVisibility(mCurrentStatus ? View.GONE : View.VISIBLE);
                tvTotal.setVisibility(mCurrentStatus ? View.VISIBLE : View.GONE);
                tvTotalPrice.setVisibility(mCurrentStatus ? View.VISIBLE : View.GONE);
                tvTotalNumber.setVisibility(mCurrentStatus ? View.VISIBLE : View.GONE);
                // Starts true only for a non-empty cart, so an empty cart leaves select-all
                // unchecked; any group not chosen in the new state clears it, e.g. two groups with
                // one chosen for delete show unchecked after switching to edit.
                boolean allSelected = !mList.isEmpty();
                for (ShoppingCarBean2.DataBean dataBean : mList) {
                    dataBean.setWaiCurrentStatus(mCurrentStatus);
                    for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                        goodsBean.setCurrentStatus(mCurrentStatus);
                    }
                    if (!(mCurrentStatus ? dataBean.isWaiCompleteSeleted() : dataBean.isWaiEditSelected())) {
                        allSelected = false;
                    }
                }
                checkBoxSelectAll.setChecked(allSelected);
                checkBoxSelectAll.setBackground(getResources().getDrawable(allSelected ? R.drawable.icon_selected : R.drawable.icon_unselected));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.constrainLayout_select_all:
                // The box is flipped first, and its new value then drives selectAll.
                checkBoxSelectAll.setChecked(!checkBoxSelectAll.isChecked());
                checkBoxSelectAll.setBackground(getResources().getDrawable(checkBoxSelectAll.isChecked() ? R.drawable.icon_selected : R.drawable.icon_unselected));
                selectAll(checkBoxSelectAll.isChecked());
                break;
            case R.id.btn_submit:
                // Only the chosen goods go on, still grouped by seller.
                ArrayList<ShoppingCarBean2.DataBean> goods = new ArrayList<>();
                for (ShoppingCarBean2.DataBean dataBean : mList) {
                    ArrayList<ShoppingCarBean2.DataBean.GoodsBean> chosen = new ArrayList<>();
                    for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                        if (goodsBean.isCompleteSeleted()) {
                            chosen.add(goodsBean);
                        }
                    }
                    if (!chosen.isEmpty()) {
                        // A fresh bean holds only the seller id, the seller name and the chosen
                        // goods; mList itself is left as it is.
                        ShoppingCarBean2.DataBean ware = new ShoppingCarBean2.DataBean();
                        ware.seller_id = dataBean.seller_id;
                        ware.seller_name = dataBean.seller_name;
                        ware.goods = chosen;
                        goods.add(ware);
                    }
                }
                // With nothing chosen a toast is shown and the screen stays.
                if (goods.isEmpty()) {
                    ToastUtil.showToast("请先选中商品");
                    return;
                }
                // source_type 1 and the tax switch, as the invoice flag, go with the grouped goods
                // to the confirm-order route.
                ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                        .withInt("source_type", 1)
                        .withBoolean("invoice", swiTag.isChecked())
                        .withSerializable("goods", goods)
                        .navigation();
                break;
            case R.id.btn_cancel:
                // Cart ids of every goods bean chosen in the edit state.
                List<String> ids = new ArrayList<>();
                for (ShoppingCarBean2.DataBean dataBean : mList) {
                    for (ShoppingCarBean2.DataBean.GoodsBean goodsBean : dataBean.getGoods()) {
                        if (goodsBean.isEditSelected()) {
                            ids.add(goodsBean.cart_id);
                        }
                    }
                }
                if (ids.isEmpty()) {
                    ToastUtil.showToast("请先选中商品");
                    return;
                }
                showLoading();
                mViewModel.deleteCart(ids).observe(this, message -> {
                    hideLoading();
                    // On success the server message is shown and the cart reloads, which also
                    // resets select-all; a null answer only hides the loading.
                    if (message != null) {
                        ToastUtil.showToast(message);
                        loadData();
                    }
                });
                break;
        }
    }
}
