/*
 * Bottom sheet for choosing parts from one repair group. onCreate reads the serialized group from
 * the arguments: its name becomes the title and each item string becomes a QualityBean in the
 * shared data list. QualityAdapter changes the beans' isSelected flags, and both its callback and
 * the "all" toggle recount the selections by scanning data to update the toggle and the save
 * label. Save passes the aliases of the selected beans to the listener and then closes the sheet.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.ui.vin.dialog.QualityAdapter;

import java.util.ArrayList;

/**
 * 选择零件
 */
public class SelectMaintainPartDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private QualityAdapter mAdapter;
    /**
     * Selection lives in these beans, so it persists when the view and adapter are recreated;
     * getSelectedList reads what the adapter changed.
     */
    private ArrayList<QualityBean> data = new ArrayList<>();
    private OnListener mListener;
    private String mGroupName;
    private TextView tvAll;
    private Button btnSave;

    public static SelectMaintainPartDialogFragment newInstance(RepairBean.GroupBean groupBean) {
        SelectMaintainPartDialogFragment fragment = new SelectMaintainPartDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("part", groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            RepairBean.GroupBean groupBean = (RepairBean.GroupBean) getArguments().getSerializable("part");
            if (groupBean != null) {
                mGroupName = groupBean.name;
                // Each item string becomes one bean, in the group's order.
                for (String s : groupBean.item) {
                    data.add(new QualityBean(s));
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of this fragment's view is the bottom sheet container, which
        // BottomSheetBehavior.from needs; that parent exists only once the view is attached, hence
        // onActivityCreated.
        View rootView = (View) getView().getParent();
        // 设置背景透明
        rootView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // 设置高度
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(rootView);
        // The peek height sets how tall the sheet is when first shown.
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_640));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_select_maintain_part, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvName = view.findViewById(R.id.tv_name);
        tvAll = view.findViewById(R.id.tv_all);
        btnSave = view.findViewById(R.id.btn_save);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        RecyclerView list = view.findViewById(R.id.list);
        tvName.setText(mGroupName);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built for each view but shares the same data list, so earlier checks
        // are shown again.
        mAdapter = new QualityAdapter();
        mAdapter.setData(data);
        list.setAdapter(mAdapter);
        mAdapter.setListener(new QualityAdapter.OnItemListener() {
            @Override
            public void onItemSelected(int position) {
                // 是否全部选中
                tvAll.setSelected(mAdapter.isAllSelected());
                // 选中条数
                btnSave.setText("提交已选零件（" + getSelectedList().size() + "）");
            }
        });
    }

    /**
     * Builds a new list on each call holding the alias of every selected bean, in list order; with
     * five beans and the 2nd and 4th checked, it has two entries and the label reads 2.
     */
    private ArrayList<String> getSelectedList() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                selected.add(data.get(i).alias);
            }
        }
        return selected;
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_all:
                // The toggle is flipped first and its new state is passed to the adapter, so
                // tapping while all are selected clears every row.
                tvAll.setSelected(!tvAll.isSelected());
                mAdapter.selectedAll(tvAll.isSelected());
                // 选中条数
                btnSave.setText("提交已选零件（" + getSelectedList().size() + "）");
                break;
            case R.id.btn_save:
                if (mListener != null) {
                    // The listener may receive an empty list, and the sheet closes whether or not
                    // a listener is set.
                    mListener.onSave(getSelectedList());
                }
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void onSave(ArrayList<String> parts);
    }
}
