/*
 * Shows the withdrawal-done screen, which loads no data; both the back button and the finish
 * button close it.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * @description 提现完成
 */
public class FinishWithdrawActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_finish_withdraw;
    }

    @Override
    protected void initView() {
        title.setText("提现");
    }

    @Override
    protected void initData() {
    }

    /**
     * Both ids share one handler, so the clicked view is not checked.
     */
    @OnClick({R.id.left, R.id.btn_finish})
    public void onViewClicked(View view) {
        finish();
    }
}
