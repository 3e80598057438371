/*
 * One tab of the order list, filtered by the status int it is created with. It feeds a paged order
 * list from the view model into OrderAdapter and shows an empty view for load results 1 and 2. It
 * answers adapter callbacks with a dialog, the dialer, a route or a cancel request. Refreshes go
 * through invalidating the view model's page-keyed data source, usually paired with an
 * OrderCountEvent post or a count reload. An OrderEvent for this tab's status triggers the same
 * reload.
 */
package com.bellabex.autopart.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.event.OrderCountEvent;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.vo.OrderListVO;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.ContactsDialogFragment;
import com.bellabex.autopart.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单list
 *
 */

public class OrderContentFragment extends BaseFragment implements OrderAdapter.OnItemClickListener {


    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    private int mStatus;
    private OrderViewModel mViewModel;
    private OrderAdapter mAdapter;

    /**
     * The tab index is stored under the key "status" and read back in onCreate; without arguments,
     * mStatus stays 0.
     */
    public static OrderContentFragment newInstance(int index) {
        OrderContentFragment fragment = new OrderContentFragment();
        Bundle args = new Bundle();
        args.putInt("status", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mStatus = getArguments().getInt("status");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the spinner is showing, so resuming during a load does not restart it.
        // Otherwise each resume reposts the count event and reloads the list. This depends on
        // initData having set mViewModel.
        if (!srlList.isRefreshing()) {
            //更新各个状态订单数量信息
            EventBus.getDefault().post(new OrderCountEvent());
            mViewModel.mPageKeyedDataSource.invalidate();
        }
    }

    @Override
    protected void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderAdapter();
        rvOrder.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Every status value stops the spinner; 1 and 2 both show the empty view, and any other
        // value hides it.
        mViewModel.mOrderListStatusData.observe(this, integer -> {
            srlList.setRefreshing(false);
            if (1 == integer) {
                flEmpty.setVisibility(View.VISIBLE);
            } else if (2 == integer) {
                flEmpty.setVisibility(View.VISIBLE);
            } else {
                flEmpty.setVisibility(View.GONE);
            }
        });
        // The spinner is turned on before the first load and turned off by the status observer
        // above, not by the list observer.
        srlList.setRefreshing(true);
        mViewModel.getOrderList(mStatus).observe(this, orderListVOS -> {
            mAdapter.submitList(orderListVOS);
        });
    }

    @Override
    protected void initListener() {
        // Registers for OrderEvent here and unregisters in onDestroy, so events arrive while the
        // tab is off screen too. mAdapter is used here, so initView must already have run.
        EventBus.getDefault().register(this);
        mAdapter.setOnItemClickListener(this);
        // Pull to refresh reloads the list and asks for new counts; the spinner stops when the
        // status LiveData next emits.
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.mPageKeyedDataSource.invalidate();
                EventBus.getDefault().post(new OrderCountEvent());
            }
        });
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemServiceCallClick(int position, OrderListVO vo) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        String phone = vo.part_base_service.phone;
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);

    }

    @Override
    public void onItemSellerContactClick(int position, OrderListBean.OrderListContentBean bean) {
        ContactsDialogFragment.newInstance(bean.seller_info.seller_uid).show(getChildFragmentManager(), "contacts");
    }

    @Override
    public void onCancelOrder(int position, OrderListVO order) {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
        fragment.setTitle("提示");
        fragment.setMessage("确定取消该订单吗？");
        fragment.setNegativeButton("取消");
        fragment.setPositiveButton("确定");
        // The cancel request runs only after the user confirms. An empty result only hides
        // loading. A non-empty one reloads the list, refreshes counts and shows the returned text
        // as a toast.
        fragment.setOnConfirmClickListener(() -> {
            showLoading();
            mViewModel.cancelOrder(order.order_id).observe(this, s -> {
                hideLoading();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                mViewModel.mPageKeyedDataSource.invalidate();
                mViewModel.orderListCount();
                ToastUtil.showToast(getContext(), s);
            });
        });
        fragment.show(getChildFragmentManager(), "clear");
    }

    @Override
    public void onOrderPay(int position, OrderListVO order) {
        // Passes order_amount, the same amount the footer shows for status 1, the only status
        // whose pay button is visible.
        ARouter.getInstance()
                .build("/auto_part/pay/checkstand")
                .withInt("scene_code", 10)
                .withString("order_id", order.order_id)
                .withString("amount", order.amount_info.order_amount)
                .navigation();
    }

    @Override
    public void onOrderDetail(int position, OrderListVO order) {
        // After-sale orders open the same page as onOrderAfterCheck; all others open the inquiry
        // order detail.
        if (order.isAfterOrder()) {
            ARouter.getInstance()
                    .build("/auto_part/order/after_order_detail")
                    .withString("order_id", order.order_id)
                    .navigation();
            return;
        }
        ARouter.getInstance()
                .build("/auto_part/inquiry/order_detail")
                .withString("order_id", order.order_id)
                .navigation();
    }

    @Override
    public void onOrderAfterCheck(int position, OrderListVO order) {
        ARouter.getInstance()
                .build("/auto_part/order/after_order_detail")
                .withString("order_id", order.order_id)
                .navigation();
    }

    @Override
    public void onOrderAfterSaleConfirm(int position, OrderListVO order) {
        ARouter.getInstance()
                .build("/auto_part/order/after_order_confirm")
                .withString("order_id", order.order_id)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCountChangeEvent(OrderEvent event) {
        // Only the tab whose status equals the event's status reloads. hideLoading runs first,
        // ending any loading this tab shows, such as during a cancel.
        if (event.order_status == mStatus) {
            hideLoading();
            mViewModel.mPageKeyedDataSource.invalidate();
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_order_content;
    }
}
