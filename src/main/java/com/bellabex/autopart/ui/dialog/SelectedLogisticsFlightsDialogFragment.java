/*
 * Shows the flights passed in through its arguments in a full-height bottom sheet. newInstance
 * stores the list as a Serializable, and onCreate reads it back. onViewCreated builds a new
 * SelectedLogisticsFlightsAdapter with whatever listener is held at that moment. There is no Save
 * step: a row tap goes straight to the listener, and the spacer and cancel views dismiss the
 * sheet.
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
import com.bellabex.autopart.model.bean.FlightsBean;

import java.util.ArrayList;

/**
 * Bottom sheet listing the flights of one logistics company; a tap on a flight goes straight to
 * the listener, which closes the sheet.
 */
public class SelectedLogisticsFlightsDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private ArrayList<FlightsBean> mData;
    private SelectedLogisticsFlightsAdapter.OnItemClickListener mListener;

    public static SelectedLogisticsFlightsDialogFragment newInstance(ArrayList<FlightsBean> data) {
        SelectedLogisticsFlightsDialogFragment fragment = new SelectedLogisticsFlightsDialogFragment();
        Bundle args = new Bundle();
        // ArrayList is Serializable, so the whole list goes into the Bundle; when the Bundle is
        // written out, each FlightsBean must be serializable too.
        args.putSerializable("flights", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast: in this class the key holds only the ArrayList that newInstance
            // stored.
            mData = (ArrayList<FlightsBean>) args.getSerializable("flights");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container exists only after the super call has given the dialog its content view,
        // and it is made transparent and full height as in the logistics sheet.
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
        return inflater.inflate(R.layout.fragment_dialog_selected_logistics_flights, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the listener it receives here, so a listener set after the view exists
        // never reaches this adapter.
        SelectedLogisticsFlightsAdapter adapter = new SelectedLogisticsFlightsAdapter(mListener);
        list.setAdapter(adapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // A new adapter is created on each view creation, so the list is handed over again every
        // time.
        adapter.setData(mData);
    }

    @Override
    public void onClick(View v) {
        // Only spacer and cancel are wired to this class, so dismissing is the only action here.
        switch (v.getId()) {
            case R.id.spacer:
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Must be set before the sheet is shown; the adapter takes it when the view is created.
     */
    public void setListener(SelectedLogisticsFlightsAdapter.OnItemClickListener listener) {
        mListener = listener;
    }
}
