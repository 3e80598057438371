/*
 * Shows the user's coin balance and a three-column grid of recharge amounts, and starts a payment
 * for the chosen amount. The balance comes from a "balance" parcelable in the intent or, when none
 * is passed, from WalletViewModel.accountBalance, whose result reaches tvGold through the
 * mBalanceData observer. Recharge options load through getRechargeAmountList and feed GoldAdapter.
 * The activity is registered on the default EventBus from initListener until onDestroy, and each
 * WalletEvent in that time reloads the balance.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.WalletEvent;
import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.RechargeAmountBean;
import com.bellabex.autopart.util.GridItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldActivity extends BaseActivity {
    @BindView(R.id.tv_gold)
    TextView tvGold;//剩余金额
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;//充值列表

    private WalletViewModel mViewModel;
    private GoldAdapter mAdapter;

    @Override
    protected void initView() {
        // Three items per row, with a 10dp gap converted to pixels by UiUtil.dip2px.
        rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .size(UiUtil.dip2px(10.0F)).build();
        rvMoney.addItemDecoration(decoration);
        mAdapter = new GoldAdapter();
        rvMoney.setAdapter(mAdapter);
    }

    //刷新余额数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(WalletEvent event) {
        // Relies on mViewModel already being set by initData; the new balance reaches the screen
        // through the mBalanceData observer.
        mViewModel.accountBalance();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering events to, and holding on to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.mBalanceData.observe(this, accountBalanceBean -> tvGold.setText(accountBalanceBean.coinAcmount));
        // A balance passed in the intent is shown at once and skips the accountBalance request
        // below; the observer above still updates tvGold on later refreshes.
        AccountBalanceBean bean = getIntent().getParcelableExtra("balance");
        if (bean != null) {
            tvGold.setText(bean.coinAcmount);
        }
        mViewModel.mRechargeData.observe(this, new Observer<ArrayList<RechargeAmountBean>>() {
            @Override
            public void onChanged(ArrayList<RechargeAmountBean> rechargeAmountBeans) {
                // mAdapter is created in initView, which must have run before this list arrives.
                mAdapter.setData(rechargeAmountBeans);
            }
        });
        if (bean == null) {
            mViewModel.accountBalance();
        }
        mViewModel.getRechargeAmountList("CCB");
    }

    @OnClick({R.id.left, R.id.right, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right://充值记录
                ARouter.getInstance().build("/auto_part/user/gold_history").navigation();
                break;
            case R.id.btn_save://立即充值
                // Returns the first option until another is tapped, and null only when the list is
                // empty or not loaded yet.
                RechargeAmountBean bean = mAdapter.getSelectedData();
                if (bean == null) {
                    ToastUtil.showToast("请选择金额");
                    return;
                }
                showLoading();
                // The loading indicator is hidden on the first order id; a null or empty id leaves
                // the user on this screen.
                mViewModel.createPrepositionPay("11", bean.pay).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String orderId) {
                        hideLoading();
                        if (!TextUtils.isEmpty(orderId)) {
                            // The checkout receives scene code 11, the same code sent as "11" when
                            // creating the order, plus the order id and the chosen pay amount.
                            ARouter.getInstance()
                                    .build("/auto_part/pay/checkstand")
                                    .withInt("scene_code", 11)
                                    .withString("order_id", orderId)
                                    .withString("amount", bean.pay)
                                    .navigation();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_gold;
    }
}
