/*
 * Shows the client inquiries for one saleId as a paged list with pull-to-refresh and load-more,
 * and opens an inquiry's detail page when a row is tapped. The saleId from the arguments is passed
 * to UserViewModel.clientInquiryList. The view model's mStatus drives the status layout and stops
 * the refresh spinner, while mClientInquiryData supplies the rows. mPage is the last page that
 * returned rows and mRequestPage is the page in flight.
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

public class ClientInquiryFragment extends BaseFragment {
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
    public static ClientInquiryFragment newInstance(String id) {
        ClientInquiryFragment fragment = new ClientInquiryFragment();
        Bundle args = new Bundle();
        args.putString("saleId", id);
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
                // The inquiry's order_id is passed to the detail route under the key order_no.
                ARouter.getInstance().build("/auto_part/inquiry/inquiry_detail")
                        .withString("order_no", bean.order_id)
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
                // The next page is requested; the data observer only takes it as the current page
                // once it comes back with items.
                mRequestPage = mPage + 1;
                mViewModel.clientInquiryList(mSaleId, mRequestPage);
            }
        });
    }

    private void loadData() {
        // Marks mPage itself as the page in flight, so a result with rows leaves mPage unchanged.
        // For example, after a refresh both values are 1.
        mRequestPage = mPage;
        mViewModel.clientInquiryList(mSaleId, mPage);
    }

    @Override
    protected void initData() {
        mPage = 1;
        // ViewModelProviders.of(this) gives this fragment its own view model, with its own mStatus
        // and data holders. mViewModel must be set before either listener fires, because both call
        // it.
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Every status change stops the spinner, whether the load succeeded, came back
                // empty or failed.
                clientSrl.setRefreshing(false);
                contentDsl.setStatus(integer);
            }
        });
        mViewModel.mClientInquiryData.observe(this, new Observer<List<MyClientOrderBean>>() {
            @Override
            public void onChanged(@Nullable List<MyClientOrderBean> myClientOrderBeans) {
                // An empty page leaves mPage as it is, so the next load-more asks for the same
                // page again.
                if (myClientOrderBeans != null && !myClientOrderBeans.isEmpty()) {
                    mPage = mRequestPage;
                    // Example: with mPage at 2, load-more asks for page 3 and eight rows arrive,
                    // so mPage becomes 3 and the adapter receives those rows with page 3.
                    mAdapter.setData(myClientOrderBeans, mPage);
                }
            }
        });

        // The first request goes out only after both observers are registered.
        loadData();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_client_inquiry;
    }
}
