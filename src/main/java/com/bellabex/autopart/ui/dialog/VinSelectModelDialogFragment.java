/*
 * Shows a full-screen dialog listing vehicle model configurations and returns the mcid of the
 * tapped one to an OnSelectModelListener. onCreate takes the shared title list and the entries
 * from the arguments, and onCreateView builds the list over them with VinSelectModelAdapter.
 * onActivityCreated then shapes the window. The dialog reuses the VIN history dialog layout and
 * changes only the title text.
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
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;

import java.util.ArrayList;

/**
 * VIN查询车型配置选择列表
 */

public class VinSelectModelDialogFragment extends DialogFragment implements View.OnClickListener {

    private ArrayList<String> mTitleList;
    private ArrayList<VinQuerySelectModelEntity> mVinSelectModelList;

    public VinSelectModelDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An arguments Bundle is required because both "title" and "vin_model_data" are read
        // without a null check. The adapter also expects each entry's contentData to cover every
        // title.
        Bundle args = getArguments();
        mTitleList = args.getStringArrayList("title");
        mVinSelectModelList = args.getParcelableArrayList("vin_model_data");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requested before super because DialogFragment sets the dialog content there, and
        // features cannot be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Applied after super, once the window has content, to make the dialog transparent and
        // full-screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_vin_cornet_select, container, false);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText("选择配置");
        view.findViewById(R.id.clone_iv).setOnClickListener(this);
        RecyclerView carMaintenanceRv = (RecyclerView) view.findViewById(R.id.vin_select_rv);
        carMaintenanceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        VinSelectModelAdapter carMaintenanceRecordAdapter = new VinSelectModelAdapter(mTitleList, mVinSelectModelList);
        carMaintenanceRv.setAdapter(carMaintenanceRecordAdapter);
        // Positions come from the adapter built over this same list, so get(position) picks the
        // tapped entry, and only its mcid is passed back. With no listener, the tap is ignored and
        // the dialog stays open.
        carMaintenanceRecordAdapter.setOnItemClickListener((position) -> {
            if (mListener != null) {
                mListener.onSelectModel(mVinSelectModelList.get(position).mcid);
                dismiss();
            }
        });
        return view;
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

    public interface OnSelectModelListener {
        void onSelectModel(String id);
    }

    private OnSelectModelListener mListener;

    /**
     * Sets the OnSelectModelListener, which is read at tap time, so it can be set at any point
     * before a row is tapped.
     */
    public void setOnSelectedVinListener(OnSelectModelListener listener) {
        mListener = listener;
    }
}
