/*
 * Lets a user prove they own a phone number before setting a new password. Tapping the code button
 * starts a countdown and asks the view model to send an SMS, and finishing entry in the code view
 * asks the view model to check the code. Only a non-empty check result passes the username and
 * code on to the host activity, which must implement OnVerifyCodeListener or attaching fails. The
 * view model is obtained in initData and is used only from the click and input callbacks.
 */
package com.bellabex.autopart.ui.login;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.ui.user.login.CodeCountdown;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.VerifyCodeView;

public class RetrievePwdFragment extends BaseFragment {

    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.code_cv)
    VerifyCodeView codeCv;
    @BindView(R.id.code_tv)
    TextView codeTv;

    private OnVerifyCodeListener mListener;
    private LoginViewModel mViewModel;
    private CodeCountdown codeCountdown;

    public RetrievePwdFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment RetrievePwdFragment.
     */
    public static RetrievePwdFragment newInstance(String username) {
        // The username travels in the arguments bundle so it survives when the fragment is
        // re-created, which is why the empty constructor is needed.
        RetrievePwdFragment fragment = new RetrievePwdFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_retrieve_pwd;
    }

    @Override
    protected void initView() {
        // The empty-string default applies only when the key is absent; the arguments bundle
        // itself is expected to come from newInstance.
        String username = getArguments().getString("username","");
        usernameEt.setText(username);

        codeCountdown = new CodeCountdown(codeTv);

        // The username and the entered code are both read again when input completes, so the
        // values checked are the ones on screen at that moment, including any edits.
        codeCv.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String username = usernameEt.getText().toString().trim();
                String code = codeCv.getEditContent();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("验证码为空");
                    return;
                }
                hideSoft(codeCv);
                showLoading();
                // Every completed entry registers a new observer tied to the fragment's lifecycle.
                // An empty or null result only hides the loading indicator.
                mViewModel.smsCheck(username, code).observe(RetrievePwdFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String result) {
                        hideLoading();
                        if (!TextUtils.isEmpty(result) && mListener != null) {
                            mListener.onVerifyCode(username, code);
                        }
                    }
                });
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @OnClick(R.id.code_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                String username = usernameEt.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                //获取验证码操作
                codeCountdown.start();
                // The button is disabled before the request is sent, so repeated taps cannot send
                // more SMS requests while the countdown runs.
                codeTv.setEnabled(false);
                mViewModel.sendSms(username,"2");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the host context can supply the listener; any other context throws a
        // RuntimeException when the fragment attaches.
        if (context instanceof OnVerifyCodeListener) {
            mListener = (OnVerifyCodeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnVerifyCodeListener {

        void onVerifyCode(String username, String code);
    }
}
