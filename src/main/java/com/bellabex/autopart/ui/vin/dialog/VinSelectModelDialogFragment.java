/*
 * Full-screen dialog that lists vehicle configurations for a VIN and reports the mcid of the one
 * picked. Titles and rows come from the "title" and "vin_model_data" arguments and go to a
 * VinSelectModelAdapter, which pairs each title with the value at the same index. The layout is
 * the one the VIN picker uses, with a different title text. A row click passes that entry's mcid
 * to the listener and dismisses.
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
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;

import java.util.ArrayList;

public class VinSelectModelDialogFragment extends DialogFragment implements View.OnClickListener {
    private ArrayList<VinQuerySelectModelEntity> mVinSelectModelList;
    private ArrayList<String> mTitleList;
    private OnSelectModelListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle must be set; both lists are read here and shared with the adapter
        // by reference.
        Bundle arguments = getArguments();
        mTitleList = arguments.getStringArrayList("title");
        mVinSelectModelList = arguments.getParcelableArrayList("vin_model_data");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Requested before the superclass call, since the window feature must be set before the
        // content view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A zero color is fully transparent, so the layout draws the visible background over a
        // window that fills the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the VIN picker layout, so the close button, title and list ids match the ones
        // VinCornetSelectDialogFragment uses.
        View view = inflater.inflate(R.layout.dialog_fragment_vin_cornet_select, container, false);
        TextView titleTV = view.findViewById(R.id.title_tv);
        titleTV.setText("选择配置");
        view.findViewById(R.id.clone_iv).setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.vin_select_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VinSelectModelAdapter adapter = new VinSelectModelAdapter(mTitleList, mVinSelectModelList);
        recyclerView.setAdapter(adapter);
        // Position indexes mVinSelectModelList, the same list the adapter shows; with no listener
        // set, nothing is sent and the dialog stays open.
        adapter.setOnItemClickListener(position -> {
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
            case R.id.clone_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the model listener despite the name; it is read on each row click.
     */
    public void setOnSelectedVinListener(OnSelectModelListener listener) {
        mListener = listener;
    }

    public interface OnSelectModelListener {
        void onSelectModel(String mcid);
    }
}
