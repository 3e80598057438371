/*
 * Runs the checkout screen for one order, from choosing a payment method to handing off to the
 * result page. It reads the scene code, order id and amount from the Intent, loads the available
 * payment methods through WalletViewModel, shows each method the server returned and preselects
 * one. Choosing a method or coupon updates mCode and mCid, and the pay button sends both to
 * payOrder. The server's pay_mode then decides the next step: open the result page directly, call
 * the WeChat SDK (whose answer comes back as an EventBus event and is then checked with
 * payOrderStatus), or run Alipay's payV2 on a worker thread that posts its result to mHandler.
 * EventBus registration in initListener is paired with unregistration in onDestroy.
 */
package com.bellabex.autopart.ui.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.WXResponseEvent;
import com.bellabex.autopart.model.bean.PayDoBean;
import com.bellabex.autopart.model.bean.PayModelBean;
import com.bellabex.autopart.model.bean.PayStatusBean;
import com.bellabex.autopart.model.bean.WXPayEntity;
import com.bellabex.autopart.ui.dialog.CouponDialogFragment;
import com.bellabex.autopart.ui.user.wallet.WalletViewModel;
import com.bellabex.autopart.util.PayResult;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckstandActivity extends BaseActivity {


    /**
     * PayType limits the argument of switchPayShow to the four tab constants; with SOURCE
     * retention this is only a lint check and leaves nothing at runtime.
     */
    @IntDef({WECHAT, CREDIT, AGENT, ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayType {
    }

    /**
     * These are local tab ids, not the server's pay_mode numbers read after payOrder; there WeChat
     * is 2 and Alipay 3, while here WECHAT is 3 and ALIPAY 4.
     */
    private static final int AGENT = 1;
    private static final int CREDIT = 2;
    private static final int WECHAT = 3;
    private static final int ALIPAY = 4;
    /**
     * SDK_PAY_FLAG tags the Message the Alipay thread posts to mHandler; COUPON_CODE links the
     * coupon screen launch to onActivityResult.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int COUPON_CODE = 123;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_agent)
    ImageView ivAgent;
    @BindView(R.id.tv_title_agent)
    TextView tvTitleAgent;
    @BindView(R.id.tv_discount_agent)
    TextView tvDiscountAgent;
    @BindView(R.id.view_selected_agent)
    View viewSelectedAgent;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_title_wechat)
    TextView tvTitleWechat;
    @BindView(R.id.tv_discount_wechat)
    TextView tvDiscountWechat;
    @BindView(R.id.view_selected_wechat)
    View viewSelectedWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_credit)
    ImageView ivCredit;
    @BindView(R.id.tv_title_credit)
    TextView tvTitleCredit;
    @BindView(R.id.view_selected_credit)
    View viewSelectedCredit;
    @BindView(R.id.tv_title_alipay)
    TextView tvTitleAlipay;
    @BindView(R.id.tv_discount_alipay)
    TextView tvDiscountAlipay;
    @BindView(R.id.view_selected_alipay)
    View viewSelectedAlipay;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_discount_money)
    TextView tvPayDiscountMoney;
    @BindView(R.id.tv_logistics_agency_money)
    TextView tvLogisticsAgencyMoney;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_alipay)
    View llAlipay;
    @BindView(R.id.tv_credit_amount)
    TextView tvCreditAmount;
    @BindView(R.id.tv_discount_credit)
    TextView tvDiscountCredit;
    @BindView(R.id.rl_credit)
    RelativeLayout rlCredit;
    @BindView(R.id.ll_coupon)
    View llCoupon;

    /**
     * Assigned in initData; every click path, switchPayShow and onDestroy depend on it already
     * being set.
     */
    private WalletViewModel mViewModel;

    /**
     * Scene code and order id come from the Intent and are sent unchanged with every ViewModel
     * request; the scene code is also passed to the result page as "scene".
     */
    private int mSceneCode;
    private String mOrderId;
    /**
     * Shown only until the payment model arrives, after which switchPayShow overwrites tvPayMoney
     * with the selected method's real_amount.
     */
    private String mAmount;
    private IWXAPI iwxapi;
    /**
     * mCode is the server's code for the selected method, and an empty value makes the pay button
     * refuse; mCid is the coupon id sent with payModel and payOrder, starting as null before any
     * selection.
     */
    private String mCode;
    private String mCid;

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * touch views even though the Alipay result comes from a background thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The cast is unchecked because msg.obj is an Object; only the Alipay runnable
                    // sends SDK_PAY_FLAG, and it always attaches the Map returned by payV2.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ARouter.getInstance().build("/auto_part/pay/pay_result")
                                .withBoolean("result", true)
                                .withInt("scene", mSceneCode)
                                .withInt("pay_type", 3)
                                .navigation();
                        // On success the result page opens with pay_type 3 and this screen closes.
                        supportFinishAfterTransition();
                        finish();
                    } else {
                        // Any other status only shows the SDK's message and leaves the user here
                        // to retry or pick another method.
                        ToastUtil.showToast(payResult.getResult());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives WeChat SDK responses relayed over EventBus, on the main thread so it can show
     * loading and touch views; it is delivered only while registered, and responses that are not
     * pay commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResponseEvent(WXResponseEvent event) {
        BaseResp resp = event.resp;
        //发起微信支付请求返回的错误码
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d("wxpay", "onPayFinish,errCode=" + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    //后面再验证支付后续状态
                    showLoading();
                    // The client's success code is not taken alone: the server is asked for the
                    // order status with the same scene, order and method code, and the answer is
                    // observed tied to this activity's lifecycle.
                    mViewModel.payOrderStatus(mSceneCode, mOrderId, mCode).observe(this, new Observer<PayStatusBean>() {
                        @Override
                        public void onChanged(PayStatusBean payStatusBean) {
                            hideLoading();
                            // When first_coupon is 1, a dialog with the server's tip is shown
                            // first and navigation waits for its confirm button; any other value
                            // goes straight to the result page. Both paths report pay_type 2.
                            if (payStatusBean.first_coupon == 1) {//是否有优惠券
                                //显示优惠券
                                CouponDialogFragment couponDialogFragment = CouponDialogFragment.newInstance();
                                couponDialogFragment.setTitle(payStatusBean.tips.title);
                                couponDialogFragment.setMessage(payStatusBean.tips.content);
                                couponDialogFragment.setOnConfirmClickListener(new CouponDialogFragment.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        ARouter.getInstance().build("/auto_part/pay/pay_result")
                                                .withBoolean("result", true)
                                                .withInt("scene", mSceneCode)
                                                .withInt("pay_type", 2)
                                                .navigation();
                                        supportFinishAfterTransition();
                                    }
                                });
                                couponDialogFragment.show(getSupportFragmentManager(), "coupon");
                            } else {
                                ARouter.getInstance().build("/auto_part/pay/pay_result")
                                        .withBoolean("result", true)
                                        .withInt("scene", mSceneCode)
                                        .withInt("pay_type", 2)
                                        .navigation();
                                supportFinishAfterTransition();
                            }


                        }
                    });

                    break;
                // A cancel only shows a toast. ERR_COMM opens the failure page but keeps this
                // screen open underneath. Other error codes are ignored.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast("支付取消");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ARouter.getInstance().build("/auto_part/pay/pay_result")
                            .withBoolean("result", false)
                            .withInt("scene", mSceneCode)
                            .withInt("pay_type", 2)
                            .navigation();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One ButterKnife-bound dispatcher handles the back button, the pay button, the coupon row and
     * the four method rows.
     */
    @OnClick({R.id.left, R.id.btn_pay, R.id.ll_coupon, R.id.ll_agent,
            R.id.ll_alipay, R.id.rl_credit, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_pay://点击支付
                // mCode stays empty until switchPayShow finds a loaded payment model, so tapping
                // pay before the model arrives ends here.
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }
                showLoading();
                // The four empty strings fill positional parameters of payOrder; the coupon
                // travels only through mCid.
                mViewModel.payOrder(mSceneCode, mOrderId, mCode, "", "", "", "", mCid).observe(this, new Observer<PayDoBean>() {
                    @Override
                    public void onChanged(final PayDoBean payDoBean) {
                        hideLoading();
                        // A null response is treated as a failed order and opens the failure page
                        // with pay_type 1.
                        if (payDoBean == null) {
                            ARouter.getInstance().build("/auto_part/pay/pay_result")
                                    .withBoolean("result", false)
                                    .withInt("scene", mSceneCode)
                                    .withInt("pay_type", 1)
                                    .navigation();
                            return;
                        }
                        // The server picks pay_mode: 1 agent, 2 WeChat, 4 account credit, 3
                        // Alipay. Any other value does nothing beyond hiding the loading view.
                        int payMode = payDoBean.pay_mode;
                        if (payMode == 1) {//网点代办
                            ARouter.getInstance().build("/auto_part/pay/pay_result")
                                    .withBoolean("result", true)
                                    .withInt("scene", mSceneCode)
                                    .withInt("pay_type", 1)
                                    .navigation();
                            finish();
                        } else if (payMode == 2) {//微信
                            WXPayEntity wxPayEntity = payDoBean.wx_response;
                            // With no wx_response nothing is sent. Otherwise the outcome arrives
                            // later through onWXResponseEvent, not here.
                            if (wxPayEntity != null) {
                                // Each field is copied one to one from the server's prepay data;
                                // the server-made sign covers these values, so they are passed
                                // through unchanged.
                                PayReq request = new PayReq();
                                request.appId = wxPayEntity.appid;
                                request.partnerId = wxPayEntity.partnerid;
                                request.prepayId = wxPayEntity.prepayid;
                                request.packageValue = wxPayEntity.packageX;
                                request.nonceStr = wxPayEntity.noncestr;
                                request.timeStamp = wxPayEntity.timestamp;
                                request.sign = wxPayEntity.sign;
                                iwxapi.sendReq(request);
                            }
                        } else if (payMode == 4) {//账户挂账
                            ARouter.getInstance().build("/auto_part/pay/pay_result")
                                    .withBoolean("result", true)
                                    .withInt("scene", mSceneCode)
                                    .withInt("pay_type", 4)
                                    .navigation();
                            finish();
                        } else if (payMode == 3) {//支付宝
                            // payV2 blocks until the user finishes in Alipay, so it runs on a new
                            // thread; the true argument makes the SDK show its own loading view.
                            // The result map goes back to the main thread through mHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(CheckstandActivity.this);
                                    Map<String, String> result = alipay.payV2(payDoBean.alipay_response, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    }
                });
                break;

            case R.id.ll_agent:
                switchPayShow(AGENT);
                break;
            case R.id.ll_coupon:
                // Opens the coupon list for this order, passing the currently applied coupon id;
                // the chosen cid comes back through onActivityResult.
                ARouter.getInstance().build("/auto_part/user/coupon")
                        .withString("order_id", mOrderId)
                        .withString("cid", mCid)
                        .navigation(this, COUPON_CODE);
                break;
            case R.id.ll_wechat:
                switchPayShow(WECHAT);
                break;
            case R.id.rl_credit:
                switchPayShow(CREDIT);
                break;
            case R.id.ll_alipay:
                switchPayShow(ALIPAY);
                break;
            default:
                break;
        }
    }

    /**
     * Marks one method selected and shows the coupon row only for WeChat or Alipay. It then clears
     * mCode, mCid and the coupon label and fills them again from the cached model, so agent and
     * credit never send a coupon. With no model yet, only the visuals change and mCode stays
     * empty. For example, choosing WECHAT while coupon_info.cid is non-empty sets mCid and shows
     * the coupon's title.
     */
    private void switchPayShow(@PayType int type) {
        viewSelectedAgent.setSelected(type == AGENT);
        viewSelectedWechat.setSelected(type == WECHAT);
        viewSelectedCredit.setSelected(type == CREDIT);
        viewSelectedAlipay.setSelected(type == ALIPAY);

        llCoupon.setVisibility(type == WECHAT || type == ALIPAY ? View.VISIBLE : View.GONE);
        //有优惠券，微信或支付宝
        mCode = "";
        mCid = "";
        tvCoupon.setText("未使用优惠券");
        // Reading mPayModelData here means that, after a coupon reload, the applied cid is
        // whatever the server echoes in coupon_info, not the value onActivityResult stored.
        PayModelBean value = mViewModel.mPayModelData.getValue();
        if (value == null) {
            return;
        }

        PayModelBean.AccountPayBean accountPayBean = null;
        if (type == AGENT) {
            accountPayBean = value.offline;
            mCode = accountPayBean.code;
        } else if (type == WECHAT) {
            accountPayBean = value.wx_pay;
            mCode = accountPayBean.code;
            mCid = value.coupon_info.cid;
            if (!TextUtils.isEmpty(mCid)) {
                tvCoupon.setText(value.coupon_info.title);
            }
        } else if (type == ALIPAY) {
            accountPayBean = value.ali_pay;
            mCode = accountPayBean.code;
            mCid = value.coupon_info.cid;
            if (!TextUtils.isEmpty(mCid)) {
                tvCoupon.setText(value.coupon_info.title);
            }
        } else if (type == CREDIT) {
            accountPayBean = value.account_pay;
            mCode = accountPayBean.code;
        }

        // tvPayMoney gets real_amount without a currency sign, while the other three amounts get
        // one. For example, an order_amount of 100, a discount_amount of 5 and an off_amount of 2
        // show "¥100", "-¥5" and "-¥2".
        if (accountPayBean != null) {
            tvPayMoney.setText(accountPayBean.real_amount);
            tvTotalMoney.setText("¥" + value.order_amount);
            tvPayDiscountMoney.setText("-¥" + accountPayBean.discount_amount);
            tvLogisticsAgencyMoney.setText("-¥" + accountPayBean.off_amount);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so no WeChat event reaches a dying activity, and cancels the
        // ViewModel's pending requests.
        EventBus.getDefault().unregister(this);
        mViewModel.cancel();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        title.setText("订单支付");
        // The API object is created and registered with the same app id; registration has to
        // happen before sendReq in the WeChat branch of the pay click.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");


    }

    @Override
    protected void initData() {
        // A missing scene_code becomes 0; a missing order_id or amount stays null and is passed on
        // as is.
        mSceneCode = getIntent().getIntExtra("scene_code", 0);//场景编号
        mOrderId = getIntent().getStringExtra("order_id");//订单ID
        mAmount = getIntent().getStringExtra("amount");//应付金额
        tvPayMoney.setText(mAmount);

        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // This observer fires for the first load and for every coupon reload, and hides the
        // loading view started before each payModel call. A null model leaves the current UI as it
        // is.
        mViewModel.mPayModelData.observe(this, new Observer<PayModelBean>() {
            @Override
            public void onChanged(PayModelBean payModelBean) {
                hideLoading();
                if (payModelBean == null) {
                    return;
                }
                // Each method row is made visible here only when the server returned its bean, and
                // its selection indicator is cleared before the default is picked below.
                PayModelBean.AccountPayBean credit = payModelBean.offline;
                if (credit != null) {//网点代办
                    llAgent.setVisibility(View.VISIBLE);
                    Glide.with(CheckstandActivity.this).load(credit.img).into(ivAgent);
                    tvTitleAgent.setText(credit.name);
                    tvDiscountAgent.setVisibility(TextUtils.isEmpty(credit.discountRate) ? View.GONE : View.VISIBLE);
                    tvDiscountAgent.setText(credit.discountRate);
                    viewSelectedAgent.setSelected(false);
                }

                PayModelBean.AccountPayBean wechat = payModelBean.wx_pay;
                if (wechat != null) {//微信支付
                    llWechat.setVisibility(View.VISIBLE);
                    Glide.with(CheckstandActivity.this).load(wechat.img).into(ivWechat);
                    tvTitleWechat.setText(wechat.name);
                    tvDiscountWechat.setVisibility(TextUtils.isEmpty(wechat.discountRate) ? View.GONE : View.VISIBLE);
                    tvDiscountWechat.setText(wechat.discountRate);
                    viewSelectedWechat.setSelected(false);
                }

                PayModelBean.AccountPayBean alipay = payModelBean.ali_pay;
                if (alipay != null) {//支付宝支付
                    llAlipay.setVisibility(View.VISIBLE);
                    Glide.with(CheckstandActivity.this).load(alipay.img).into(ivAlipay);
                    tvTitleAlipay.setText(alipay.name);
                    tvDiscountAlipay.setVisibility(TextUtils.isEmpty(alipay.discountRate) ? View.GONE : View.VISIBLE);
                    tvDiscountAlipay.setText(alipay.discountRate);
                    viewSelectedAlipay.setSelected(false);
                }

                PayModelBean.AccountPayBean creditPay = payModelBean.account_pay;
                if (creditPay != null) {//账户信任
                    rlCredit.setVisibility(View.VISIBLE);
                    Glide.with(CheckstandActivity.this).load(creditPay.img).into(ivCredit);
                    tvTitleCredit.setText(creditPay.name);
                    tvDiscountCredit.setVisibility(TextUtils.isEmpty(creditPay.discountRate) ? View.GONE : View.VISIBLE);
                    tvDiscountCredit.setText(creditPay.discountRate);
                    viewSelectedCredit.setSelected(false);
                    // When available is not 1, the credit row is disabled, so tapping it does not
                    // select credit, and its texts turn grey.
                    ivCredit.setEnabled(creditPay.available == 1);
                    rlCredit.setEnabled(creditPay.available == 1);
                    tvTitleCredit.setTextColor(creditPay.available == 1 ? UiUtil.getColor(R.color.color_333333) : UiUtil.getColor(R.color.color_999999));
                    tvCreditAmount.setTextColor(creditPay.available == 1 ? UiUtil.getColor(R.color.color_666666) : UiUtil.getColor(R.color.color_999999));
                    // Shows the remaining credit limit next to the credit method's title.
                    tvCreditAmount.setText("(可挂账金额" + creditPay.available_amount + ")");
                    viewSelectedCredit.setSelected(false);

                }
                //默认选择那个？
                if (wechat != null) {
                    switchPayShow(WECHAT);
                } else if (credit != null) {
                    switchPayShow(AGENT);
                } else if (creditPay != null) {
                    switchPayShow(CREDIT);
                } else if (alipay != null) {
                    switchPayShow(ALIPAY);
                }

            }
        });

        // The loading view shown here is hidden by the mPayModelData observer; on this first call
        // mCid is still null.
        showLoading();
        mViewModel.payModel(mSceneCode, mOrderId, mCid);
    }

    @Override
    protected void initListener() {
        // Registration starts delivery of onWXResponseEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled coupon screen or missing data keeps the current coupon and amounts.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == COUPON_CODE) {
            // Stores the chosen coupon and reloads the payment model so the amounts reflect it;
            // the observer then runs switchPayShow, which takes mCid from the server's
            // coupon_info.
            mCid = data.getStringExtra("cid");
            showLoading();
            mViewModel.payModel(mSceneCode, mOrderId, mCid);
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_checkstand;
    }


}
