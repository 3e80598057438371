/*
 * Shows the signed-in user's credit-line summary and starts repayment of outstanding bills. The
 * views are first filled from the user info cached in UserManager, then refilled whenever
 * CreditViewModel posts fresh info, which a UserInfoEvent arriving over EventBus triggers. Tapping
 * the repay-all view shows loading and asks the ViewModel for bills with codes [1,2]. The
 * ViewModel has already set selection flags on the returned list. The activity sums the selected
 * sub-bills into money, turns them into pay entries and requests an order id, then opens the
 * checkstand route. EventBus registration happens in initListener and is undone in onDestroy.
 */
package com.bellabex.autopart.ui.user.credit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.model.bean.RefundBillPayBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.util.UserManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 信用额度
 */
public class CreditActivity extends BaseActivity {

    @BindView(R.id.tv_service_station)
    TextView tvServiceStation;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_used_amount)
    TextView tvUsedAmount;
    @BindView(R.id.tv_repayment_amount)
    TextView tvRepaymentAmount;
    @BindView(R.id.tv_repayment_period)
    TextView tvRepaymentPeriod;
    @BindView(R.id.tv_period_tag)
    TextView tvPeriodTag;
    @BindView(R.id.tv_unsettled_bill)
    TextView tvUnsettledBill;

    private CreditViewModel mViewModel;
    /**
     * Total of the selected sub-bills for the current repayment. It is a field because the inner
     * order-id observer reads it after the summing loop has finished.
     */
    private BigDecimal money = new BigDecimal("0");

    /**
     * Runs on the main thread. It relies on mViewModel having been set in initData, and the
     * refreshed info comes back through mInfoData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(UserInfoEvent event) {
        mViewModel.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call in initListener. Without it EventBus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initView() {
        // Shows the cached copy at once so the screen is not blank before a refresh. When nothing
        // is cached, the views keep their layout defaults.
        UserInfoBean bean = UserManager.getUserInfo();
        if (bean != null) {
            UserInfoBean.BookAmountBean data = bean.book_amount;
            tvServiceStation.setText(data.relatedSeriverName);
            tvOpenTime.setText(data.createTime);
            tvCreditMoney.setText(data.availableAmount);
            tvTotalAmount.setText(data.totalAmount);
            tvUsedAmount.setText(data.usedAmount);
            tvRepaymentAmount.setText(data.stayAmount);
            tvRepaymentPeriod.setText("包含逾期金额：" + data.overdueAmount);
            // The overdue tag is visible only when overdue equals 2; any other value hides it and
            // frees its space.
            tvPeriodTag.setVisibility(2 == data.overdue ? View.VISIBLE : View.GONE);
            tvUnsettledBill.setText(data.noBillAmount);
        }
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        mViewModel.mInfoData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean bean) {
                // a failed request posts null
                if (bean == null) {
                    return;
                }
                UserInfoBean.BookAmountBean data = bean.book_amount;
                tvServiceStation.setText(data.relatedSeriverName);
                tvOpenTime.setText(data.createTime);
                tvCreditMoney.setText(data.availableAmount);
                tvTotalAmount.setText(data.totalAmount);
                tvUsedAmount.setText(data.usedAmount);
                tvRepaymentAmount.setText(data.stayAmount);
                tvRepaymentPeriod.setText("包含逾期金额：" + data.overdueAmount);
                tvPeriodTag.setVisibility(2 == data.overdue ? View.VISIBLE : View.GONE);
                tvUnsettledBill.setText(data.noBillAmount);
            }
        });

        mViewModel.mRefundBillData.observe(this, new Observer<List<RefundBillBean>>() {
            @Override
            public void onChanged(List<RefundBillBean> list) {
                // billList posts a null list on failure. Loading is hidden here because the
                // order-id step that normally hides it is skipped.
                if (list == null) {
                    hideLoading();
                    return;
                }
                // Reset on each response so a second tap does not add onto the previous total.
                money = new BigDecimal("0");
                ArrayList<RefundBillPayBean> ids = new ArrayList<>();
                // Example: one bill with code A and two selected sub-bills with subStayAmount
                // "10.50" and "5.25" give money 15.75 and two entries (A, sub_id) for the pay
                // request. Unselected sub-bills add nothing.
                for (int i = 0, size = list.size(); i < size; i++) {
                    String code = list.get(i).billResponse.code;
                    List<RefundBillBean.BillSubListResponseBean> sub = list.get(i).billSubListResponse;
                    for (int j = 0, subSize = sub.size(); j < subSize; j++) {
                        RefundBillBean.BillSubListResponseBean bean = sub.get(j);
                        if (bean.isSelected) {
                            money = money.add(new BigDecimal(bean.subStayAmount));
                            ids.add(new RefundBillPayBean(code, bean.sub_id));
                        }
                    }
                }
                // Each response creates a new LiveData observed with this activity as owner. A
                // non-empty order id opens the checkstand; an empty or null id only hides loading.
                mViewModel.createRefundCreditPrepositionPay(ids).observe(CreditActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String orderId) {
                        hideLoading();
                        if (!TextUtils.isEmpty(orderId)) {
                            // amount is the String form of money, e.g. "15.75", and scene_code is
                            // the fixed value 12.
                            ARouter.getInstance().build("/auto_part/pay/checkstand")
                                    .withInt("scene_code", 12)
                                    .withString("order_id", orderId)
                                    .withString("amount", String.valueOf(money))
                                    .navigation();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.left, R.id.tv_refund_detail, R.id.tv_refund_all, R.id.tv_check_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_refund_detail:
                ARouter.getInstance().build("/auto_part/user/refund_detail").navigation();
                break;
            case R.id.tv_refund_all:
                showLoading();
                // The result arrives through mRefundBillData, which is observed in initData.
                mViewModel.billList("[1,2]");
                break;
            case R.id.tv_check_bill:
                ARouter.getInstance().build("/auto_part/user/unsettled_bill").navigation();
                break;
        }
    }
}
