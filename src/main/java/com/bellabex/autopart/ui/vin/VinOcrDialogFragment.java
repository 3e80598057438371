package com.bellabex.autopart.ui.vin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.CapTransformMethod;

/**
 * The result of reading a VIN from a photo: the VIN read, which the user may correct and look up
 * again, or the reason nothing was read.
 */
public class VinOcrDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnVinSearchListener mListener;
    private DialogInterface.OnDismissListener mDismissListener;
    private EditText etVin;

    public VinOcrDialogFragment() {
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    /**
     * @param vin the VIN read, or empty
     * @param msg why nothing was read, shown when vin is empty
     */
    public static VinOcrDialogFragment newInstance(String vin, String msg) {
        VinOcrDialogFragment fragment = new VinOcrDialogFragment();
        Bundle args = new Bundle();
        args.putString("vin", vin);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnVinSearchListener(OnVinSearchListener listener) {
        mListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vin_ocr_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etVin = view.findViewById(R.id.vin_et);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        View confirm = view.findViewById(R.id.confirm);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        confirm.setOnClickListener(this);
        String vin = getArguments().getString("vin");
        etVin.setTransformationMethod(new CapTransformMethod());
        etVin.setText(vin);
        // Without a VIN only the reason is shown, and the dialog can just be closed.
        boolean read = !TextUtils.isEmpty(vin);
        etVin.setVisibility(read ? View.VISIBLE : View.GONE);
        confirm.setVisibility(read ? View.VISIBLE : View.GONE);
        tvMsg.setText(read ? "识别结果" : getArguments().getString("msg"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm && mListener != null) {
            mListener.onSearchVin(etVin.getText().toString().trim().toUpperCase(), "");
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }
}
