/*
 * Signs the user in with phone and password through LoginViewModel. Taps on back, login and forgot
 * password all go to onClick, which branches on the view id. Forgot password opens the recovery
 * route with the typed phone. Login checks both fields before calling the view model and, on a
 * non-null user, posts a login event and a user info event and closes.
 */
package com.bellabex.autopart.ui.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.LoginEvent;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.ui.login.LoginViewModel;
import com.bellabex.autopart.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：手机号和密码登录，成功后通知各页面刷新用户信息
 */
@Route(path = "/auto_part/user/login")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText usernameEt;
    private EditText passwordEt;

    private LoginViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("登录");
        usernameEt = findViewById(R.id.username_et);
        passwordEt = findViewById(R.id.password_et);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected void initListener() {
        // The activity is the listener for all three views, so each new clickable id needs a case
        // in onClick.
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.login_tv).setOnClickListener(this);
        findViewById(R.id.forget_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.forget_tv:
                // Passes the typed phone, which may be empty, as username so ForgetActivity can
                // hand it to its first fragment.
                ARouter.getInstance().build("/auto_part/user/forget")
                        .withString("username", usernameEt.getText().toString().trim())
                        .navigation();
                break;
            case R.id.login_tv:
                // Both fields are trimmed, so input of only spaces counts as empty and is rejected
                // below.
                String username = usernameEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("密码不能为空");
                    return;
                }
                showLoading();
                mViewModel.login(username, password).observe(this, userBean -> {
                    hideLoading();
                    // A null user is treated as a failed login; loading hides and the screen stays
                    // open.
                    if (userBean == null) {
                        return;
                    }
                    // Login is announced first, then user info, before the screen closes.
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new UserInfoEvent());
                    finish();
                });
                break;
        }
    }
}
