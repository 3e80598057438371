/*
 * Right-side, full-height dialog that lists supplier brands in a three-column grid. Picking one
 * sends its match code to the listener and closes the dialog. setScreenData must be called before
 * the view is created, because the adapter and the click handler both read mScreenData.
 */
package com.bellabex.autopart.maintenance;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.BrandScreenEntity;

import java.util.List;

public class BrandScreenDialog extends DialogFragment {

    private RecyclerView brandRv;

    private List<BrandScreenEntity.SuppliersBean> mScreenData;

    private OnSelectedScreenListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_screen, container, false);
        // The shared screen layout also has a manufacturer section and an arrow; this dialog hides
        // both and shows only brands.
        view.findViewById(R.id.manufacturer_ll).setVisibility(View.GONE);
        view.findViewById(R.id.brand_arrow_iv).setVisibility(View.GONE);
        brandRv = view.findViewById(R.id.brand_rv);
        brandRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BrandAdapter adapter = new BrandAdapter(mScreenData);
        adapter.setOnItemClickListener((position) -> {
            // The adapter caps the list at 50 items, and its positions equal indexes in
            // mScreenData, so this lookup gets the tapped supplier.
            String brand = mScreenData.get(position).supplier_matchcode;
            if (mListener != null) {
                mListener.onSelectedScreen(brand);
            }
            dismiss();
        });
        brandRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, which sets the dialog's content
        // view; after that, the feature can no longer be requested.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int w = getResources().getDimensionPixelSize(R.dimen.screen_dialog_width);
        // Fixed width from resources, full height, and gravity END place the dialog as a panel
        // against the trailing edge.
        getDialog().getWindow().setLayout(w, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.END);
    }

    public void setOnSelectedScreenListener(OnSelectedScreenListener listener) {
        this.mListener = listener;
    }

    public void setScreenData(List<BrandScreenEntity.SuppliersBean> mScreenData) {
        this.mScreenData = mScreenData;
    }

    public interface OnSelectedScreenListener {
        void onSelectedScreen(String brand);
    }
}
