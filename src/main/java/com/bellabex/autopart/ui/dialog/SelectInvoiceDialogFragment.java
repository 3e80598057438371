/*
 * Bottom sheet for choosing between two fixed invoice options, and home of OnInvoiceListener,
 * which the certificate dialog and SelectInvoiceAdapter also use. Callers set the current choice
 * and the listener before the view is created. Both are handed to the adapter once, and picks are
 * reported through the listener while the sheet stays open until cancel is tapped.
 */
package com.bellabex.autopart.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;

import java.util.ArrayList;

/**
 * 选择发票类型
 */
public class SelectInvoiceDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private SelectInvoiceAdapter mAdapter;
    private ArrayList<String> mData;
    /**
     * Must equal one of the two entries exactly for a row to show as checked.
     */
    private String mSelected;
    private OnInvoiceListener mListener;

    public static SelectInvoiceDialogFragment newInstance() {
        return new SelectInvoiceDialogFragment();
    }

    public void setSelected(String selected) {
        mSelected = selected;
    }

    public void setListener(OnInvoiceListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
        mData.add("不要发票");
        mData.add("需要发票");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_invoice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // On a recreated view the existing adapter is kept, so a later setSelected or setListener
        // call does not reach it.
        if (mAdapter == null) {
            mAdapter = new SelectInvoiceAdapter(mSelected, mListener);
        }
        list.setAdapter(mAdapter);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        // Called after setAdapter, so the full list appears and any earlier filter result is
        // replaced.
        mAdapter.setData(mData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Receives the picked row's plain text; the sheet is not dismissed by a pick.
     */
    public interface OnInvoiceListener {
        void onPickInvoice(String invoice);
    }
}
