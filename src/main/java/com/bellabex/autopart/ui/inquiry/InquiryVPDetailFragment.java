/*
 * Shows one tab's inquiry list with pull-to-refresh and paging. The tab index from the "position"
 * argument picks the status filter, pages load through InquiryViewModel.inquiryList, and each
 * result arrives through the mInquiryData observer, whose handleData appends it to allDataList,
 * the list the recycler adapter holds. Row buttons route by inquiry status and method to ARouter
 * screens or call cancel and recreate on the ViewModel. While resumed the page listens for
 * InquiryEvent to reload, and a resume that finds the list idle refreshes it and posts
 * InquiryCountEvent so the parent tab strip refetches its badge counts.
 */
package com.bellabex.autopart.ui.inquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.callback.RecycleViewItemButtonCallback;
import com.bellabex.autopart.event.InquiryCountEvent;
import com.bellabex.autopart.event.InquiryEvent;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryVPDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page to request next; -1 until the first refresh sets it to 1, and handleData treats page 1
     * as a fresh list.
     */
    private int pageNumber = -1;
    /**
     * Shared with the adapter by reference: rows change by mutating this list and calling
     * notifyDataSetChanged.
     */
    private List<InquiryBean> allDataList = new ArrayList<>();
    private InquiryViewModel mViewModel;
    private InquiryVPDetailRecyAdapter inquiryListViewPagerAdapter;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Tab index, 0 to 4, read from the arguments before anything loads.
     */
    private int currentPosition = -1;
    /**
     * Server status derived from currentPosition in loadData; it stays 0 until the first load and
     * is passed on to the detail screen.
     */
    private int status = 0;

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_inquiry_vp_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Requires the "position" argument the parent sets when it builds each page.
        currentPosition = bundle.getInt("position");
        initFreshLayout();
    }

    private void initFreshLayout() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and redrawing first removes the old rows before page 1 arrives, so
                // handleData can simply append; resetting no-more-data reopens paging that a short
                // last page had closed.
                allDataList.clear();
                if (inquiryListViewPagerAdapter != null) {
                    inquiryListViewPagerAdapter.notifyDataSetChanged();
                }
                pageNumber = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before loading; handleData appends whatever page comes back.
                pageNumber++;
                loadData();
            }
        });
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);
        // Observed with the view lifecycle, so the observer goes away with the view and a
        // recreated view registers a fresh one.
        mViewModel.mInquiryData.observe(getViewLifecycleOwner(), new Observer<List<InquiryBean>>() {
            @Override
            public void onChanged(List<InquiryBean> inquiryBeans) {
                handleData(inquiryBeans);
            }
        });
        inquiryListViewPagerAdapter = new InquiryVPDetailRecyAdapter(getActivity(), allDataList, currentPosition, new RecycleViewItemButtonCallback() {
            @Override
            public void onClickPosition(int position) {
                // Status 1 rows reopen the matching editor, 3 and 4 open the quote detail, and any
                // other status opens the inquiry detail with this tab's status. Afterwards the
                // row's new_quoted flag is cleared locally so its marker disappears on redraw.
                int inquiryStatus = allDataList.get(position).inquiry_status;
                if (inquiryStatus == 1) {
                    onClickInquiry(position);
                } else  if (inquiryStatus == 3 || inquiryStatus == 4) {
                    onClickCheckInquiry(position);
                } else {
                    ARouter.getInstance().build("/auto_part/inquiry/inquiry_detail")
                            .withString("id", allDataList.get(position).inquiry_id)
                            .withInt("status", status)
                            .navigation();
                }
                allDataList.get(position).new_quoted = 0;
                inquiryListViewPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInquiry(int position) {
                RefreshState refreshState = smartRefreshLayout.getState();
                // Taps are ignored during a refresh or load, since allDataList may be cleared or
                // growing and the position could point at a different row.
                if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.Loading) {
                    return;
                }
                int inquiryMethod = allDataList.get(position).inquiry_method;
                String id = allDataList.get(position).inquiry_id;
                // Methods 1 and 2 open different editors with the same inquiry_id extra; any other
                // method does nothing.
                if (inquiryMethod == 1) {
                    //极速询价
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_fast").withString("inquiry_id", id).navigation();
                } else if (inquiryMethod == 2) {
                    //普通询价
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry").withString("inquiry_id", id).navigation();
                }
            }

            /**
             * 取消询价
             * @param position
             */
            @Override
            public void onClickCancelInquiry(int position) {
                RefreshState refreshState = smartRefreshLayout.getState();
                if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.Loading) {
                    return;
                }
                showLoading();
                // A non-null message means success: the row at the position captured when tapped
                // is removed locally without reloading, and the message is toasted.
                mViewModel.inquiryCancel(allDataList.get(position).inquiry_id).observe(InquiryVPDetailFragment.this, s -> {
                    hideLoading();
                    if (null != s) {
                        allDataList.remove(position);
                        inquiryListViewPagerAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(s);
                    }
                });
            }

            @Override
            public void onClickCheckInquiry(int position) {
                RefreshState refreshState = smartRefreshLayout.getState();
                // Stricter than the other handlers: any state other than None, not just refreshing
                // or loading, blocks the tap.
                if (refreshState != RefreshState.None) {
                    return;
                }
                String id = allDataList.get(position).inquiry_id;
                int inquiryMethod = allDataList.get(position).inquiry_method;
                ARouter.getInstance().build("/auto_part/inquiry/quote_detail").withString("inquiry_id", id).withInt("inquiryMethod", inquiryMethod).navigation();
            }

            @Override
            public void onClickSupplementPhoto(int position) {

            }

            /**
             * 重新询价
             * @param position
             */
            @Override
            public void onClickReloadInquiry(int position) {
                RefreshState refreshState = smartRefreshLayout.getState();
                if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.Loading) {
                    return;
                }
                showLoading();
                // Success only toasts the message; the list is not changed here.
                mViewModel.inquiryRecreate(allDataList.get(position).inquiry_id).observe(InquiryVPDetailFragment.this, s -> {
                    hideLoading();
                    if (null != s) {
                        ToastUtil.showToast(s);
                    }
                });
            }
        });
        recyclerView.setAdapter(inquiryListViewPagerAdapter);
    }

    public void loadData() {
        // Maps tab index to status by adding one, so tabs 0 to 4 request statuses 1 to 5, in the
        // same order as the titles in InquiryListFragment.
        switch (currentPosition) {
            case 0:
                status = 1;
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
        }
        mViewModel.inquiryList(pageNumber, status);
    }

    private void handleData(List<InquiryBean> inquiryBeans) {
        // Page 1 decides between the list and the empty view; an empty first page shows rl_nodata
        // without closing load-more. A page shorter than 10 items is taken as the last one: for 23
        // inquiries the pages come back as 10, 10 and 3, and the third closes load-more.
        if (pageNumber == 1) {
            allDataList.addAll(inquiryBeans);
            if (inquiryBeans.size() != 0) {
                rlNodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (inquiryBeans.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else {
            allDataList.addAll(inquiryBeans);
            if (inquiryBeans.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Both finish calls run whichever branch was taken, ending a pull-to-refresh or a
        // load-more spinner alike; the adapter then redraws the appended rows.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        inquiryListViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so InquiryEvent reaches this page only while it
        // is resumed.
        EventBus.getDefault().register(this);
        // Refreshes on each resume that finds the layout idle, and each such refresh also asks the
        // parent to refetch its badge counts.
        if (smartRefreshLayout.getState() == RefreshState.None) {
            smartRefreshLayout.autoRefresh();
            EventBus.getDefault().post(new InquiryCountEvent());
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInquiryEvent(InquiryEvent event) {
        // Any InquiryEvent reloads this page from page 1 through the refresh listener.
        smartRefreshLayout.autoRefresh();
    }
}
