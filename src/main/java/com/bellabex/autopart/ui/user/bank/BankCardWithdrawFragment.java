/*
 * Lists the user's withdrawal bank cards and lets the user add a card, make one the default, or
 * delete one. Card lists flow from the view model's mWithdrawBankCardData into the adapter and the
 * count label. Each action calls the view model and, on a non-null or non-empty result, calls
 * loadData, so the list is fetched again and the same observer redraws it. initListener sets the
 * listener on the mAdapter that initView creates and calls into the mViewModel that initData
 * creates, so both must run before it.
 */
package com.bellabex.autopart.ui.user.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;

import java.util.ArrayList;

public class BankCardWithdrawFragment extends BaseFragment {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.btn_add_bank)
    Button btnAddBank;
    private BankCardViewModel mViewModel;
    private BankCardWithdrawAdapter mAdapter;

    public static BankCardWithdrawFragment newInstance(int type) {
        BankCardWithdrawFragment fragment = new BankCardWithdrawFragment();
        Bundle args = new Bundle();
        args.putInt("brand_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        rvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BankCardWithdrawAdapter();
        rvCard.setAdapter(mAdapter);
        btnAddBank.setText("添加提现银行卡");
    }

    @Override
    protected void initData() {
        // The view model is scoped to this fragment, so its list LiveData lasts across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
        mViewModel.mWithdrawBankCardData.observe(this, new Observer<ArrayList<BankCardWithdrawBean>>() {
            @Override
            public void onChanged(ArrayList<BankCardWithdrawBean> data) {
                hideLoading();
                // A null list keeps the previous count and rows, but the loading indicator is
                // still hidden.
                if (data != null) {
                    tvCount.setText("银行卡" + data.size() + "张");
                    mAdapter.setData(data);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setListener(new BankCardWithdrawAdapter.OnItemClickListener() {
            @Override
            public void onCheckedChanged(int position, BankCardWithdrawBean item) {
                // Each switch tap adds a new observer, tied to this fragment's lifecycle, to the
                // LiveData returned for that call. The literal "2" is passed through as it stands.
                // A non-null result reloads the list, and the rebound rows show the new default.
                mViewModel.setDefaultCard(item.acctId, "2").observe(BankCardWithdrawFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        if (data != null) {
                            loadData();
                        }
                    }
                });

            }

            @Override
            public void onItemLongClick(int position, BankCardWithdrawBean item) {
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(0);
                dialogFragment.setTitle("提示");
                dialogFragment.setMessage("确认删除？");
                dialogFragment.setNegativeButton("取消");
                dialogFragment.setPositiveButton("删除");
                // Deletion runs only from the positive button. The item captured from the
                // long-pressed row supplies acctId and thirdCustId.
                dialogFragment.setOnConfirmClickListener(() -> {
                    showLoading();
                    mViewModel.deleteWithdrawCard(item.acctId, item.thirdCustId).observe(BankCardWithdrawFragment.this, new Observer<String>() {
                        @Override
                        public void onChanged(String data) {
                            hideLoading();
                            // Here a null or an empty string both count as failure, and the list
                            // is left as it is.
                            if (!TextUtils.isEmpty(data)) {
                                loadData();
                            }
                        }
                    });
                });
                dialogFragment.show(getChildFragmentManager(), "alert");
            }
        });
    }

    private void loadData() {
        mViewModel.withdrawCardList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after the bind-card screen
        // closes, so a newly bound card appears. The list observer hides the loading indicator.
        showLoading();
        loadData();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @OnClick(R.id.btn_add_bank)
    public void onViewClicked(View view) {
        // Navigates by route path; the list refreshes through onResume when the user comes back.
        if (view.getId() == R.id.btn_add_bank) {
            ARouter.getInstance().build("/auto_part/user/bind_bank_card").navigation();
        }
    }
}
