/*
 * Shows the user's refund history as a paged list. RefundHistoryViewModel.refundList supplies
 * PagedLists that the observer hands to RefundHistoryAdapter, and tapping the left view closes the
 * screen.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.RefundBean;

public class RefundHistoryActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private RefundHistoryViewModel mViewModel;
    private RefundHistoryAdapter mAdapter;

    @Override
    protected void initView() {
        title.setText("退款历史");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundHistoryAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(RefundHistoryViewModel.class);
        // With the activity as lifecycle owner, updates arrive only while it is active and stop
        // once it is destroyed.
        mViewModel.refundList().observe(this, new Observer<PagedList<RefundBean>>() {
            @Override
            public void onChanged(PagedList<RefundBean> pagedList) {
                mAdapter.submitList(pagedList);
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
        return R.layout.activity_refund_history;
    }
}
