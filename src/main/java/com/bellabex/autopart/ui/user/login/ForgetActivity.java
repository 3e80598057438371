/*
 * Hosts both password recovery steps in the fl_content container. It starts with
 * RetrievePwdFragment, given the username the login screen passes as an extra. When that fragment
 * calls onVerifyCode, it swaps in NewPwdFragment with the username and the verified code.
 */
package com.bellabex.autopart.ui.user.login;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.login.NewPwdFragment;
import com.bellabex.autopart.ui.login.RetrievePwdFragment;

/**
 * 找回密码：先校验短信验证码（RetrievePwdFragment），再设置新密码（NewPwdFragment）
 */
@Route(path = "/auto_part/user/forget")
public class ForgetActivity extends BaseActivity implements RetrievePwdFragment.OnVerifyCodeListener {

    @Override
    protected int findLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("找回密码");
        findViewById(R.id.left).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, RetrievePwdFragment.newInstance(getIntent().getStringExtra("username")))
                .commit();
    }

    @Override
    public void onVerifyCode(String username, String code) {
        // Replaces the fragment without a back stack entry, so pressing back on the new password
        // step closes the whole screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, NewPwdFragment.newInstance(username, code))
                .commit();
    }
}
