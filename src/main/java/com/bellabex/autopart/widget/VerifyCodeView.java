/*
 * Wraps one EditText built in code, with numeric input capped at six characters by a length
 * filter, and reports after every text change whether the content is complete. The listener may be
 * set at any time, but changes made while it is null are not reported later.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * 验证码输入框：输满6位时回调 inputComplete，不足时回调 invalidContent
 */
public class VerifyCodeView extends RelativeLayout {

    private static final int MAX_LENGTH = 6;

    private final EditText mEditText;
    private InputCompleteListener mInputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter keeps the length at six or less, so reaching exactly six is the only way to
        // get inputComplete.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEditText.setHint("请输入验证码");
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInputCompleteListener == null) {
                    return;
                }
                // Exactly six is complete. Any other length, including deleting one digit from
                // six, reports invalidContent, so that callback fires many times while the user
                // types.
                if (s.length() == MAX_LENGTH) {
                    mInputCompleteListener.inputComplete();
                } else {
                    mInputCompleteListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        // The returned text is trimmed, while the completeness check counts the untrimmed length.
        return mEditText.getText().toString().trim();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
