/*
 * Shows the after-sale record for one order and lets the user accept it or open a complaint.
 * initData reads the order id from the intent and subscribes to the view model's detail LiveData
 * before it requests the detail, so the observer is in place when the result arrives. The observer
 * fills the text views and shows or hides the complaint button. onViewClicked handles the back,
 * complaint and confirm presses. A successful confirmation broadcasts an OrderEvent and closes the
 * screen.
 */
package com.bellabex.autopart.ui.order.after;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后确认页
 */
public class AfterConfirmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_complain)
    Button btnComplain;
    /**
     * Order id from the "order_id" intent extra; it is passed to both the detail and confirm
     * requests and forwarded to the complaint screen.
     */
    private String mOrderId;
    private OrderViewModel mViewModel;


    @Override
    protected int findLayoutId() {
        return R.layout.activity_after_confirm;
    }

    @Override
    protected void initView() {
        title.setText("售后确认");
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.mOrderAfterDetailData.observe(this, new Observer<OrderAfterDetailBean>() {
            @Override
            public void onChanged(OrderAfterDetailBean orderAfterDetailBean) {
                // Hides the loading indicator on every emission, including a null one, before any
                // field is read.
                hideLoading();
                if (orderAfterDetailBean == null) {
                    return;
                }
                // The complaint button appears only when complain_flag equals 1; any other value
                // hides it and removes its space from the layout.
                btnComplain.setVisibility(orderAfterDetailBean.complain_flag==1?View.VISIBLE:View.GONE);
                String s = orderAfterDetailBean.part_info.handle_number + "（实退：";
                String s2 = "¥" + orderAfterDetailBean.amount_info.expect_amount + "（实退：";
                // Shows the requested count followed by the real count in red inside full-width
                // brackets. For example, handle_number 3 and real_return_num 2 render as 3（实退：2）
                // with the 2 in red. The money line below follows the same pattern with a ¥
                // prefix.
                tvReturnNum.setText(Html.fromHtml(s+"<font color='#D0121B'>"+orderAfterDetailBean.part_info.real_return_num+"</font>）"));
                tvMoney.setText(Html.fromHtml(s2+"<font color='#D0121B'>"+orderAfterDetailBean.amount_info.return_amount+"</font>）"));
                // The three fields are joined end to end with no separator.
                tvGoods.setText(orderAfterDetailBean.received + orderAfterDetailBean.installed + orderAfterDetailBean.intact);
                tvReason.setText(orderAfterDetailBean.reason);
                tvRemark.setText(orderAfterDetailBean.issue_description);
            }
        });
        // Loading is shown only after the observer is attached, and that observer hides it when
        // the detail arrives.
        showLoading();
        mViewModel.orderAfterDetail(mOrderId);
    }

    @OnClick({R.id.left, R.id.btn_complain, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_complain://售后投诉
                // Opens the complaint screen for the same order, then finishes this one so back
                // navigation does not return here.
                ARouter.getInstance().build("/auto_part/order/after_order_complain")
                        .withString("order_id",mOrderId)
                        .navigation();
                finish();
                break;
            case R.id.btn_confirm:
                showLoading();
                mViewModel.afterOrderConfirm(mOrderId).observe(this,s -> {
                    hideLoading();
                    // A null or empty reply leaves the screen open with no toast; a non-empty
                    // reply becomes the toast text.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    EventBus.getDefault().post(new OrderEvent(6));
                    ToastUtil.showToast(s);
                    finish();
                });
                break;
            default:
                break;
        }
    }
}
