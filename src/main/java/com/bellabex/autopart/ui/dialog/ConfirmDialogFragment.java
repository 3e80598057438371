/*
 * A reusable confirm/cancel dialog whose texts and callbacks are set through setters after
 * construction and before it is shown. The message id comes from the arguments, while the setter
 * values are saved in onSaveInstanceState and read back in onCreate. onCreateView applies them to
 * the layout, and onStart sizes the window to the screen width minus 90 dp. Either button calls
 * its listener if one is set, then always dismisses. Force-update mode hides the cancel button and
 * its divider.
 */
package com.bellabex.autopart.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String EXTRA_MESSAGE_ID = "message_id";
    private static final String STATE_TITLE = "state_title";
    private static final String STATE_MESSAGE = "state_message";
    private static final String STATE_HIDE_TITLE = "state_hide_title";
    private static final String STATE_NEGATIVE = "state_negative";
    private static final String STATE_POSITIVE = "state_positive";
    private static final String STATE_FORCE_UPDATE = "state_force_update";
    /**
     * Only records whether a listener existed, since the listener objects themselves cannot be put
     * into the Bundle.
     */
    private static final String STATE_HAS_LISTENER = "state_has_listener";
    private String mTitle;
    private String mMessageStr;
    private int mMessageId;

    private boolean mHideTitle;
    private String mNegative;
    private String mPositive;
    private OnConfirmClickListener mListener;
    private OnCancelClickListener mCancelListener;
    private boolean mForceUpdate;

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfirmDialogFragment() {
        // Set in the constructor so the frameless style and DialogRadius theme are in place before
        // the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    public static ConfirmDialogFragment newInstance(int messageId) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through newInstance, which is what supplies the
        // arguments Bundle.
        mMessageId = getArguments().getInt(EXTRA_MESSAGE_ID);
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(STATE_TITLE);
            mMessageStr = savedInstanceState.getString(STATE_MESSAGE);
            mHideTitle = savedInstanceState.getBoolean(STATE_HIDE_TITLE);
            mNegative = savedInstanceState.getString(STATE_NEGATIVE);
            mPositive = savedInstanceState.getString(STATE_POSITIVE);
            mForceUpdate = savedInstanceState.getBoolean(STATE_FORCE_UPDATE);
            // The caller's listeners are not restored, so a recreated dialog that had one is
            // closed rather than shown with buttons that do nothing.
            if (savedInstanceState.getBoolean(STATE_HAS_LISTENER)) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, mTitle);
        outState.putString(STATE_MESSAGE, mMessageStr);
        outState.putBoolean(STATE_HIDE_TITLE, mHideTitle);
        outState.putString(STATE_NEGATIVE, mNegative);
        outState.putString(STATE_POSITIVE, mPositive);
        outState.putBoolean(STATE_FORCE_UPDATE, mForceUpdate);
        outState.putBoolean(STATE_HAS_LISTENER, mListener != null || mCancelListener != null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView messageTv = view.findViewById(R.id.message);
        TextView cancelTv = view.findViewById(R.id.cancel);
        View line = view.findViewById(R.id.line);
        TextView confirmTv = view.findViewById(R.id.confirm);

        // An empty or null title keeps the layout's default title text.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }
        // A non-zero message id overrides any text from setMessage and overwrites mMessageStr; for
        // example, newInstance(R.string.a) followed by setMessage("b") shows string a.
        if (mMessageId != 0) {
            mMessageStr = getResources().getString(mMessageId);
        }
        messageTv.setText(mMessageStr);
        // A null label leaves the layout's default button text in place.
        if (mNegative != null) {
            cancelTv.setText(mNegative);
        }
        if (mPositive != null) {
            confirmTv.setText(mPositive);
        }
        // Hiding the title is independent of mTitle, so a title that has been set can still be
        // hidden.
        titleTv.setVisibility(mHideTitle ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(mForceUpdate ? View.GONE : View.VISIBLE);
        line.setVisibility(mForceUpdate ? View.GONE : View.VISIBLE);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        return view;
    }

    public void setMessage(String messageStr) {
        mMessageStr = messageStr;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setHideTitle(boolean hide) {
        mHideTitle = hide;
    }

    public void setNegativeButton(String str) {
        mNegative = str;
    }

    public void setPositiveButton(String str) {
        mPositive = str;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width in pixels minus dip2px(90); for example, if that returns 270
        // on a 1080 px wide screen, the dialog is 810 px wide.
        int width = (int) UiUtil.getWidthInPx() - UiUtil.dip2px(90);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (mCancelListener != null) {
                    mCancelListener.onCancelClick();
                }
                break;
            case R.id.confirm:
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                break;
        }

        // Runs for every click, after the listener, so a listener cannot keep the dialog open.
        dismiss();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    /**
     * When true, onCreateView hides the cancel button and its divider line, leaving only confirm.
     */
    public void setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        mCancelListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
