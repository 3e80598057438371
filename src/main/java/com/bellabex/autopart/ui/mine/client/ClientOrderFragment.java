/*
 * Shows the client orders for one saleId as a paged list with pull-to-refresh and load-more, and
 * opens an order's detail page when a row is tapped. The saleId from the arguments goes to
 * UserViewModel.clientOrderList. mStatus sets the status layout and stops the spinner, while
 * mClientOrderData supplies the rows. mPage is the last page that returned rows, and the observer
 * copies mRequestPage into it only when rows come back.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.MyClientOrderBean;
import com.bellabex.autopart.ui.mine.UserViewModel;
import com.bellabex.autopart.widget.LMRecyclerView;

import java.util.List;

public class ClientOrderFragment extends BaseFragment {
    @BindView(R.id.content_dsl)
    DataStatusLayout contentDsl;
    @BindView(R.id.client_rv)
    LMRecyclerView clientRv;
    @BindView(R.id.client_srl)
    SwipeRefreshLayout clientSrl;

    private ClientOrderAdapter mAdapter;
    private UserViewModel mViewModel;
    private String mSaleId;
    private int mPage;
    private int mRequestPage;

    /**
     * The id is stored under the key saleId, which initView reads back. Without arguments, mSaleId
     * stays null and is sent as null.
     */
    public static ClientOrderFragment newInstance(String saleId) {
        ClientOrderFragment fragment = new ClientOrderFragment();
        Bundle args = new Bundle();
        args.putString("saleId", saleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mSaleId = getArguments().getString("saleId");
        }
        clientRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ClientOrderAdapter();
        clientRv.setAdapter(mAdapter);
        mAdapter.setListener(new ClientOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyClientOrderBean bean) {
                // Opens the order detail route with the bean's order_id and a fixed order_status
                // of 2.
                ARouter.getInstance().build("/auto_part/inquiry/order_detail")
                        .withString("order_id", bean.order_id)
                        .withInt("order_status", 2)
                        .navigation();
            }
        });

        clientSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the next non-empty answer hands page 1 to the
                // adapter again.
                mPage = 1;
                loadData();
            }
        });
        clientRv.setLoadMoreListener(new LMRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // The next page is requested; the observer takes it as the current page only
                // once it comes back with items.
                mRequestPage = mPage + 1;
                mViewModel.clientOrderList(mSaleId, mRequestPage);
            }
        });
    }

    private void loadData() {
        // Marks mPage itself as the page in flight, so rows for it leave mPage unchanged.
        mRequestPage = mPage;
        mViewModel.clientOrderList(mSaleId, mPage);
    }

    @Override
    protected void initData() {
        mPage = 1;
        // The view model is scoped to this fragment, so its holders are not shared with other
        // fragments. It must be set before refresh or load-more fires, because both call it.
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Every status, whether success, empty or error, ends the refresh spinner.
                clientSrl.setRefreshing(false);
                contentDsl.setStatus(integer);
            }
        });
        mViewModel.mClientOrderData.observe(this, new Observer<List<MyClientOrderBean>>() {
            @Override
            public void onChanged(@Nullable List<MyClientOrderBean> list) {
                if (list != null && !list.isEmpty()) {
                    mPage = mRequestPage;
                    // Example: with mPage at 1, load-more requests page 2 and five rows arrive, so
                    // mPage becomes 2 and the adapter gets those rows with page 2. An empty answer
                    // changes nothing.
                    mAdapter.setData(list, mPage);
                }

            }
        });

        // The first request goes out only after both observers are registered.
        loadData();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_client_order;
    }
}
