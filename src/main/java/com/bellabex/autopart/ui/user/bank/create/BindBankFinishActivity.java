/*
 * Success screen shown after a bank card is bound: it sets its title to binding a withdrawal card,
 * loads nothing in initData, and closes when either the back arrow or the finish button is tapped.
 */
package com.bellabex.autopart.ui.user.bank.create;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * @description 绑定银行卡成功
 */
public class BindBankFinishActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_bind_bank_finish;
    }

    @Override
    protected void initView() {
        title.setText("绑定提现银行卡");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.left, R.id.btn_finish})
    public void onViewClicked(View view) {
        finish();
    }
}
