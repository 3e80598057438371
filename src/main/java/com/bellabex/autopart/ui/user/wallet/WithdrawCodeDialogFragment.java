/*
 * Bottom-sheet dialog that collects the SMS code for a withdrawal and passes it to its owner. When
 * the view is created it starts the resend countdown and disables the code button. The confirm
 * button stays disabled until the input holds non-blank text. On confirm, the trimmed code goes to
 * the OnListener and the dialog closes; the request itself is left to the owner.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.user.login.CodeCountdown;
import com.bellabex.autopart.util.ToastUtil;

public class WithdrawCodeDialogFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {

    TextView tvPhone;
    EditText codeEt;
    TextView codeTv;
    TextView confirmTv;
    private WithdrawViewModel mViewModel;
    private CodeCountdown codeCountdown;

    /**
     * Optional: if it is not set, confirming only dismisses the dialog.
     */
    private OnListener mListener;

    /**
     * Takes no arguments; the caller must set the listener with setOnListener before the user can
     * confirm.
     */
    public static WithdrawCodeDialogFragment newInstance() {
        return new WithdrawCodeDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_withdraw_code,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPhone = view.findViewById(R.id.tv_phone);
        codeEt = view.findViewById(R.id.code_et);
        codeTv = view.findViewById(R.id.code_tv);
        confirmTv = view.findViewById(R.id.confirm_tv);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        codeTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        // Stays disabled until checkInput sees text that is not blank.
        confirmTv.setEnabled(false);

        initListener();

        mViewModel = ViewModelProviders.of(this).get(WithdrawViewModel.class);
        // The countdown starts as soon as the sheet opens, and the button is disabled so it cannot
        // be tapped while the count runs.
        codeCountdown = new CodeCountdown(codeTv);
        codeCountdown.start();
        codeTv.setEnabled(false);
    }

    private void initListener() {
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    /**
     * Trims before checking, so input made only of spaces keeps confirm disabled.
     */
    private void checkInput() {
        String code = codeEt.getText().toString().trim();

        confirmTv.setEnabled(!TextUtils.isEmpty(code));
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Any exception thrown while showing is printed and swallowed, so the caller carries on
        // and the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing the container's background lets the layout's own background and shape show
        // through.
        View parent = (View) getView().getParent();
        parent.setBackground(new ColorDrawable(Color.TRANSPARENT));

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Sets the peek height from the dp_720 dimension, so the sheet opens at that height
        // instead of the default peek.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_720);

        behavior.setPeekHeight(height);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.code_tv:
                // Restarts the countdown and disables the button again.
                codeCountdown.start();
                codeTv.setEnabled(false);
                break;

            case R.id.confirm_tv:
                String vcode = codeEt.getText().toString().trim();
                // Checked again even though confirm is disabled for empty input, and a toast is
                // shown if it is empty.
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }
                if (mListener != null) {
                    mListener.onWithdraw(vcode);
                }
                // Runs after the listener has received the code.
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {

        void onWithdraw(String code);
    }
}
