/*
 * Bottom sheet that lists the given strings through a ReturnsAdapter and returns the one the user
 * marks. Save reads the adapter's public mSelectedBean. With nothing chosen it shows a toast and
 * stays open; otherwise it passes the string to the listener and dismisses. Cancel dismisses
 * without calling the listener.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellabex.autopart.R;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

public class ReturnsBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    private RecyclerView rvQuality;
    private ReturnsAdapter mAdapter;

    private OnQualityListener mListener;
    /**
     * The same list object is handed to the adapter, which shows it directly.
     */
    private ArrayList<String> mData;

    public ReturnsBottomSheetDialog(@NonNull Context context, ArrayList<String> data, OnQualityListener listener) {
        super(context);
        mData = data;
        mListener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_returns, null);
        initView(view);
        setContentView(view);

        View parent = (View) view.getParent();
        // Valid only after setContentView. It makes the sheet container behind the inflated layout
        // transparent.
        parent.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private void initView(View view) {
        rvQuality = view.findViewById(R.id.rv_quality);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.save_tv).setOnClickListener(this);

        rvQuality.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReturnsAdapter();
        mAdapter.setData(mData);
        rvQuality.setAdapter(mAdapter);
    }

    /**
     * This constructor and the next only pass through to BottomSheetDialog. They leave the adapter
     * and listener null.
     */
    public ReturnsBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected ReturnsBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save_tv:
                // Null means no row has been tapped since this dialog was built, because the
                // adapter never clears the field.
                if (mAdapter.mSelectedBean == null) {
                    ToastUtil.showToast("请选择原因");
                    return;
                }
                mListener.onQuality(mAdapter.mSelectedBean);
                dismiss();
                break;
        }
    }

    public interface OnQualityListener {
        void onQuality(String bean);
    }
}
