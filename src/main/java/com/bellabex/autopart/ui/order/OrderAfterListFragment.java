/*
 * Lists after-sale orders page by page. It creates the sectioned adapter, observes status and data
 * from OrderViewModel, and asks the view model for page mPage. Pull to refresh and becoming
 * visible restart at page 1, while scrolling to the end asks for the next page. Arriving data goes
 * to the adapter with the current page, so page 1 replaces the list and later pages append.
 * Tapping an order opens its after-sale detail screen by route, passing after_sale_id as order_id.
 */
package com.bellabex.autopart.ui.order;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.widget.LMRecyclerView;

import java.util.List;

public class OrderAfterListFragment extends BaseFragment {
    @BindView(R.id.order_rv)
    LMRecyclerView orderRv;
    @BindView(R.id.content_dsl)
    DataStatusLayout contentDsl;
    @BindView(R.id.order_srl)
    SwipeRefreshLayout orderSrl;

    private OrderAfterAdapter mOrderAdapter;
    private OrderViewModel mViewModel;
    /**
     * The current page, counted from 1. It stays 0 until initData runs, and setUserVisibleHint
     * relies on that.
     */
    private int mPage;

    public static OrderAfterListFragment newInstance() {
        return new OrderAfterListFragment();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initView() {
        orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderAdapter = new OrderAfterAdapter();
        orderRv.setAdapter(mOrderAdapter);
    }

    @Override
    protected void initData() {
        mPage = 1;
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.mStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                // Every status update ends the refresh spinner and passes the status to the status
                // layout.
                orderSrl.setRefreshing(false);
                contentDsl.setStatus(status);
            }
        });
        mViewModel.mOrderAfterData.observe(this, new Observer<List<OrderAfterDetailBean>>() {
            @Override
            public void onChanged(@Nullable List<OrderAfterDetailBean> bean) {
                if (bean == null || bean.isEmpty()) {
                    // An empty page undoes the increment from loadMore. After asking for page 3
                    // and getting nothing, mPage returns to 2, so the next scroll asks for 3
                    // again.
                    if (mPage > 1) mPage--;
                } else {
                    OrderAfterListFragment.this.mOrderAdapter.setData(bean, mPage);
                }
            }
        });
        loadData();
    }

    @Override
    protected void initListener() {
        // Relies on initView having already created mOrderAdapter.
        mOrderAdapter.setOnItemClickListener(new OrderAfterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, OrderAfterDetailBean bean) {
                ARouter.getInstance().build("/auto_part/order/after_order_detail")
                        .withString("order_id", bean.after_sale_id)
                        .navigation();
            }
        });
        orderSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadData();
            }
        });
        orderRv.setLoadMoreListener(new LMRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                mPage++;
                loadData();
            }
        });
    }

    private void loadData() {
        mViewModel.afterSaleList(mPage);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPage 为 0 表示 initData 尚未执行
        if (isVisibleToUser && mPage != 0 && mViewModel != null) {
            // Reloads from the first page each time the tab becomes visible, once initData has set
            // up the view model.
            mPage = 1;
            loadData();
        }
    }
}
