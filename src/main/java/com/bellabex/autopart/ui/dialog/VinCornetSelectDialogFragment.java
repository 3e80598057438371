/*
 * Shows a full-screen dialog listing VIN history entries and returns the VIN of the tapped entry
 * to an OnSelectedVinListener. onCreate takes the entries from the fragment arguments, and
 * onCreateView builds the list and adapter over that same list. onActivityCreated then shapes the
 * dialog window. A caller must store the list under "vin_cornet" in the arguments, and must set
 * the listener before a row is tapped.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;

import java.util.ArrayList;

/**
 * VIN码历史记录选择列表
 */

public class VinCornetSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    private ArrayList<VinCornetSelectEntity> mVinCornetSelectEntityList;

    public VinCornetSelectDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle that holds this key.
        mVinCornetSelectEntityList = args.getParcelableArrayList("vin_cornet");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_vin_cornet_select, container, false);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText("选择车架号");
        view.findViewById(R.id.clone_iv).setOnClickListener(this);
        RecyclerView carMaintenanceRv = (RecyclerView) view.findViewById(R.id.vin_select_rv);
        carMaintenanceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        VinCornetSelectAdapter carMaintenanceRecordAdapter = new VinCornetSelectAdapter(mVinCornetSelectEntityList);
        carMaintenanceRv.setAdapter(carMaintenanceRecordAdapter);
        // The position indexes mVinCornetSelectEntityList, which is the same list the adapter
        // shows, so rows and entries line up. Without a listener, a tap neither reports a VIN nor
        // closes the dialog.
        carMaintenanceRecordAdapter.setOnItemClickListener((position) -> {
            if (mListener != null) {
                mListener.onSelectedVin(mVinCornetSelectEntityList.get(position).vin);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, and DialogFragment
        // sets that content inside super.onActivityCreated; requesting the feature afterwards
        // throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Done after super so the window already has its content; the transparent background and
        // match-parent size let the layout's own drawing fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clone_iv: // 关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnSelectedVinListener {
        void onSelectedVin(String vin);
    }

    /**
     * Read at tap time inside the adapter callback, so it may be set after onCreateView has run.
     */
    private OnSelectedVinListener mListener;

    public void setOnSelectedVinListener(OnSelectedVinListener listener) {
        mListener = listener;
    }
}
