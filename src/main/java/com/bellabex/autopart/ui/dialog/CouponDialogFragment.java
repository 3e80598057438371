/*
 * Shows a framed dialog with a title, a message and one confirm button, used for coupon notices.
 * The caller creates it with newInstance, sets the title, message and listener through setters
 * before showing it, and onCreateView copies them into the views once. A click on confirm notifies
 * the listener and closes the dialog.
 */
package com.bellabex.autopart.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

/**
 * 描述：优惠券
 */
public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Held only in memory, not in the arguments bundle; it must be set before the view is created
     * to appear.
     */
    private String mMessageStr;
    private OnConfirmClickListener mListener;
    private String mTitle;

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CouponDialogFragment() {
        // No-frame style with the DialogRadius theme, applied before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    /**
     * Attaches an empty arguments bundle; all content comes from the setters.
     */
    public static CouponDialogFragment newInstance() {
        CouponDialogFragment fragment = new CouponDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coupon, container);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.message);
        TextView tvConfirm = view.findViewById(R.id.confirm);
        // An empty or null title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // Unlike the title, the message is always set, so a null message leaves the text view
        // empty.
        tvMessage.setText(mMessageStr);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    public void setMessage(String message) {
        mMessageStr = message;
    }

    public void setTitle(String str) {
        mTitle = str;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 90dp; height follows the content.
        int width = (int) UiUtil.getWidthInPx() - UiUtil.dip2px(90);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                break;
        }
        // Only the confirm view has this listener, so the dialog closes after the listener has
        // been called.
        dismiss();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
