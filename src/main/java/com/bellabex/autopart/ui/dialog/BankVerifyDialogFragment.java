/*
 * A bottom-anchored dialog that collects a verification code and passes it to the caller. The
 * confirm button starts disabled, and a text watcher enables it whenever the trimmed input is
 * non-empty. onStart focuses the field and opens the soft keyboard after a short delay. Confirm
 * reports the trimmed code to the OnConfirmListener but leaves the dialog open, while cancel
 * simply dismisses it.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

public class BankVerifyDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText codeEt;
    private TextView confirmTv;

    private OnConfirmListener mListener;

    public static BankVerifyDialogFragment newInstance() {
        BankVerifyDialogFragment fragment = new BankVerifyDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_bank_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        codeEt = view.findViewById(R.id.code_et);
        confirmTv = view.findViewById(R.id.confirm_tv);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        // Stays disabled until checkInput sees a non-blank code; input made only of spaces keeps
        // it disabled, because the text is trimmed first.
        confirmTv.setEnabled(false);
        initListener();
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
                // Runs after every edit, so typing, pasting and deleting all update the button's
                // state.
                checkInput();
            }
        });
    }

    private void checkInput() {
        String code = codeEt.getText().toString().trim();
        confirmTv.setEnabled(!TextUtils.isEmpty(code));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from super.show, such as showing after the host has saved its state, are
        // caught and only printed, and the dialog is then not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(new ColorDrawable(00000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 200 ms delay lets the focus and keyboard request run after the dialog window is
        // showing, rather than during onStart.
        codeEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) UiUtil.getAppContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(codeEt, 0);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm_tv:
                String code = codeEt.getText().toString().trim();
                // The dialog is not dismissed here, so closing it after a confirm is left to the
                // listener.
                if (mListener != null) {
                    mListener.onVerify(code);
                }
                break;
        }
    }

    public interface OnConfirmListener {
        /**
         * result is the trimmed code, which is non-empty because confirm is disabled otherwise.
         */
        void onVerify(String result);
    }
}
