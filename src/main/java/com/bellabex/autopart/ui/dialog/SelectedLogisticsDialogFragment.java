/*
 * Shows the logistics list passed in through its arguments in a full-height bottom sheet and
 * reports the pick on Save. newInstance stores the list as a parcelable list, onCreate reads it
 * back, and onViewCreated hands it to a SelectedLogisticsAdapter. Save calls the listener with the
 * adapter's selection but does not dismiss the sheet; the spacer and cancel views dismiss it.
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
import com.bellabex.autopart.model.bean.InsuranceBean;

import java.util.ArrayList;

/**
 * Bottom sheet listing the logistics companies passed in as arguments; Save reports the
 * adapter's current selection (null when none was picked).
 */
public class SelectedLogisticsDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private SelectedLogisticsAdapter mAdapter;
    private ArrayList<InsuranceBean> mData;
    private OnListener mListener;

    public static SelectedLogisticsDialogFragment newInstance(ArrayList<InsuranceBean> data) {
        SelectedLogisticsDialogFragment fragment = new SelectedLogisticsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("logistics", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments survive recreation of the fragment, so the list is read again here after
            // the system rebuilds it.
            mData = args.getParcelableArrayList("logistics");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet container is the parent of this fragment's root view. The dialog only gets
        // that view as its content during DialogFragment's onActivityCreated, so this code must
        // follow the super call.
        View view = (View) getView().getParent();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        view.setBackground(new ColorDrawable(0));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        // The peek height comes from the dp_720 dimension and applies to the container that was
        // just set to full height.
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_logistics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept across view recreation, so the pick made earlier stays checked.
        if (mAdapter == null) {
            mAdapter = new SelectedLogisticsAdapter();
        }
        list.setAdapter(mAdapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        // Runs on every view creation. When mData is null, getItemCount gives 0 and the list stays
        // empty.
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
                    // Passes null when nothing is picked, and leaves closing the sheet to the
                    // listener.
                    mListener.onSave(mAdapter.getSelectedData());
                }
                break;
        }
    }

    /**
     * The listener is not kept in the saved state, so after recreation Save does nothing until
     * setListener is called again.
     */
    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void onSave(InsuranceBean bean);
    }
}
