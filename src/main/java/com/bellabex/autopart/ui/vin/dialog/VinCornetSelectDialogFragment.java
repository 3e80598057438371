/*
 * Full-screen dialog that lists candidate VINs from the "vin_cornet" argument and reports the one
 * the user taps. onCreate reads the list; onCreateView builds the title, close button and a
 * VinCornetSelectAdapter over that same list. A row click looks up the entity at that position,
 * passes its vin to the listener and dismisses. Window setup happens in onActivityCreated, before
 * and after the superclass call.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;

import java.util.ArrayList;

public class VinCornetSelectDialogFragment extends DialogFragment implements View.OnClickListener {
    private ArrayList<VinCornetSelectEntity> mVinCornetSelectEntityList;
    private OnSelectedVinListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle to be set, with the VIN list stored under "vin_cornet".
        mVinCornetSelectEntityList = getArguments().getParcelableArrayList("vin_cornet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_vin_cornet_select, container, false);
        TextView titleTV = view.findViewById(R.id.title_tv);
        titleTV.setText("选择车架号");
        view.findViewById(R.id.clone_iv).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.vin_select_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VinCornetSelectAdapter adapter = new VinCornetSelectAdapter(mVinCornetSelectEntityList);
        recyclerView.setAdapter(adapter);
        // The position indexes the same list the adapter shows, so the item at that index is the
        // one clicked; with no listener set the dialog stays open.
        adapter.setOnItemClickListener(position -> {
            if (mListener != null) {
                mListener.onSelectedVin(mVinCornetSelectEntityList.get(position).vin);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before the superclass attaches the content view
        // in onActivityCreated, which is why this comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        // A color value of 0 is fully transparent, so only the layout's own background shows; the
        // window then fills the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close view is the only control handled here.
            case R.id.clone_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Read when a row is clicked, so it can be set any time before the user taps.
     */
    public void setOnSelectedVinListener(OnSelectedVinListener listener) {
        mListener = listener;
    }

    public interface OnSelectedVinListener {
        void onSelectedVin(String vin);
    }
}
