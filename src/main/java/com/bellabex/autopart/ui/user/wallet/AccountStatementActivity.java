/*
 * Shows the company account's moves in a paged list with pull to refresh. Views come from
 * ButterKnife @BindView fields, and the list reuses GoldHistoryAdapter. WalletViewModel supplies
 * the paged list and a status that stops the refresh spinner and switches the empty view. A pull
 * invalidates the view model's data source so the list loads again.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * @description 账户流水: every move of the company account, paged, with pull to refresh and an
 * empty view (the gold records are GoldHistoryActivity's).
 */
public class AccountStatementActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private GoldHistoryAdapter mAdapter;
    private WalletViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_account_statement;
    }

    @Override
    protected void initView() {
        title.setText("账户流水");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoldHistoryAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.mListStatusData.observe(this, status -> {
            srlList.setRefreshing(false);
            flEmpty.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        });
        // The refresh spinner also serves as the first-load indicator; the status observer turns
        // it off.
        srlList.setRefreshing(true);
        // No account code: all moves of the account.
        mViewModel.accountFlow("").observe(this, pagedList -> mAdapter.submitList(pagedList));
    }

    @Override
    protected void initListener() {
        // The data source comes from the accountFlow call in initData, which has to have run
        // before a pull.
        srlList.setOnRefreshListener(() -> mViewModel.mPageKeyedDataSource.invalidate());
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        finish();
    }
}
