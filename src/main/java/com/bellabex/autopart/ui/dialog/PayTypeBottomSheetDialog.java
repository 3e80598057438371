/*
 * Shows a bottom sheet of payment-method radio buttons and reports the chosen method as a fixed
 * label string to the OnPayTypeListener given at construction. The listener constructor inflates
 * the layout, wires the radio group and the cancel button in initView, then sets the view as the
 * sheet's content. A check change reports the choice and closes the sheet in one step. The cancel
 * button only closes it.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.bellabex.autopart.R;

/**
 * 支付方式选择弹窗
 */

public class PayTypeBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Set only by the listener constructor and may be null; in that case a selection still closes
     * the sheet but reports nothing.
     */
    private OnPayTypeListener mListener;

    public PayTypeBottomSheetDialog(@NonNull Context context, OnPayTypeListener listener) {
        super(context);
        mListener = listener;
        View view =LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_pay_type,null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        RadioGroup reasonRg = (RadioGroup) view.findViewById(R.id.pay_rg);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        // Every check change closes the sheet, including ids not matched below, so each showing
        // reports at most one selection.
        reasonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    switch (checkedId) {
                        case R.id.logistics_rb: // 物流代收
                            mListener.onPayType("物流代收");
                            break;
                        case R.id.wx_rb: // 微信支付
                            mListener.onPayType("微信支付");
                            break;
                        default:
                            break;
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Unlike the listener constructor, this one and the protected one below inflate no layout and
     * leave mListener null.
     */
    public PayTypeBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected PayTypeBottomSheetDialog(@NonNull Context context,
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
            default:
                break;
        }
    }

    public interface OnPayTypeListener {
        void onPayType(String text);
    }
}
