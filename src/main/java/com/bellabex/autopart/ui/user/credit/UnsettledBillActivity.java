/*
 * Shows unsettled bills as a paged list with a totals header, pull to refresh and an empty view.
 * It observes three outputs of CreditViewModel. The first-page response fills the header. A status
 * code stops the refresh spinner and toggles the empty view. The PagedList is handed to the
 * adapter. A pull invalidates the current data source, so Paging creates a new one and reloads
 * from page 1.
 */
package com.bellabex.autopart.ui.user.credit;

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
import com.bellabex.autopart.model.bean.UnsettledBillBean;

/**
 * @description 未出账单列表
 */
public class UnsettledBillActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;

    private CreditViewModel mViewModel;
    private UnsettledBillAdapter mAdapter;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_unsettled_bill;
    }

    @Override
    protected void initView() {
        title.setText("未出账单");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UnsettledBillAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        // Fires with each first-page response, including those that follow a refresh.
        mViewModel.mUnsettledBillData.observe(this, response -> {
            tvTotal.setText("共计挂账单" + response.total + "个，金额" + response.total_amount + "元");
        });
        mViewModel.mListStatusData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Every status stops the spinner, whether the first page loaded, was empty or
                // failed.
                srlList.setRefreshing(false);
                // 1: empty list, 2: load failed
                if (1 == status) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else if (2 == status) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else {
                    flEmpty.setVisibility(View.GONE);
                }
            }
        });
        // Set before subscribing so the spinner shows until the first status arrives.
        srlList.setRefreshing(true);

        // Observing starts the first load, which also creates the source that onRefresh
        // invalidates.
        mViewModel.unsettledBillList().observe(this, new Observer<PagedList<UnsettledBillBean>>() {
            @Override
            public void onChanged(PagedList<UnsettledBillBean> list) {
                mAdapter.submitList(list);
            }
        });
    }

    @Override
    protected void initListener() {
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the source stored by the ViewModel's factory. Invalidating it leads to a
                // fresh loadInitial and a new PagedList for the observer in initData.
                mViewModel.mPageKeyedDataSource.invalidate();
            }
        });
    }

    @OnClick({R.id.left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }
}
