/*
 * Shows a bottom sheet dialog that lists suppliers with a SupplierAdapter and a "select all"
 * toggle. The toggle and the adapter stay in step both ways: tapping the toggle selects or clears
 * every row, and each row change sets the toggle from isAllSelected. Saving is refused with a
 * toast while nothing is selected; otherwise the listener is told and the sheet closes.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.SupplierBean;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

public class SupplierBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    private TextView tvAll;
    private RecyclerView rvQuality;
    private ArrayList<SupplierBean> mData;
    private SupplierAdapter mAdapter;
    private OnQualityListener mListener;

    public SupplierBottomSheetDialog(@NonNull Context context, ArrayList<SupplierBean> data, OnQualityListener listener) {
        super(context);
        mData = data;
        mListener = listener;
        // The layout is inflated with no parent, then set as content; only after setContentView
        // does the view have the sheet container as its parent, whose background is made
        // transparent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_supplier, null);
        initView(view);
        setContentView(view);
        //设置背景透明
        ((View) view.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Wires clicks and fills the adapter with the list passed to the constructor; the toggle's
     * first state comes from whether every supplier is already selected.
     */
    private void initView(View view) {
        tvAll = view.findViewById(R.id.tv_all);
        rvQuality = view.findViewById(R.id.rv_quality);
        tvAll.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.save_tv).setOnClickListener(this);

        rvQuality.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SupplierAdapter();
        mAdapter.setData(mData);
        rvQuality.setAdapter(mAdapter);
        mAdapter.setListener(new SupplierAdapter.OnItemListener() {
            @Override
            public void onItemSelected(int position) {
                // Keeps the toggle correct when a single row is selected or cleared, for example
                // unticking one row of an all-selected list turns the toggle off.
                tvAll.setSelected(mAdapter.isAllSelected());
            }
        });
        tvAll.setSelected(mAdapter.isAllSelected());
    }

    /**
     * Creates the dialog without inflating the supplier layout or building the adapter; only the
     * three-argument constructor does that.
     */
    public SupplierBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected SupplierBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save_tv:
                // An empty selection leaves the dialog open so the user can pick at least one
                // supplier.
                if (mAdapter.isEmptySelected()) {
                    ToastUtil.showToast("至少选择一个");
                    return;
                }
                mListener.onQuality();
                dismiss();
                break;
            case R.id.tv_all:
                // The toggle's state is flipped first, and the new state is what the adapter
                // applies to every row.
                tvAll.setSelected(!tvAll.isSelected());
                mAdapter.selectedAll(tvAll.isSelected());
                break;
            default:
                break;
        }
    }

    /**
     * Called only after a save with at least one supplier selected.
     */
    public interface OnQualityListener {
        void onQuality();
    }
}
