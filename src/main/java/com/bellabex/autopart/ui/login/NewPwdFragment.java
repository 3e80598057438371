/*
 * Reads username and code from the arguments set by newInstance and lets the user toggle
 * visibility on both password fields. On confirm it compares the two trimmed entries before
 * calling LoginViewModel.updatePassword. A non-empty reply closes the host activity. A null or
 * empty reply only hides the loading state and leaves the screen open for another try.
 */
package com.bellabex.autopart.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.util.ToastUtil;

/**
 * Last step of password recovery: sets the new password with the phone number and the checked SMS
 * code, then closes the host activity.
 */
public class NewPwdFragment extends BaseFragment {

    EditText pwd1Et;
    ImageView pwd1VerifyIv;
    EditText pwd2Et;
    ImageView pwd2VerifyIv;

    /**
     * Assigned in initData, so onViewClicked relies on initData having run first.
     */
    private LoginViewModel mViewModel;

    /**
     * The values go into the argument Bundle, so they are kept when the system re-creates the
     * fragment.
     */
    public static NewPwdFragment newInstance(String username, String code) {
        NewPwdFragment fragment = new NewPwdFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_new_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwd1_verify_iv:
                // If the text is currently shown, it is masked and icon_kejian is set. Any other
                // state, including a field still masked by default, reveals the text and sets
                // icon_bukejian.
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
                // Both entries are trimmed, so " abc" and "abc" count as equal, and the trimmed
                // value is what gets sent.
                String pwd1 = pwd1Et.getText().toString().trim();
                String pwd2 = pwd2Et.getText().toString().trim();
                if (!TextUtils.equals(pwd1, pwd2)) {
                    ToastUtil.showToast("密码不一致");
                    return;
                }
                String username = getArguments().getString("username");
                String code = getArguments().getString("code");
                showLoading();
                // Each click observes a new LiveData with this fragment as owner. hideLoading runs
                // for both success and failure, and only a non-empty message finishes the
                // activity.
                mViewModel.updatePassword(username, code, pwd1).observe(this, s -> {
                    hideLoading();
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast("修改成功");
                        getActivity().finish();
                    }
                });
                break;
        }
    }
}
