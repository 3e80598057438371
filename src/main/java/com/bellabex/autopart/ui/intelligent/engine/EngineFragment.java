/*
 * Shows the engine part groups for one vehicle when engine lookup is supported, and opens a part's
 * detail screen when one of its parts is tapped. Arguments go in through newInstance and are read
 * in onCreate. onCreateView sets up a three-column grid and, only when support equals 1, asks the
 * view model for the groups while a loading dialog shows. Each result builds a fresh EngineAdapter
 * whose listener opens and closes groups and starts the detail screen.
 */
package com.bellabex.autopart.ui.intelligent.engine;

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
import com.bellabex.autopart.ui.intelligent.part.ModelPartDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineFragment extends Fragment {

    private static final String ARG_AUTH = "auth";
    private static final String ARG_BRAND_CODE = "brandCode";
    private static final String ARG_BRAND_NAME = "brandName";
    private static final String ARG_VIN = "vin";
    private static final String ARG_ENGINE_SUPPORT = "engineSupport";

    private String mAuth;
    private String mBrandCode;
    private String mBrandName;
    private String mVin;
    private int mEngineSupport;
    private LoadingDialog mLoadingDialog;

    private RecyclerView enginePartRv;

    private MaintenanceModelViewModel mViewModel;

    /**
     * Packs the five values into the argument bundle, where onCreate reads them back, including
     * after the fragment is recreated.
     */
    public static Fragment newInstance(String auth, String brandCode, String brandName, String vin, int engineSupport) {
        EngineFragment fragment = new EngineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_AUTH, auth);
        bundle.putString(ARG_BRAND_CODE, brandCode);
        bundle.putString(ARG_BRAND_NAME, brandName);
        bundle.putString(ARG_VIN, vin);
        bundle.putInt(ARG_ENGINE_SUPPORT, engineSupport);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAuth = getArguments().getString(ARG_AUTH);
            mBrandCode = getArguments().getString(ARG_BRAND_CODE);
            mBrandName = getArguments().getString(ARG_BRAND_NAME);
            mVin = getArguments().getString(ARG_VIN);
            mEngineSupport = getArguments().getInt(ARG_ENGINE_SUPPORT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_engine, container, false);

        enginePartRv = (RecyclerView) view.findViewById(R.id.engine_part_rv);
        // The span count of 3 must match the row size that EngineAdapter.getExpandPosition
        // assumes.
        enginePartRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Any value other than 1 shows the no_touch_ll view and leaves the list unloaded.
        view.findViewById(R.id.no_touch_ll).setVisibility(mEngineSupport == 1 ? View.GONE : View.VISIBLE);
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);

        if (mEngineSupport == 1) {
            getExpandableGroups();
        }

        return view;
    }

    public void getExpandableGroups() {
        showLoading();

        // The fragment is the lifecycle owner, so results reach this observer only while it is
        // active. Every result hides the dialog, and a null list leaves the grid as it was.
        mViewModel.postCarEnginePartList(mVin, mAuth, mBrandCode).observe(this, new Observer<List<PartGroupEntity>>() {
            @Override
            public void onChanged(List<PartGroupEntity> partGroupEntities) {
                hideLoading();
                if (partGroupEntities != null) {
                    showUi(partGroupEntities);
                }
            }
        });
    }

    public void showLoading() {
        // One dialog is created on first use and reused for later loads.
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

    private void showUi(List<PartGroupEntity> entities) {
        // The list from the view model becomes the adapter's mData, so expanding a group inserts a
        // row into it.
        EngineAdapter adapter = new EngineAdapter(entities);
        enginePartRv.setAdapter(adapter);
        // Set right after the adapter, before any parts row exists, because ChildViewHolder reads
        // the listener only once.
        adapter.setOnHeaderClickListener(new EngineAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(EngineAdapter adapter1, int position) {
                // isExpand compares against the open group's index, so tapping the open header
                // collapses it, while tapping any other header opens that group and closes the
                // previous one.
                if (adapter1.isExpand(position)) {
                    adapter1.collapseGroup(position);
                } else {
                    adapter1.expandGroup(position);
                }
            }

            @Override
            public void onChildClick(int position, PartGroupEntity.PidsBean pids, String groupName) {
                Map<String, String> categoryNameMap = new HashMap<>();
                categoryNameMap.put("一级分类名称", groupName);
                categoryNameMap.put("二级分类名称", pids.name);
                // The detail screen receives the VIN, brand code and auth, plus the tapped part's
                // stdid, param and pids; the last two arguments are null.
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(), mVin,
                        mBrandCode, mAuth, pids.stdid, pids.param, pids.pids, null, null);
            }
        });
    }

}
