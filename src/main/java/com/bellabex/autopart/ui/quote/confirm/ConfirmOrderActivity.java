/*
 * Lets the user review an order built from quotes, fill in delivery and payment details, and
 * create the orders on the server. For WeChat payment it also starts the WeChat pay flow. The
 * order list arrives as a serialized intent extra; initView renders its parts and totals, while
 * ConfirmOrderViewModel supplies the delivery address through LiveData. The buy click copies the
 * form values into every CreateOrderBean, and createOrder returns order ids that either end the
 * flow at once or are paid through orderPay and WeChat. The WeChat result comes back later as an
 * EventBus event, so the activity stays registered until onDestroy.
 */
package com.bellabex.autopart.ui.quote.confirm;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.CarApplication;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.events.AddressEvent;
import com.bellabex.autopart.events.OrderCreateEvent;
import com.bellabex.autopart.events.WXResponseEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.CreateOrderBean;
import com.bellabex.autopart.model.bean.QuoteBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.bean.WXPayEntity;
import com.bellabex.autopart.ui.dialog.PayTypeBottomSheetDialog;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UserManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:确认订单
 */
@Route(path = "/auto_part/inquiry/confirm_order")
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.invoice_tv)
    TextView invoiceTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.logistics_et)
    EditText logisticsEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    /**
     * Holds the delivery address LiveData and the network calls for creating and paying orders.
     */
    private ConfirmOrderViewModel mViewModel;
    /**
     * Orders passed in by the caller. initView reads them, and the buy click overwrites their
     * delivery, remark, payment and buyer fields before they are sent.
     */
    private ArrayList<CreateOrderBean> mOrderData;
    /**
     * Created on the first pay-type click and reused afterwards, so its selection listener is
     * attached only once.
     */
    private PayTypeBottomSheetDialog mPayTypeBottomSheetDialog;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from delivering address or WeChat events to a destroyed
        // activity; it pairs with register in initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        title.setText("订单确认");
        // The extra must be present and hold at least one order, since the loop and get(0) below
        // both rely on it.
        mOrderData = (ArrayList<CreateOrderBean>) getIntent().getSerializableExtra("order");
        String total = getIntent().getStringExtra("total");
        String amount = getIntent().getStringExtra("amount");
        // Parts from every order are flattened into one list, so two orders with 2 and 3 parts
        // show 5 rows.
        ArrayList<QuoteBean.QuotePartBean> quotePartBeans = new ArrayList<>();
        for (CreateOrderBean orderBean : mOrderData) {
            quotePartBeans.addAll(orderBean.commodity_list);
        }
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        partRv.setNestedScrollingEnabled(false);
        partRv.setLayoutManager(new LinearLayoutManager(this));
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter();
        confirmOrderAdapter.setData(quotePartBeans);
        partRv.setAdapter(confirmOrderAdapter);

        // Only the first order's invoice_code is shown: 1 gives 需要发票, and any other value gives
        // 不需要发票.
        int invoice_code = mOrderData.get(0).invoice_code;
        String invoiceText = invoice_code == 1 ? "需要发票" : "不需要发票";
        invoiceTv.setText(invoiceText);
        // Logistics is prefilled from the stored user info when it exists; the user can still edit
        // it before buying.
        UserInfoBean userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            String logistics = userInfo.logistics;
            logisticsEt.setText(logistics);
        }
        // total and amount are shown as received, only prefixed, so an amount of "120.00" reads
        // ¥120.00.
        totalTv.setText("共" + total);
        amountTv.setText("¥" + amount);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel.class);
        // Each address from the view model fills the name, phone and address views. The buy click
        // later reads these views back as the buyer info.
        mViewModel.mAddressData.observe(this, new Observer<AddressBean>() {
            @Override
            public void onChanged(@Nullable AddressBean addressBean) {
                nameTv.setText(addressBean.name);
                phoneTv.setText(addressBean.phone);
                // Province, city, district and street are joined with no separator between them.
                String address = String.format("%s%s%s%s", addressBean.province, addressBean.city, addressBean.district, addressBean.street);
                addressTv.setText(address);
            }
        });
        // Starts the first load; only the first entry of a non-empty result reaches the observer
        // above.
        mViewModel.addressList();
    }

    @Override
    protected void initListener() {
        // Registering here lets onAddressChangeEvent and onWXResponseEvent receive events on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.left, R.id.address_rl, R.id.pay_type_ll, R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.address_rl:
                // The address screen opens without waiting for a result. A changed address comes
                // back as an AddressEvent, which reloads the list.
                ARouter.getInstance().build("/auto_part/user/address").navigation();
                break;
            case R.id.pay_type_ll:
                //支付方式
                if (mPayTypeBottomSheetDialog == null) {
                    mPayTypeBottomSheetDialog = new PayTypeBottomSheetDialog(this, new PayTypeBottomSheetDialog.OnPayTypeListener() {
                        @Override
                        public void onPayType(String payType) {
                            // The chosen label is written to payTypeTv, which the buy click later
                            // compares against 物流代收.
                            payTypeTv.setText(payType);
                        }
                    });
                }
                mPayTypeBottomSheetDialog.show();
                break;
            case R.id.buy_tv:
                //创建订单
                String name = nameTv.getText().toString().trim();
                String phone = phoneTv.getText().toString().trim();
                String address = addressTv.getText().toString().trim();
                String logistics = logisticsEt.getText().toString().trim();
                String payTypeText = payTypeTv.getText().toString().trim();
                // Only the exact label 物流代收 maps to 0, which creates the orders without online
                // payment. Any other text, including the initial one, maps to 1 and goes to WeChat
                // pay.
                final int payType = TextUtils.equals("物流代收", payTypeText) ? 0 : 1;
                String remark = remarkEt.getText().toString().trim();
                // Every order gets the same logistics, remark, payment code and buyer, which
                // overwrite the values from any earlier attempt.
                for (CreateOrderBean orderBean : mOrderData) {
                    orderBean.expire_logistics = logistics;
                    orderBean.order_remart = remark;
                    orderBean.payment_method_code = payType;
                    orderBean.buyer = new CreateOrderBean.BuyInfoBean(name, phone, address);
                }
                showLoading();
                // Each click gets a new LiveData. It receives the created order id list, or null
                // when the request fails.
                mViewModel.createOrder(mOrderData).observe(this, new Observer<List<String>>() {
                    @Override
                    public void onChanged(@Nullable List<String> strings) {
                        hideLoading();
                        // Null or empty ids end the flow here: loading is hidden and the screen
                        // stays open for another try.
                        if (strings != null && !strings.isEmpty()) {
                            if (payType == 0) {
                                orderSuccess();
                            } else {
                                //微信支付
                                if (!CarApplication.getApplication().wxapi.isWXAppInstalled()) {
                                    ToastUtil.showToast("您还未安装微信客户端");
                                    return;
                                }
                                // Ids are joined with commas, so ["12","15"] becomes "12,15" and
                                // is paid with one request.
                                StringBuilder order_ids = new StringBuilder();
                                for (String string : strings) {
                                    if (order_ids.length() > 0) order_ids.append(",");
                                    order_ids.append(string);
                                }
                                showLoading();
                                // orderPay returns the WeChat prepay parameters for all the joined
                                // orders in one response. Null means the request failed, and
                                // nothing further happens.
                                mViewModel.orderPay(order_ids.toString(), "").observe(ConfirmOrderActivity.this, new Observer<WXPayEntity>() {
                                    @Override
                                    public void onChanged(@Nullable WXPayEntity wxPayEntity) {
                                        hideLoading();
                                        if (wxPayEntity != null) {
                                            // The server's fields are copied one to one into
                                            // PayReq. sendReq hands the request to WeChat, and the
                                            // outcome arrives later in onWXResponseEvent.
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
                        }
                    }
                });
                break;
        }
    }

    private void orderSuccess() {
        // OrderCreateEvent is posted to the bus, then the finish page opens with no message extra,
        // which makes it show success.
        EventBus.getDefault().post(new OrderCreateEvent());
        ARouter.getInstance().build("/auto_part/inquiry/confirm_order_finish").navigation();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangeEvent(AddressEvent event) {
        // Any address change reloads the list and shows its first entry again.
        mViewModel.addressList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResponseEvent(WXResponseEvent event) {
        final BaseResp baseResp = event.resp;
        // Only pay responses are handled; every other WeChat response type is ignored.
        if (ConstantsAPI.COMMAND_PAY_BY_WX == baseResp.getType()) {
            Log.d("lwz", "onPayFinish,errCode=" + baseResp.errCode);
            // ERR_OK leads to the success page. User cancel and general error show a toast and
            // then the failure page. Any other code leaves this screen open with no feedback.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    orderSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(getString(R.string.pay_cancel));
                    orderFailed(getString(R.string.pay_cancel));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showToast(getString(R.string.pay_failed));
                    orderFailed(getString(R.string.pay_failed));
                    break;
                default:
                    break;
            }
        }
    }

    private void orderFailed(String message) {
        // Posts the same OrderCreateEvent as success, since the orders were already created. The
        // message extra switches the finish page to its failure text.
        EventBus.getDefault().post(new OrderCreateEvent());
        ARouter.getInstance().build("/auto_part/inquiry/confirm_order_finish").withString("message", message).navigation();
        finish();
    }
}
