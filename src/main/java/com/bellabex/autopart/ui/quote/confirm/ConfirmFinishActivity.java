/*
 * Shows the result of an order payment and sends the user back to the main page. A non-empty
 * "message" intent extra switches the screen to failure text and a failure icon; without it the
 * screen shows success. Every exit goes to the main page, either plainly or with an index of 2.
 */
package com.bellabex.autopart.ui.quote.confirm;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * 功能:订单支付结果
 */
@Route(path = "/auto_part/inquiry/confirm_order_finish")
public class ConfirmFinishActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_message)
    TextView payMessage;

    private String mOrderId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_confirm_finish;
    }

    @Override
    protected void initView() {
        // Any non-empty message selects the failure layout, such as the cancel or failure text
        // passed by ConfirmOrderActivity.orderFailed. A null or empty message keeps the success
        // title.
        String message = getIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            title.setText("支付失败");
            payMessage.setText("您刚才的商品没有支付成功，已生成订单，请前往订单列表完成支付。");
            payMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_zhifushibai, 0, 0);
        } else {
            title.setText("支付成功");
        }
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.left, R.id.go_home_tv, R.id.go_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                // The back arrow and the home button both go through onBackPressed, so each opens
                // the main page before this screen closes.
                onBackPressed();
                break;
            case R.id.go_home_tv:
                onBackPressed();
                break;
            case R.id.go_detail_tv:
                ARouter.getInstance().build("/auto_part/home/page_main")
                        .withInt("index", 2)
                        .navigation();
                // finish() runs after navigating so this screen is removed instead of staying
                // under the main page.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The main page opens first, then the default back handling closes this activity. The
        // system back key takes the same path.
        ARouter.getInstance().build("/auto_part/home/page_main").navigation();
        super.onBackPressed();
    }
}
