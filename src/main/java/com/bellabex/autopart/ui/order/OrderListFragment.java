/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list filtered by the status
 * string given to newInstance. loadData sends that status and the current page to OrderViewModel,
 * whose LiveData then drives the status layout and the adapter. Item buttons start confirm-receipt
 * and WeChat payment, and the payment result comes back through EventBus as a WXResponseEvent.
 * mPage is shared by the refresh, load-more, visibility and event handlers, and each of them
 * resets or advances it before calling loadData.
 */
package com.bellabex.autopart.ui.order;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.CarApplication;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.events.OrderAfterEvent;
import com.bellabex.autopart.events.OrderCreateEvent;
import com.bellabex.autopart.events.OrderPayEvent;
import com.bellabex.autopart.events.ReceivedEvent;
import com.bellabex.autopart.events.WXResponseEvent;
import com.bellabex.autopart.model.bean.OrderBean;
import com.bellabex.autopart.model.bean.WXPayEntity;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.LMRecyclerView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.order_rv)
    LMRecyclerView orderRv;
    @BindView(R.id.content_dsl)
    DataStatusLayout contentDsl;
    @BindView(R.id.order_srl)
    SwipeRefreshLayout orderSrl;

    private OrderViewModel mViewModel;
    /**
     * Current page. It stays 0 until initData sets it to 1, and setUserVisibleHint uses that to
     * tell whether initialisation has run yet.
     */
    private int mPage;
    private OrderAdapter mOrderAdapter;
    /**
     * Status filter from the arguments. An empty value makes every event handler below reload, and
     * "5" switches loadData to the after-sale list.
     */
    private String mStatus;

    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderAdapter = new OrderAdapter();
        orderRv.setAdapter(mOrderAdapter);
    }

    @Override
    protected void initData() {
        mPage = 1;
        // Arguments are required here, so the fragment should be created through newInstance. A
        // missing key becomes an empty status.
        mStatus = getArguments().getString("status", "");
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.mStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any status update ends the pull-to-refresh spinner, including the one started by
                // the OrderCreateEvent handler.
                orderSrl.setRefreshing(false);
                contentDsl.setStatus(integer);
            }
        });

        mViewModel.mOrderData.observe(this, new Observer<List<OrderBean>>() {
            @Override
            public void onChanged(@Nullable List<OrderBean> orderBeans) {
                if (orderBeans != null && !orderBeans.isEmpty()) {
                    mOrderAdapter.setData(orderBeans, mPage);
                } else {
                    // An empty or null result undoes the load-more increment so the same page is
                    // requested next time. If page 3 comes back empty, mPage drops to 2 and the
                    // next scroll asks for 3 again. Page 1 is never decremented.
                    if (mPage > 1) {
                        mPage--;
                    }
                }
            }
        });

        loadData();
    }

    @Override
    protected void initListener() {
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // The matching unregister is in onDestroy. mOrderAdapter is used below, so initView must
        // already have run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, OrderBean bean) {
                // Orders with status 5 open the after-sale detail route, and all others open the
                // order detail route. Both routes are keyed by order_id.
                if (bean.status != 5) {
                    ARouter.getInstance()
                            .build("/auto_part/inquiry/order_detail")
                            .withString("order_id", bean.order_id)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/auto_part/order/after_order_detail")
                            .withString("order_id", bean.order_id)
                            .navigation();
                }

            }

            @Override
            public void onReceiveClick(int position, OrderBean bean) {
                mViewModel.orderConfirm(bean.order_id).observe(OrderListFragment.this,
                        s -> {
                            // Only a non-empty reply counts as success. The list is not reloaded
                            // here.
                            if (!TextUtils.isEmpty(s)) {
                                ToastUtil.showToast("收货成功");
                            }
                        });
            }

            @Override
            public void onPayClick(int position, OrderBean bean) {
                // Payment goes through the WeChat app, so the method stops with a toast before
                // showing loading when the app is not installed.
                if (!CarApplication.getApplication().wxapi.isWXAppInstalled()) {
                    ToastUtil.showToast("您还未安装微信客户端");
                    return;
                }

                showLoading();
                mViewModel.orderPay(bean.order_id, "").observe(OrderListFragment.this, new Observer<WXPayEntity>() {
                    @Override
                    public void onChanged(@Nullable WXPayEntity wxPayEntity) {
                        hideLoading();
                        // A null entity sends no payment request, but loading is hidden either
                        // way. The PayReq fields are copied one to one from the entity.
                        if (wxPayEntity != null) {
                            //微信支付
                            PayReq req = new PayReq();
                            req.appId = wxPayEntity.appid;
                            req.partnerId = wxPayEntity.partnerid;
                            req.prepayId = wxPayEntity.prepayid;
                            req.packageValue = wxPayEntity.packageX;
                            req.nonceStr = wxPayEntity.noncestr;
                            req.timeStamp = wxPayEntity.timestamp;
                            req.sign = wxPayEntity.sign;
                            CarApplication.getApplication().wxapi.sendReq(req);
                        }
                    }
                });
            }
        });

        orderSrl.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from page 1.
            mPage = 1;
            loadData();
        });

        orderRv.setLoadMoreListener(() -> {
            // The page is advanced before loading, and the data observer rolls it back if that
            // page comes back empty.
            mPage++;
            loadData();
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        // Status "5" uses the after-sale list, which takes only the page. Every other status,
        // including an empty one, goes to getOrderList.
        if (TextUtils.equals(mStatus, "5")) {
            mViewModel.afterSaleList(mPage);
        } else {
            mViewModel.getOrderList(mStatus, mPage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads page 1 each time the tab becomes visible, but only after initData has set
            // mPage and the view model. Calls that arrive earlier are ignored.
            if (mPage != 0 && mViewModel != null) {
                mPage = 1;
                loadData();
            }
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangeEvent(ReceivedEvent event) {
        // A ReceivedEvent reloads only the tab with an empty status or status "3".
        if (TextUtils.isEmpty(mStatus) || TextUtils.equals(mStatus, "3")) {
            mPage = 1;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangeEvent(OrderPayEvent event) {
        // An OrderPayEvent reloads only the tab with an empty status or status "1".
        if (TextUtils.isEmpty(mStatus) || TextUtils.equals(mStatus, "1")) {
            mPage = 1;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChangeEvent(OrderAfterEvent event) {
        // An OrderAfterEvent reloads only the tab with an empty status or status "4".
        if (TextUtils.isEmpty(mStatus) || TextUtils.equals(mStatus, "4")) {
            mPage = 1;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChangeEvent(OrderCreateEvent event) {
        //订单创建成功
        orderSrl.setRefreshing(true);
        // Reloads every tab regardless of status. The spinner started just above is ended by the
        // mStatus observer.
        mPage = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResponseEvent(WXResponseEvent messageEvent) {
        BaseResp resp = messageEvent.resp;
        // Only responses of type 5 are handled, and other types are ignored.
        if (resp.getType() == 5) {
            //费用支付
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showToast("支付成功");
                    // Success posts an OrderPayEvent, which this fragment also receives, so tabs
                    // with an empty status or status "1" reload.
                    EventBus.getDefault().post(new OrderPayEvent());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(getString(R.string.pay_cancel));
                    break;
                // Code -1 shows the failure text, and any other unlisted code is silent.
                case -1:
                    ToastUtil.showToast(getString(R.string.pay_failed));
                    break;
                default:
                    break;
            }
        }
    }
}
