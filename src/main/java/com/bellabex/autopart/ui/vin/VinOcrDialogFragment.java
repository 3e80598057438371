package com.bellabex.autopart.ui.vin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.CapTransformMethod;
import com.bumptech.glide.Glide;

/**
 * The result of reading a VIN from a photo: the VIN read, which the user may correct and look up
 * again, or the photo nothing was read from, for the user to type its VIN.
 */
public class VinOcrDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnVinSearchListener mListener;
    private DialogInterface.OnDismissListener mDismissListener;
    private EditText etVin;

    /**
     * The style is set in the no-argument constructor. The framework also uses this constructor to
     * re-create the dialog, so restored copies keep the style.
     */
    public VinOcrDialogFragment() {
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    /**
     * @param vin the VIN read, or empty
     * @param pic the photo's local path, shown when vin is empty
     */
    public static VinOcrDialogFragment newInstance(String vin, String pic) {
        // vin and pic travel in the arguments and survive re-creation. Both listeners are plain
        // fields and are lost then.
        VinOcrDialogFragment fragment = new VinOcrDialogFragment();
        Bundle args = new Bundle();
        args.putString("vin", vin);
        args.putString("pic", pic);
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
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        // Arguments exist only when the dialog is made through newInstance.
        String vin = getArguments().getString("vin");
        etVin.setTransformationMethod(new CapTransformMethod());
        etVin.setText(vin);
        // Without a VIN the photo is shown, for the VIN to be typed from it.
        boolean read = !TextUtils.isEmpty(vin);
        ivPic.setVisibility(read ? View.GONE : View.VISIBLE);
        if (!read) Glide.with(this).load(getArguments().getString("pic")).into(ivPic);
        tvMsg.setText(read ? "识别结果" : "未能识别，请对照图片输入车架号");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm && mListener != null) {
            // Whatever is typed goes out trimmed and upper-cased. brand is empty because none is
            // chosen here.
            mListener.onSearchVin(etVin.getText().toString().trim().toUpperCase(), "");
        }
        // Both buttons close the dialog, including confirm when no listener is set.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // onDismiss runs for every dismissal, back and outside touch included, so the opener hears
        // of each one.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }
}
