/*
 * Shows the chassis part groups for one vehicle in a three-column grid, or a placeholder layout
 * when the engine-support flag passed in is 0. newInstance packs the auth string, brand code, VIN
 * and flag into the arguments, onCreate reads them back, and onCreateView inflates the layout and,
 * for a nonzero flag, starts the request through the view model while a loading dialog is shown.
 * The returned groups go to an EngineAdapter whose header taps expand or collapse a group and
 * whose child taps open the part detail screen with the chosen entry's identifiers.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.model.bean.PartGroupEntity;
import com.bellabex.autopart.ui.intelligent.MaintenanceModelViewModel;
import com.bellabex.autopart.ui.intelligent.engine.EngineAdapter;
import com.bellabex.autopart.ui.intelligent.part.ModelPartDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChassisFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChassisFragment extends Fragment {

    private static final String ARG_AUTH = "auth";
    private static final String ARG_VIN = "vin";
    private static final String ARG_BRAND_CODE = "brandCode";
    private static final String ARG_ENGINE_SUPPORT = "engineSupport";
    private String mAuth;
    private String mVin;
    private String mBrandCode;
    private int mEngineSupport;
    private MaintenanceModelViewModel mViewModel;
    private LoadingDialog mLoadingDialog;
    private RecyclerView enginePartRv;

    public ChassisFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the values in the arguments bundle rather than in fields, so the framework can hand
     * them back when it recreates the fragment through the empty constructor.
     */
    public static ChassisFragment newInstance(String auth, String brandCode, String vin, int engineSupport) {
        ChassisFragment fragment = new ChassisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUTH, auth);
        args.putString(ARG_BRAND_CODE, brandCode);
        args.putString(ARG_VIN, vin);
        args.putInt(ARG_ENGINE_SUPPORT, engineSupport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every string field stays null and mEngineSupport stays 0, so
        // onCreateView shows the placeholder and sends no request.
        if (getArguments() != null) {
            mAuth = getArguments().getString(ARG_AUTH);
            mBrandCode = getArguments().getString(ARG_BRAND_CODE);
            mVin = getArguments().getString(ARG_VIN);
            mEngineSupport = getArguments().getInt(ARG_ENGINE_SUPPORT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View linearLayout = inflater.inflate(R.layout.fragment_engine, container, false);
        enginePartRv = linearLayout.findViewById(R.id.engine_part_rv);

        enginePartRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // One flag drives both branches: 0 shows the no_touch_ll placeholder and skips loading,
        // and any other value hides it and loads the groups.
        linearLayout.findViewById(R.id.no_touch_ll).setVisibility(mEngineSupport == 0 ? View.VISIBLE : View.GONE);
        // The view model is scoped to this fragment, so it outlives a recreated view.
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        if (mEngineSupport != 0) {
            getExpandableGroups();
        }
        return linearLayout;
    }

    public void getExpandableGroups() {
        showLoading();
        // Each call registers a new observer with the fragment as lifecycle owner; the callback
        // always hides the dialog first, and a null list leaves the grid as it was.
        mViewModel.postCarChassisPartList(mVin, mAuth, mBrandCode).observe(this, new Observer<List<PartGroupEntity>>() {
            @Override
            public void onChanged(List<PartGroupEntity> groupEntities) {
                hideLoading();
                if (groupEntities != null) {//展示网络获取的数据
                    showUi(groupEntities);
                }
            }
        });
    }

    public void showLoading() {
        // The dialog is created on first use and then reused, so calling hideLoading before any
        // showLoading does nothing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private void showUi(List<PartGroupEntity> groups) {
        // A fresh adapter is built for each result, replacing any earlier one together with its
        // expanded groups.
        final EngineAdapter adapter = new EngineAdapter(groups);
        enginePartRv.setAdapter(adapter);
        adapter.setOnHeaderClickListener(new EngineAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(EngineAdapter adapter, int groupPosition) {
                if (adapter.isExpand(groupPosition)) {
                    adapter.collapseGroup(groupPosition);
                } else {
                    adapter.expandGroup(groupPosition);
                }
            }

            @Override
            public void onChildClick(int childPosition, PartGroupEntity.PidsBean pidsBean, String groupName) {
                Map<String, String> map = new HashMap<>();
                map.put("一级分类名称", groupName);
                map.put("二级分类名称", pidsBean.name);
                // Opens the detail screen with this fragment's VIN, brand code and auth plus the
                // tapped entry's stdid, param and pids; the last two arguments are passed as null.
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(), mVin, mBrandCode, mAuth, pidsBean.stdid, pidsBean.param, pidsBean.pids, null, null);
            }
        });
    }

}
