/*
 * Shows the paged coin statement list with pull-to-refresh and an empty view.
 * WalletViewModel.accountFlow supplies PagedLists that go straight to GoldHistoryAdapter, while
 * mListStatusData reports load status. Each status stops the refresh spinner and decides whether
 * flEmpty shows. A pull-to-refresh invalidates the view model's mPageKeyedDataSource so the list
 * reloads.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.AccountStatementBean;

public class GoldHistoryActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private GoldHistoryAdapter mAdapter;
    private WalletViewModel mViewModel;

    @Override
    protected void initView() {
        title.setText("记录");
        //流水记录
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoldHistoryAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.mListStatusData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Every status stops the spinner, including the one started before the first load.
                srlList.setRefreshing(false);
                // Status 1 or 2 shows the empty layout and any other value hides it;
                // tvEmptyMessage is not changed here, so both cases show the same text.
                if (1 == status) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else if (2 == status) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else {
                    flEmpty.setVisibility(View.GONE);
                }
            }
        });
        // Shown for the first load; only a status update switches it off.
        srlList.setRefreshing(true);
        mViewModel.accountFlow("CCB").observe(this, new Observer<PagedList<AccountStatementBean>>() {
            @Override
            public void onChanged(PagedList<AccountStatementBean> pagedList) {
                mAdapter.submitList(pagedList);
            }
        });
    }

    @Override
    protected void initListener() {
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mPageKeyedDataSource must be set by now; when accountFlow's LiveData is built on
                // that source, invalidating it delivers a fresh PagedList to the observer in
                // initData.
                mViewModel.mPageKeyedDataSource.invalidate();
            }
        });
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_gold_history;
    }
}
