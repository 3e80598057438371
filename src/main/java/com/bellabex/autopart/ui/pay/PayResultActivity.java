package com.bellabex.autopart.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.event.WalletEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows how a payment from the checkstand ended. Extras: result (paid or not), scene (10 order,
 * 11 recharge, 12 credit repayment) and pay_type. A success tells the screens of its scene to
 * reload: the unpaid orders, the wallet, and the user info (balance and credit) of the mine tab
 * and the credit page.
 */
public class PayResultActivity extends BaseActivity {

    private TextView title;
    private ImageView ivResult;
    private TextView tvResult;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        ivResult = findViewById(R.id.iv_result);
        tvResult = findViewById(R.id.tv_result);
        title.setText("支付结果");
    }

    @Override
    protected void initData() {
        // A missing "result" extra counts as a failed payment.
        boolean result = getIntent().getBooleanExtra("result", false);
        // A missing or unknown scene shows the result and posts no event.
        int scene = getIntent().getIntExtra("scene", 0);
        if (result) {
            ivResult.setImageResource(R.drawable.icon_selected);
            tvResult.setText("支付成功");
            // Events go out only on success; a failure leaves every other screen as it is.
            if (scene == 10) {
                EventBus.getDefault().post(new OrderEvent(1));
                EventBus.getDefault().post(new UserInfoEvent());
            } else if (scene == 11) {
                EventBus.getDefault().post(new WalletEvent());
            } else if (scene == 12) {
                EventBus.getDefault().post(new UserInfoEvent());
            }
        } else {
            ivResult.setImageResource(R.drawable.img_zhifushibai);
            tvResult.setText("支付失败");
        }
    }

    @Override
    protected void initListener() {
        // Back and the finish button both only close this screen; any reload comes from the events
        // above.
        View.OnClickListener close = v -> finish();
        findViewById(R.id.left).setOnClickListener(close);
        findViewById(R.id.btn_finish).setOnClickListener(close);
    }
}
