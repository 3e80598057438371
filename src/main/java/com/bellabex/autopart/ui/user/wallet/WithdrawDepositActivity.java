/*
 * Withdrawal screen. It shows the balance passed in the "balance" extra, picks the default
 * withdrawal card, and limits the amount field to the balance with at most two decimals. A
 * withdrawal takes two steps: withdrawCreate returns a token, then WithdrawCodeDialogFragment
 * collects an SMS code, and withdrawConfirm sends the code together with the token. On success it
 * posts WalletEvent, opens the finish route and closes itself.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.WalletEvent;
import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedBankDialogFragment;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WithdrawDepositActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money_explain)
    TextView tvMoneyExplain;

    /**
     * New card list requests go through this ViewModel; each one returns its own LiveData.
     */
    private WalletViewModel mViewModel;
    /**
     * Null until a default card is found or the user picks one; the withdraw button refuses to
     * proceed while it is null.
     */
    private BankCardWithdrawBean mBankCard;
    /**
     * Total amount taken from the balance extra and used as the upper limit in the input filter;
     * if the extra is missing it stays null and the filter caps input at 0.
     */
    private String mAmount;

    @Override
    protected void initView() {
        title.setText("提现");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);

        // If the extra is missing, the amount labels keep their layout text.
        AccountBalanceBean balance = getIntent().getParcelableExtra("balance");
        if (balance != null) {
            tvWithdrawAmount.setText("¥" + balance.cashAmount);
            mAmount = balance.amount;
            tvMoneyExplain.setText("剩余金额 ¥" + mAmount + "，其中 ¥"
                    + balance.depositAmount + "为冻结资金");
        }

        // Uses the first card whose is_default is 1; the label shows custName plus the last four
        // digits of acctId, e.g. "1234567890" shows "7890"; an acctId shorter than 4 still selects
        // the card but leaves the label as it was.
        mViewModel.withdrawCardList().observe(this, result -> {
            if (result == null) {
                return;
            }
            for (BankCardWithdrawBean cardBean : result) {
                if (cardBean.is_default == 1) {
                    mBankCard = cardBean;
                    if (!TextUtils.isEmpty(mBankCard.acctId) && mBankCard.acctId.length() >= 4) {
                        tvBank.setText(mBankCard.custName + "（" +
                                mBankCard.acctId.substring(mBankCard.acctId.length() - 4) + "）");
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Checks each edit as if it were typed at the end: value is dest plus source, and dstart
        // and dend are ignored.
        etMoney.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // This tests whether source occurs as a substring of the allowed characters, so "5"
            // and "123" pass while "135" is rejected; an empty source, as in a deletion, always
            // passes.
            if (!"1234567890.".contains(source)) {
                return "";
            }

            // A leading "." typed into an empty field becomes "0.", which parses as 0.
            if (TextUtils.equals(".", source) && TextUtils.isEmpty(dest.toString())) {
                source = "0.";
            }

            int position = dest.toString().indexOf(".");
            if (position != -1) {
                // only one decimal point is allowed
                if (source.toString().contains(".")) {
                    return "";
                }
                // Example with dest "12.3": the dot is at 2 and the length is 4, 4-2=2, so "12.34"
                // is accepted; with dest "12.34", 5-2=3>2, so a third decimal is rejected.
                if (dest.length() - position > 2) {
                    return "";
                }
            }

            String value = dest.toString().concat(source.toString());
            String maxValue = mAmount;
            if (TextUtils.isEmpty(maxValue)) {
                maxValue = "0";
            }
            // Example with mAmount "100.5": after "10", typing "1" makes 101 > 100.5 and is
            // rejected, while typing "0" after "100." gives 100.0 and is kept.
            if (Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value) > Float.parseFloat(maxValue)) {
                return "";
            }
            return source;
        }});
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @OnClick({R.id.left, R.id.tv_money_explain, R.id.tv_bank, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_money_explain: {
                // Non-cancelable notice explaining that the frozen amount cannot be withdrawn yet.
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(0);
                dialogFragment.setCancelable(false);
                dialogFragment.setTitle("提示");
                dialogFragment.setMessage("该金额正在冻结中，暂时不能提现，若有疑问请联系客服。");
                dialogFragment.setForceUpdate(true);
                dialogFragment.setPositiveButton("知道了");
                dialogFragment.show(getSupportFragmentManager(), "hint");

            }
            break;
            case R.id.tv_bank:
                showLoading();
                // Each tap requests a fresh card list and observes its new LiveData; null, meaning
                // failure, only hides the loading view.
                mViewModel.withdrawCardList().observe(this, arrayList -> {
                    hideLoading();
                    if (arrayList == null) {
                        return;
                    }
                    SelectedBankDialogFragment fragment = SelectedBankDialogFragment.newInstance(arrayList);
                    fragment.setListener(new SelectedBankDialogFragment.OnListener() {
                        @Override
                        public void onSave(BankCardWithdrawBean bean) {
                            // The user's choice replaces the default card; the label uses the same
                            // last-four rule.
                            mBankCard = bean;
                            if (!TextUtils.isEmpty(mBankCard.acctId) && mBankCard.acctId.length() >= 4) {
                                tvBank.setText(mBankCard.custName + "（" +
                                        mBankCard.acctId.substring(mBankCard.acctId.length() - 4) + "）");
                            }
                            fragment.dismiss();
                        }

                        @Override
                        public void onCreateBank() {
                            // Opens the bind-card route; this screen does not reload its card list
                            // afterwards.
                            ARouter.getInstance()
                                    .build("/auto_part/user/bind_bank_card")
                                    .navigation();
                            fragment.dismiss();
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "flights");
                });
                break;
            case R.id.btn_withdraw:
                String amount = etMoney.getText().toString().trim();
                // The card is checked before the amount; the range was already enforced by the
                // input filter, so only emptiness is checked here.
                if (mBankCard == null) {
                    ToastUtil.showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showToast("请填写金额");
                    return;
                }
                showLoading();
                mViewModel.withdrawCreate(mBankCard.thirdCustId, mBankCard.acctId,
                        mBankCard.custName, amount)
                        .observe(this, new Observer<String>() {
                            @Override
                            public void onChanged(final String token) {
                                hideLoading();
                                // A null token means withdrawCreate failed; loading is hidden and
                                // nothing more happens.
                                if (token != null) {
                                    WithdrawCodeDialogFragment fragment = WithdrawCodeDialogFragment.newInstance();
                                    fragment.setOnListener(new WithdrawCodeDialogFragment.OnListener() {
                                        @Override
                                        public void onWithdraw(String code) {
                                            showLoading();
                                            // Second step: the code from the dialog is sent
                                            // together with the token from the first step.
                                            mViewModel.withdrawConfirm(code, token)
                                                    .observe(WithdrawDepositActivity.this, new Observer<String>() {
                                                        @Override
                                                        public void onChanged(String result) {
                                                            hideLoading();
                                                            // A non-null message counts as success: WalletEvent
                                                            // is posted to the default EventBus, the finish page
                                                            // opens, and this screen closes.
                                                            if (result != null) {
                                                                EventBus.getDefault().post(new WalletEvent());
                                                                ARouter.getInstance()
                                                                        .build("/auto_part/user/withdraw_deposit_finish")
                                                                        .navigation();
                                                                finish();
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                    fragment.show(getSupportFragmentManager(), "code");
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

}
