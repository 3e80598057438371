/*
 * Shows the wallet balance from WalletViewModel and leads on to the money screens. initData
 * observes mBalanceData, keeps the latest bean in mBalance and fills the four amounts, then asks
 * for the balance. Each WalletEvent posted on EventBus asks for the balance again. The activity
 * registers with EventBus in initListener and unregisters in onDestroy.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.WalletEvent;
import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的钱包: the balance with its withdrawable and frozen parts and the gold, and the
 * ways on to withdraw, recharge, the statement, refunds, bank cards and credit.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_gold)
    TextView tvGold;

    private WalletViewModel mViewModel;
    /**
     * The last balance shown; withdraw and recharge are handed it so they open filled.
     */
    private AccountBalanceBean mBalance;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        title.setText("我的钱包");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // Runs for each new balance, including ones fetched after a WalletEvent, and replaces
        // mBalance each time.
        mViewModel.mBalanceData.observe(this, bean -> {
            mBalance = bean;
            tvAmount.setText(bean.amount);
            tvCashAmount.setText("可提现 ¥" + bean.cashAmount);
            tvDepositAmount.setText("冻结 ¥" + bean.depositAmount);
            tvGold.setText(bean.coinAcmount);
        });
        mViewModel.accountBalance();
    }

    @Override
    protected void initListener() {
        // Registering here rather than in onStart keeps the subscription until onDestroy, so
        // events posted while the screen is in the background still refresh the balance.
        EventBus.getDefault().register(this);
    }

    //刷新余额数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(WalletEvent event) {
        // Runs on the main thread, as ThreadMode.MAIN requires, and only asks for the balance; the
        // mBalanceData observer then updates the views.
        mViewModel.accountBalance();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.left, R.id.right, R.id.btn_withdraw, R.id.tv_gold_title, R.id.tv_refund_history,
            R.id.tv_bank_card, R.id.tv_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right://账户流水
                ARouter.getInstance().build("/auto_part/user/account_statement").navigation();
                break;
            case R.id.btn_withdraw:
                // Passes the last balance received; before the first one arrives, this value is
                // null.
                ARouter.getInstance().build("/auto_part/user/withdraw_deposit")
                        .withParcelable("balance", mBalance).navigation();
                break;
            case R.id.tv_gold_title:
                ARouter.getInstance().build("/auto_part/user/gold")
                        .withParcelable("balance", mBalance).navigation();
                break;
            case R.id.tv_refund_history:
                ARouter.getInstance().build("/auto_part/user/refund_history").navigation();
                break;
            case R.id.tv_bank_card:
                ARouter.getInstance().build("/auto_part/user/bank_card").navigation();
                break;
            case R.id.tv_credit:
                // A company with a monthly account (type 2 or 3) has a credit line to show; any
                // other applies for one.
                UserInfoBean info = UserManager.getUserInfo();
                // The credit screen opens only when user info is present, the account type is
                // other than 1 and book_amount is not null; missing user info or a null
                // book_amount leads to the application screen instead.
                if (info != null && info.account_type != 1 && info.book_amount != null) {
                    ARouter.getInstance().build("/auto_part/user/credit").navigation();
                } else {
                    ARouter.getInstance().build("/auto_part/user/apply_credit").navigation();
                }
                break;
        }
    }
}
