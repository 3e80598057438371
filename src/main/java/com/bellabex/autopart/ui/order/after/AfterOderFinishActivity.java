/*
 * Shows the screen that follows an after-sale request: findLayoutId supplies its layout, initView
 * sets the title text, and the back and save views both close it. The Route annotation registers
 * the path under which ARouter can open this activity.
 */
package com.bellabex.autopart.ui.order.after;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

@Route(path = "/auto_part/order/after_order_finish")
public class AfterOderFinishActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_message)
    TextView payMessage;
    @BindView(R.id.save_tv)
    TextView saveTv;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_after_oder_finish;
    }

    @Override
    protected void initView() {
        title.setText("申请退货");
    }


    /**
     * The left case falls through to the save_tv case, so both finish the activity; taps from any
     * other id do nothing.
     */
    @OnClick({R.id.left, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
            case R.id.save_tv:
                finish();
                break;
        }
    }
}
