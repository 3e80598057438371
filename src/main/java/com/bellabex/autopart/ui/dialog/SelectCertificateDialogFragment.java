/*
 * Bottom sheet offering two fixed document-type options, built on the invoice picker's layout and
 * SelectInvoiceAdapter with the title text replaced. setSelected and setListener must be called
 * before the view is created, because both are passed to the adapter only when it is built. A pick
 * goes to the OnInvoiceListener and does not close the sheet; only the cancel view dismisses it.
 */
package com.bellabex.autopart.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;

import java.util.ArrayList;

/**
 * 选择证件类型
 */
public class SelectCertificateDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Created once per fragment instance and reused if the view is recreated, so it keeps the pick
     * made in the sheet rather than mSelected.
     */
    private SelectInvoiceAdapter mAdapter;
    private ArrayList<String> mData;
    private String mSelected;
    private SelectInvoiceDialogFragment.OnInvoiceListener mListener;

    public static SelectCertificateDialogFragment newInstance() {
        return new SelectCertificateDialogFragment();
    }

    public void setSelected(String selected) {
        mSelected = selected;
    }

    public void setListener(SelectInvoiceDialogFragment.OnInvoiceListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on each onCreate with exactly these two entries, in this order.
        mData = new ArrayList<>();
        mData.add("身份证");
        mData.add("单位统一代码");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_invoice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The layout is shared with the invoice dialog, so the title is set here.
        tvTitle.setText("选择证件类型");
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mAdapter == null) {
            mAdapter = new SelectInvoiceAdapter(mSelected, mListener);
        }
        list.setAdapter(mAdapter);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        // setData puts the full list back and clears any earlier filter result.
        mAdapter.setData(mData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }
}
