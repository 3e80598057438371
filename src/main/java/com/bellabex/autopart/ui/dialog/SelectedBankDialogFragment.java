/*
 * Shows a bottom sheet listing the bank cards passed in through the arguments as a Serializable
 * list. The adapter is built with the outer listener and tracks which card is chosen. The save
 * button passes the adapter's selected item to onSave, while the spacer and cancel views close the
 * sheet. setListener has to be called before the view is first created, because the adapter
 * captures mListener when it is constructed.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;

import java.util.ArrayList;

public class SelectedBankDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private SelectedBankAdapter mAdapter;
    private ArrayList<BankCardWithdrawBean> mData;
    private OnListener mListener;

    public static SelectedBankDialogFragment newInstance(ArrayList<BankCardWithdrawBean> data) {
        SelectedBankDialogFragment fragment = new SelectedBankDialogFragment();
        Bundle args = new Bundle();
        // The list travels as a Serializable, so it is rebuilt from the arguments if the fragment
        // is recreated.
        args.putSerializable("logistics", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The cast is unchecked, and the result is null if the argument is absent.
            mData = (ArrayList<BankCardWithdrawBean>) args.getSerializable("logistics");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet container is made transparent and full height, with a dp_720 peek height, once
        // the dialog has attached the fragment's view.
        View view = (View) getView().getParent();
        view.setBackground(new ColorDrawable(0));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_bank, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept across view recreation so its selection survives. Because it keeps
        // the listener it was built with, a later setListener call does not reach it.
        if (mAdapter == null) {
            mAdapter = new SelectedBankAdapter(mListener);
        }
        list.setAdapter(mAdapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        mAdapter.setData(mData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spacer:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_save:
                if (mListener != null) {
                    // Saving does not dismiss the sheet; what happens next is up to the listener.
                    mListener.onSave(mAdapter.getSelectedData());
                }
                break;
        }
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /**
         * Receives whatever the adapter reports as selected when the save button is pressed.
         */
        void onSave(BankCardWithdrawBean data);

        void onCreateBank();
    }
}
