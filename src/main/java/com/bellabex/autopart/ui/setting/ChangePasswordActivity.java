/*
 * Lets the signed-in user set a new password: it shows their phone masked, requests an SMS code
 * for that number, and submits the code and new password through LoginViewModel. onViewClicked
 * handles every bound click, for back, code request, the two show/hide toggles and confirm.
 * mViewModel is set in initData and codeCountdown in initView, so both must have run before any
 * click.
 */
package com.bellabex.autopart.ui.setting;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.user.login.CodeCountdown;
import com.bellabex.autopart.ui.login.LoginViewModel;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UserManager;
import com.bellabex.autopart.widget.VerifyCodeView;

/**
 * 修改密码
 */
@Route(path = "/auto_part/user/change_password")
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.code_cv)
    VerifyCodeView codeCv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.pwd1_et)
    EditText pwd1Et;
    @BindView(R.id.pwd1_verify_iv)
    ImageView pwd1VerifyIv;
    @BindView(R.id.pwd2_et)
    EditText pwd2Et;
    @BindView(R.id.pwd2_verify_iv)
    ImageView pwd2VerifyIv;

    /**
     * Serves both the SMS request and the password update; null until initData runs.
     */
    private LoginViewModel mViewModel;

    /**
     * Built in initView because it drives the countdown on the bound codeTv.
     */
    private CodeCountdown codeCountdown;

    @Override
    protected void initView() {
        title.setText("修改密码");
        String phone = UserManager.getUserInfo().phone;
        // Masks characters 3 to 6, e.g. "13812345678" yields "1234" and shows "138****5678"; a
        // number shorter than 7 characters makes substring throw.
        String s = phone.replace(phone.substring(3, 7), "****");
        usernameTv.setText(s);

        codeCountdown = new CodeCountdown(codeTv);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_change_password;
    }


    @OnClick({R.id.left, R.id.code_tv, R.id.pwd1_verify_iv, R.id.pwd2_verify_iv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.code_tv:
                codeCountdown.start();
                // Disabled at once so taps during the countdown send no further SMS requests;
                // nothing in this class re-enables it.
                codeTv.setEnabled(false);
                String phone = UserManager.getUserInfo().phone;
                mViewModel.sendSms(phone, "2");
                break;
            case R.id.pwd1_verify_iv:
                // Any state other than plain-visible, such as masked, takes the else branch and
                // reveals the text; the icon is swapped in step with the state.
                if (pwd1Et.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    pwd1Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwd1VerifyIv.setImageResource(R.drawable.icon_kejian);
                } else {
                    pwd1Et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd1VerifyIv.setImageResource(R.drawable.icon_bukejian);
                }
                break;
            case R.id.pwd2_verify_iv:
                if (pwd2Et.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    pwd2Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwd2VerifyIv.setImageResource(R.drawable.icon_kejian);
                } else {
                    pwd2Et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd2VerifyIv.setImageResource(R.drawable.icon_bukejian);
                }
                break;
            case R.id.confirm_tv:
                // Both inputs are trimmed before comparing, so "abc " matches "abc"; two empty
                // fields also pass this check and are submitted.
                String pwd1 = pwd1Et.getText().toString().trim();
                String pwd2 = pwd2Et.getText().toString().trim();
                if (!TextUtils.equals(pwd1, pwd2)) {
                    ToastUtil.showToast("密码不一致");
                    return;
                }

                // phone was declared in the code_tv case; switch cases share one scope, so it is
                // assigned here rather than redeclared.
                phone = UserManager.getUserInfo().phone;
                String code = codeCv.getEditContent();
                showLoading();
                // A non-empty result counts as success and closes the screen; null or empty only
                // hides the loading and leaves the form open for another try.
                mViewModel.updatePassword(phone, code, pwd1).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        hideLoading();
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtil.showToast("修改成功");
                            finish();
                        }
                    }
                });


                break;
        }
    }
}
