/*
 * Sets the title and adds a BankCardWithdrawFragment made by newInstance(2) into content_fl. The
 * back arrow is wired by Butter Knife through the generated BankCardActivity_ViewBinding and
 * finishes the screen.
 */
package com.bellabex.autopart.ui.user.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * @description 银行卡: hosts the withdrawal card list.
 */
public class BankCardActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        title.setText("银行卡");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_fl, BankCardWithdrawFragment.newInstance(2))
                .commit();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        finish();
    }
}
