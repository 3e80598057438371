/*
 * Counts sixty seconds in one-second ticks on a text view; the caller disables the view, and
 * onFinish enables it again.
 */
package com.bellabex.autopart.ui.user.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：60秒内按钮显示剩余秒数，结束后恢复可点击
 */
public class CodeCountdown extends CountDownTimer {

    private final TextView mCodeTv;

    public CodeCountdown(TextView codeTv) {
        super(60 * 1000, 1000);
        mCodeTv = codeTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 59,400 ms left shows 59s, because integer division drops the rest.
        mCodeTv.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        mCodeTv.setText("重新获取");
        mCodeTv.setEnabled(true);
    }
}
