/*
 * Shows one order's details: it reads the order id from the launching Intent, asks OrderViewModel
 * for that order and renders each OrderListVO it emits through updateUi. updateUi also fills the
 * per-seller goods list and uses order_status to choose which bottom buttons show. The last
 * rendered VO is kept in mVo, so onViewClicked branches on the same status the screen displays.
 * Cancelling or confirming the order, or cancelling or confirming a single part through the goods
 * adapter's callbacks, shows the returned message and then requests the detail again. An
 * OrderEvent on the event bus triggers the same reload.
 */
package com.bellabex.autopart.ui.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.vo.OrderListVO;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.ContactsDialogFragment;
import com.bellabex.autopart.ui.dialog.GoodsLogisticsFragment;
import com.bellabex.autopart.ui.dialog.TimelineFragment;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailGoodsAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_logistics_flights)
    TextView tvLogisticsFlights;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_discount_money)
    TextView tvPayDiscountMoney;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Used for the first load, every reload and every order or part action; obtained through
     * ViewModelProviders, so it lives in this activity's ViewModel store.
     */
    private OrderViewModel mViewModel;

    /**
     * Taken from the "order_id" extra and passed unchanged to every detail reload, both
     * order-level actions and the checkstand route.
     */
    private String mOrderId;

    private OrderDetailGoodsAdapter adapter;

    /**
     * The latest non-null detail; it stays null until the first emission, and onViewClicked reads
     * its order_status and amount_info.
     */
    private OrderListVO mVo;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        title.setText("订单详情");
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailGoodsAdapter();
        rvGoods.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");

        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        // Runs for each detail result; a null vo only ends the loading indicator, so the previous
        // mVo and screen stay as they were.
        mViewModel.mOrderDetailData.observe(this, new Observer<OrderListVO>() {
            @Override
            public void onChanged(OrderListVO vo) {
                hideLoading();
                if (vo == null)
                    return;
                mVo = vo;
                updateUi(vo);
            }
        });

        // Loading is shown before the request and cleared in the observer above whenever a result
        // is emitted, null included.
        showLoading();
        mViewModel.orderDetail(mOrderId);
    }

    /**
     * Copies the VO into the views. logistics_flights, buyer_info and amount_info are dereferenced
     * directly, so they must be non-null.
     */
    private void updateUi(OrderListVO vo) {
        tvStatus.setText(vo.status_str);
        tvOrderNumber.setText(vo.order_id);
        tvTime.setText(vo.create_time);
        tvInvoice.setText(vo.invoice);
        tvLogisticsFlights.setText(vo.logistics_flights.name);
        tvRemark.setText(vo.remark);

        tvName.setText(vo.buyer_info.name);
        tvPhone.setText(vo.buyer_info.mobile);
        tvAddress.setText(vo.buyer_info.address_show);

        OrderListBean.AmountInfoBean amount_info = vo.amount_info;

        tvPayType.setText(amount_info.method_str);
        tvTotalMoney.setText("¥" + amount_info.commodity_total);
        // TextUtils.isEmpty is true for null as well as "", so a missing pay_discount shows as
        // "¥0" instead of a bare "¥".
        tvPayDiscountMoney.setText("¥" + (TextUtils.isEmpty(amount_info.pay_discount) ?
                "0" : amount_info.pay_discount));
        // For example, kind_num 2, parts_num 5 and order_status 1 give "共计2种5件，应付金额："; any other
        // status ends with "实付金额：" instead.
        tvTotalNum.setText("共计" + vo.kind_num + "种" + vo.parts_num +
                (vo.order_status == 1 ? "件，应付金额：" : "件，实付金额："));
        // Status 1 shows order_amount. Any other status shows real_amount, and a null or empty
        // value shows as "¥0".
        tvPayMoney.setText("¥" + (vo.order_status == 1 ? amount_info.order_amount :
                (TextUtils.isEmpty(amount_info.real_amount) ? "0" : amount_info.real_amount)));
        // The status goes to the adapter together with the seller groups so it can be forwarded to
        // each group's parts list.
        adapter.setData(vo.order_status, vo.order_list);

        // Only status 1 shows both buttons. The labels are set again here because status 3 gives
        // btnPay a different label, and a reload can move the order from one status to the other.
        if (vo.order_status == 1) {

            btnCancel.setText("取消订单");
            btnPay.setText("付款");

            btnCancel.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);

            llBottom.setVisibility(View.VISIBLE);
        } else if (vo.order_status == 3) {
            // Status 3 shows only btnPay, relabelled for batch receipt, and only when all_confirm
            // is 1; otherwise the whole bar is hidden.
            btnPay.setText("批量收货");
            if (vo.all_confirm == 1) {
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.VISIBLE);

                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        } else if (vo.order_status == 5) {
            // Status 5 and every other status hide the bar in the same way.
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the back arrow and both bottom buttons. The two buttons read mVo, so they act on the
     * status of the last rendered detail.
     */
    @OnClick({R.id.left, R.id.btn_cancel, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_cancel:
                // Guarded by status because btnCancel is shown only for status 1.
                if (mVo.order_status == 1) {
                    ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
                    fragment.setTitle("提示");
                    fragment.setMessage("确定取消该订单吗？");
                    fragment.setNegativeButton("取消");
                    fragment.setPositiveButton("确定");
                    fragment.setOnConfirmClickListener(() -> {
                        showLoading();
                        // An empty or null message counts as no result. Otherwise the toast is
                        // followed by a reload, so the status, totals and buttons refresh.
                        mViewModel.cancelOrder(mOrderId).observe(this, s -> {
                            hideLoading();
                            if (TextUtils.isEmpty(s))
                                return;
                            ToastUtil.showToast(OrderDetailActivity.this, s);
                            mViewModel.orderDetail(mOrderId);
                        });
                    });
                    fragment.show(getSupportFragmentManager(), "clear");
                }
                break;
            case R.id.btn_pay:
                if (mVo.order_status == 1) {
                    // Opens the checkstand with the order id and the amount due. No reload happens
                    // here; onOrderCountChangeEvent reloads when an OrderEvent is posted.
                    ARouter.getInstance().build("/auto_part/pay/checkstand")
                            .withInt("scene_code", 10)
                            .withString("order_id", mOrderId)
                            .withString("amount", mVo.amount_info.order_amount)
                            .navigation();
                } else if (mVo.order_status == 3) {
                    // 确认收货
                    mViewModel.confirmOrder(mOrderId).observe(this, s -> {
                        // Handled like cancelling: an empty message is ignored, otherwise a toast
                        // is shown and the detail is reloaded.
                        hideLoading();
                        if (TextUtils.isEmpty(s))
                            return;
                        ToastUtil.showToast(OrderDetailActivity.this, s);
                        mViewModel.orderDetail(mOrderId);
                    });
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy, so OrderEvents reach this screen between the
        // two calls.
        EventBus.getDefault().register(this);
        // Row actions from the goods adapter come back to the on* callbacks below.
        adapter.setListener(this);
    }

    @Override
    public void onCall(int position, OrderListBean.OrderListContentBean bean) {
        // Opens the contacts dialog for the seller of the tapped group, keyed by that group's
        // seller_uid.
        ContactsDialogFragment dialogFragment = ContactsDialogFragment.newInstance(bean.seller_info.seller_uid);
        dialogFragment.show(getSupportFragmentManager(), "contacts");
    }

    @Override
    public void onLogistics(int position, OrderListBean.OrderListContentBean.PartsListBean bean) {
        // The logistics dialog here and the progress dialog below are both keyed by the part's
        // so_id.
        GoodsLogisticsFragment fragment = GoodsLogisticsFragment.newInstance(bean.so_id);
        fragment.show(getSupportFragmentManager(), "logistics");
    }

    @Override
    public void onLog(int position, OrderListBean.OrderListContentBean.PartsListBean bean) {
        TimelineFragment fragment = TimelineFragment.newInstance(bean.so_id);
        fragment.show(getSupportFragmentManager(), "time");
    }

    @Override
    public void onAfter(int position, OrderListBean.OrderListContentBean.PartsListBean bean) {
        // Passes the whole part bean as a Serializable extra to the after-sales creation route.
        ARouter.getInstance().build("/auto_part/order/after_order_create")
                .withSerializable("goods", bean).navigation();
    }

    @Override
    public void onCancel(int position, OrderListBean.OrderListContentBean.PartsListBean bean) {
        // Asks for confirmation before cancelling a single part by so_id. On a non-empty message
        // the whole order is reloaded, so its totals and statuses refresh too.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
        fragment.setTitle("提示");
        fragment.setMessage("确定取消该商品吗？");
        fragment.setNegativeButton("取消");
        fragment.setPositiveButton("确定");
        fragment.setOnConfirmClickListener(() -> {
            mViewModel.cancelGoods(bean.so_id).observe(this, s -> {
                hideLoading();
                if (TextUtils.isEmpty(s))
                    return;
                ToastUtil.showToast(OrderDetailActivity.this, s);
                mViewModel.orderDetail(mOrderId);
            });
        });
        fragment.show(getSupportFragmentManager(), "clear");
    }

    @Override
    public void onReceipt(int position, OrderListBean.OrderListContentBean.PartsListBean bean) {
        // Confirms receipt of one part with no confirmation dialog, then reloads the order on a
        // non-empty message.
        mViewModel.confirmGoods(bean.so_id).observe(this, s -> {
            hideLoading();
            if (TextUtils.isEmpty(s))
                return;
            ToastUtil.showToast(OrderDetailActivity.this, s);
            mViewModel.orderDetail(mOrderId);
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered while the activity is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCountChangeEvent(OrderEvent event) {
        hideLoading();
        mViewModel.orderDetail(mOrderId);
    }
}
