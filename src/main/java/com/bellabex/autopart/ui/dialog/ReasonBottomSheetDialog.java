/*
 * Lets the user pick a return reason from fixed radio options or type a custom one, and hands the
 * result to an OnReasonListener when the save button is tapped. Radio changes only record state:
 * mReasonStr holds the preset text, and the enabled flag of otherReasonEt marks whether the custom
 * field is in use. On save, onClick passes the trimmed field text if the field is enabled,
 * otherwise the last preset, and then closes the sheet.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bellabex.autopart.R;

/**
 * 退货原因选择
 */

public class ReasonBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    private OnReasonListener mListener;

    /**
     * Indexed 0 to 3 by the four preset radio ids below, so the order here must match those cases.
     */
    private static final String[] contents = new String[] {
            "不想要了", "与商品描述不符", "多拍", "商品破损",
    };

    /**
     * Null until a preset is chosen. Choosing the custom option leaves the previous preset value
     * here, and save then overwrites it from the field.
     */
    private String mReasonStr;
    EditText otherReasonEt;

    public ReasonBottomSheetDialog(@NonNull Context context, OnReasonListener listener) {
        super(context);
        mListener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_reason,null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        // 其他原因输入框
        otherReasonEt = (EditText) view.findViewById(R.id.other_reason_et);
        RadioGroup reasonRg = (RadioGroup) view.findViewById(R.id.reason_rg);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.save_tv).setOnClickListener(this);

        reasonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selections are recorded only when a listener was supplied; with no listener, the
                // field's enabled state and mReasonStr stay as they were.
                if (mListener != null) {
                    // Disabled first so that every preset choice turns the custom field off; only
                    // the custom case turns it back on.
                    otherReasonEt.setEnabled(false);
                    switch (checkedId) {
                        case R.id.reason1_rb: // 不想要了
                            mReasonStr = contents[0];
                            break;
                        case R.id.reason2_rb: // 与商品描述不符
                            mReasonStr = contents[1];
                            break;
                        case R.id.reason3_rb: // 多拍
                            mReasonStr = contents[2];
                            break;
                        case R.id.reason4_rb: // 商品破损
                            mReasonStr = contents[3];
                            break;
                        case R.id.reason_other_rb: // 其他原因
                            otherReasonEt.setEnabled(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Inflates no layout, so otherReasonEt stays null and this class sets no content for the
     * sheet.
     */
    public ReasonBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected ReasonBottomSheetDialog(@NonNull Context context,
                                              boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save_tv: // 完成
                // The enabled flag serves as the marker that the custom reason was chosen. For
                // example, picking the custom option and typing "  late  " passes "late", and an
                // empty field passes an empty string. If the field is disabled and no preset was
                // picked, mReasonStr is still null and null is passed.
                if (otherReasonEt.isEnabled()) {
                    mReasonStr = otherReasonEt.getText().toString().trim();
                }
                mListener.onReason(mReasonStr);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnReasonListener {
        void onReason(String text);
    }
}
