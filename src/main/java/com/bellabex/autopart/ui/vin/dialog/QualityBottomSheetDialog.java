/*
 * Bottom sheet around a QualityAdapter list, with a select-all view tv_all, a cancel button and a
 * save button. The selected state of tv_all mirrors the adapter: it is refreshed once at setup and
 * after every item selection, and tapping it pushes the new state to the adapter. Save refuses
 * when the adapter reports nothing selected. Otherwise it calls the listener, whose callback
 * carries no values, and closes the sheet.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

public class QualityBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    private RecyclerView rvQuality;
    private QualityAdapter mAdapter;
    private TextView tvAll;

    private OnQualityListener mListener;
    private ArrayList<QualityBean> mData;

    public QualityBottomSheetDialog(@NonNull Context context, ArrayList<QualityBean> data, OnQualityListener listener) {
        super(context);
        mData = data;
        mListener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_quality, null);
        initView(view);
        setContentView(view);

        View parent = (View) view.getParent();
        // Valid only after setContentView. It clears the sheet container's colour so only the
        // inflated layout is drawn.
        parent.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private void initView(View view) {
        tvAll = view.findViewById(R.id.tv_all);
        rvQuality = view.findViewById(R.id.rv_quality);
        tvAll.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.save_tv).setOnClickListener(this);

        rvQuality.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new QualityAdapter();
        mAdapter.setData(mData);
        rvQuality.setAdapter(mAdapter);
        mAdapter.setListener(new QualityAdapter.OnItemListener() {
            @Override
            public void onItemSelected(int pos) {
                // Recomputed from the adapter after each item change, so a change that leaves not
                // every item selected turns the select-all mark off.
                tvAll.setSelected(mAdapter.isAllSelected());
            }
        });
        // Sets the initial mark from the list as passed in, before any tap.
        tvAll.setSelected(mAdapter.isAllSelected());
    }

    /**
     * This constructor and the next only pass through to BottomSheetDialog. They set up no view,
     * adapter or listener.
     */
    public QualityBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected QualityBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save_tv:
                // With nothing selected, a toast is shown and the sheet stays open.
                if (mAdapter.isEmptySelected()) {
                    ToastUtil.showToast("至少选择一个");
                    return;
                }
                mListener.onQuality();
                dismiss();
                break;
            case R.id.tv_all:
                // The view's state is flipped first and then the new value is passed on, so the
                // adapter and the toggle agree.
                tvAll.setSelected(!tvAll.isSelected());
                mAdapter.selectedAll(tvAll.isSelected());
                break;
        }
    }

    public interface OnQualityListener {
        void onQuality();
    }
}
