/*
 * Shows one tab of credit bills grouped under parent bills, lets the user tick sub-bills, and
 * sends the ticked set either to a check confirmation or to a prepayment that opens the checkout.
 * The tab index from newInstance picks the bill-type filter in getBill and decides whether the
 * bottom action bar is shown. CreditViewModel delivers the bill list through an observed LiveData,
 * and each delivery refills the adapter and reruns calculate, which rebuilds mCheckList and
 * mPayList from the selection flags stored in the beans. The click handlers read those two lists,
 * so they act on the selection as of the last calculate call.
 */
package com.bellabex.autopart.ui.user.credit.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.model.bean.RefundBillPayBean;
import com.bellabex.autopart.ui.user.credit.CreditViewModel;
import com.bellabex.autopart.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RefundDetailFragment extends BaseFragment {
    private CreditViewModel mViewModel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_check)
    TextView rvCheck;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    private RefundDetailAdapter mAdapter;
    /**
     * Tab index: 0, 1 and 2 choose the filters in getBill, and 2 also hides the bottom bar; it
     * stays 0 when no arguments were set.
     */
    private int mIndex;
    /**
     * Sub-bill ids of the current selection, sent by the check button; rebuilt from scratch by
     * calculate.
     */
    private ArrayList<String> mCheckList = new ArrayList<>();
    /**
     * Same selection as mCheckList, but each sub-bill id is paired with its parent bill code; sent
     * by the repay button.
     */
    private ArrayList<RefundBillPayBean> mPayList = new ArrayList<>();

    public static RefundDetailFragment newInstance(int index) {
        RefundDetailFragment fragment = new RefundDetailFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 1, while a fragment with no arguments at all keeps the
            // field default of 0.
            mIndex = getArguments().getInt("index", 1);
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_refund_detail;
    }

    @Override
    protected void initView() {
        llBottom.setVisibility(mIndex == 2 ? View.GONE : View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // mAdapter is created here, and both the observer in initData and initListener use it, so
        // this must run before them; the flag passed in is false only for tab 2, the tab without
        // the bottom bar.
        mAdapter = new RefundDetailAdapter(mIndex != 2);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        // Each emission replaces the adapter data, hides the loader opened by getBill and shows
        // the empty view for a null or empty list.
        mViewModel.mRefundBillData.observe(this, new Observer<List<RefundBillBean>>() {
            @Override
            public void onChanged(List<RefundBillBean> refundBillBeans) {
                hideLoading();
                tvAll.setSelected(refundBillBeans != null && !refundBillBeans.isEmpty());
                mAdapter.setData(refundBillBeans);
                flEmpty.setVisibility(refundBillBeans == null || refundBillBeans.isEmpty() ? View.VISIBLE : View.GONE);
                // Run after setData so the totals and lists match the new beans, which carry their
                // own isSelected flags.
                calculate();
            }
        });
        getBill();
    }

    @Override
    protected void initListener() {
        mAdapter.setListener(new RefundDetailAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(int position, RefundBillBean.BillSubListResponseBean bean) {
                ARouter.getInstance().build("/auto_part/inquiry/order_detail")
                        .withString("order_id", bean.orderSubCode).navigation();
            }

            @Override
            public void onChangeSelectedClick() {
                // Selection flags live in the beans, so recomputing from them refreshes the count,
                // the total and both lists.
                calculate();
            }
        });
    }

    /**
     * Walks every parent bill and its sub-bills, summing subStayAmount of the selected sub-bills
     * and rebuilding both lists. The select-all box ends up ticked only when every parent bill's
     * own flag is set; sub-bill flags do not affect it. Example: two selected sub-bills with
     * amounts 12.5 and 3.5 give a count of 2 and a money text of 16.0元.
     */
    private void calculate() {
        int selectedSize = 0;
        // BigDecimal keeps the sum exact in decimal, avoiding the rounding drift that adding
        // doubles would bring.
        BigDecimal refundTotal = new BigDecimal(0);
        mCheckList.clear();
        mPayList.clear();
        List<RefundBillBean> data = mAdapter.getData();
        boolean isAllSelected = true;
        int allSize = data.size();
        for (int index = 0; index < allSize; index++) {
            boolean isChecked = data.get(index).billResponse.isSelected;
            // Once one unchecked parent is seen, the flag stays false for the rest of the loop.
            if (isAllSelected) {
                isAllSelected = isChecked;
            }
            String refundBillCode = data.get(index).billResponse.code;
            List<RefundBillBean.BillSubListResponseBean> bills = data.get(index).billSubListResponse;
            int size = bills.size();
            for (int subIndex = 0; subIndex < size; subIndex++) {
                RefundBillBean.BillSubListResponseBean bean = bills.get(subIndex);
                if (bean.isSelected) {
                    selectedSize++;
                    refundTotal = refundTotal.add(new BigDecimal(bean.subStayAmount));
                    mCheckList.add(bean.sub_id);
                    mPayList.add(new RefundBillPayBean(refundBillCode, bean.sub_id));
                }
            }
        }
        tvAll.setSelected(isAllSelected);
        tvCount.setText("已选挂账单" + selectedSize + "笔，还款金额：");
        tvMoney.setText(refundTotal.toString() + "元");
    }

    /**
     * Maps the tab to the bill-type list passed to billList; any index other than 0, 1 or 2 sends
     * null. The result arrives through mRefundBillData, observed in initData.
     */
    private void getBill() {
        String billType = null;
        if (mIndex == 0) {
            billType = "[]";
        } else if (mIndex == 1) {
            billType = "[1,2]";
        } else if (mIndex == 2) {
            billType = "[3]";
        }
        // Paired with hideLoading in the mRefundBillData observer.
        showLoading();
        mViewModel.billList(billType);
    }

    @OnClick({R.id.rv_check, R.id.tv_all, R.id.tv_repay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Flips the select-all box and applies the new state to every parent bill and to
                // those sub-bills whose isNoPrepaid is true; other sub-bills keep their flags.
                tvAll.setSelected(!tvAll.isSelected());
                boolean isSelected = tvAll.isSelected();
                List<RefundBillBean> data = mAdapter.getData();
                if (data == null) {
                    return;
                }
                int allSize = data.size();
                for (int index = 0; index < allSize; index++) {
                    data.get(index).billResponse.isSelected = isSelected;
                    List<RefundBillBean.BillSubListResponseBean> bills = data.get(index).billSubListResponse;
                    int size = bills.size();
                    for (int subIndex = 0; subIndex < size; subIndex++) {
                        RefundBillBean.BillSubListResponseBean billBean = bills.get(subIndex);
                        if (billBean.isNoPrepaid()) {
                            bills.get(subIndex).isSelected = isSelected;
                        }
                    }
                }
                // calculate then recomputes the box from the parent flags, which now all equal the
                // new state, and rebuilds the lists the buttons use.
                calculate();
                // The beans were changed in place, so the adapter is told to redraw every row.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rv_check:
                // Checks the list built by the last calculate call, not the current state of the
                // views.
                if (mCheckList.isEmpty()) {
                    ToastUtil.showToast("至少选择一个");
                    return;
                }
                showLoading();
                mViewModel.confirmCheckBill(mCheckList).observe(RefundDetailFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hideLoading();
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtil.showToast(s);
                            // A non-empty reply is shown and the bills are reloaded so the
                            // confirmed items refresh; an empty reply only hides the loader.
                            getBill();
                        }
                    }
                });
                break;
            case R.id.tv_repay:
                if (mPayList.isEmpty()) {
                    ToastUtil.showToast("至少选择一个");
                    return;
                }
                showLoading();
                mViewModel.createRefundCreditPrepositionPay(mPayList).observe(RefundDetailFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hideLoading();
                        if (!TextUtils.isEmpty(s)) {
                            // The amount is read back from the displayed total by stripping the 元
                            // suffix, so "16.0元" becomes "16.0"; the reply s is passed on as the
                            // order id.
                            String amount = tvMoney.getText().toString().trim().replace("元", "");
                            ARouter.getInstance().build("/auto_part/pay/checkstand")
                                    .withInt("scene_code", 12).withString("order_id", s).withString("amount", amount).navigation();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
