/*
 * Shows a vehicle's maintenance packages and maintenance parts in one three-column grid, for the
 * vehicle given by the auth, brand and vin passed to newInstance. onCreate reads the arguments
 * back. onCreateView then builds the grid, gets MaintenanceViewModel and observes its package and
 * part LiveData, pushing each update into MaintainAdapter. Tapping a package swaps the part list
 * for that package's parts, the all-packages action reloads the full list, and tapping a part
 * opens ModelPartDetailActivity with its stdid. initView runs before the observers are registered
 * because their callbacks write into mAdapter.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.ComboEntity;
import com.bellabex.autopart.model.bean.maintenance.PartMaintenanceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件--保养
 */
public class MaintenanceFragment extends Fragment {

    private static final String AUTH = "auth";
    private static final String BRAND = "brand";
    private static final String VIN = "vin";
    private static final String TITLE = "title";

    private MaintainAdapter mAdapter;
    private MaintenanceViewModel mViewModel;
    private String mAuth;
    private String mBrand;
    private String mVin;
    private String mTitle;

    public MaintenanceFragment() {
    }

    /**
     * The values go into a Bundle rather than constructor fields, so they survive the system
     * recreating the fragment through the empty constructor above.
     */
    public static MaintenanceFragment newInstance(String auth, String brand, String vin, String title) {
        MaintenanceFragment fragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        args.putString(AUTH, auth);
        args.putString(BRAND, brand);
        args.putString(VIN, vin);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built straight from the constructor, all four
        // fields stay null and are passed to the loads as null.
        if (getArguments() != null) {
            mAuth = getArguments().getString(AUTH);
            mBrand = getArguments().getString(BRAND);
            mVin = getArguments().getString(VIN);
            mTitle = getArguments().getString(TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);
        initView(view);
        // The ViewModel is scoped to this fragment, so it and its LiveData outlive configuration
        // changes, but the two loads below are requested again on each onCreateView.
        mViewModel = ViewModelProviders.of(this).get(MaintenanceViewModel.class);
        mViewModel.mComboData.observe(this, new Observer<List<ComboEntity>>() {
            @Override
            public void onChanged(@Nullable List<ComboEntity> comboEntities) {
                mAdapter.setClassifyData(comboEntities);
            }
        });
        mViewModel.mPartData.observe(this, new Observer<List<PartMaintenanceEntity>>() {
            @Override
            public void onChanged(@Nullable List<PartMaintenanceEntity> maintainList) {
                mAdapter.setMaintainData(maintainList);
            }
        });
        // Both requests go out on every view creation, and their results arrive independently,
        // each through its own observer above.
        mViewModel.loadCombo(mVin, mBrand, mAuth);
        mViewModel.loadPartList(mVin, mBrand, mAuth);
        return view;
    }

    private void initView(View view) {
        RecyclerView maintainRv = view.findViewById(R.id.maintain_rv);
        mAdapter = new MaintainAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes every column and all other items take one, so with 3 spans item
                // 0 fills the first row and items 1 to 3 share the next.
                if (position == 0) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        maintainRv.setLayoutManager(layoutManager);
        maintainRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MaintainAdapter.OnItemClickListener() {
            @Override
            public void onClassifyClick(int position, ComboEntity comboEntity) {
                // The package's parts replace the part list through mPartData, and onAllCombo
                // below restores the full list.
                mViewModel.loadComboDetail(comboEntity.packageX, mVin, mAuth, mBrand);
            }

            @Override
            public void onDetailClick(int position, PartMaintenanceEntity maintainEntity) {
                Map<String, String> map = new HashMap<>();
                map.put("查询分类名称", maintainEntity.name);
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(), mTitle, mVin, mBrand,
                        mAuth, maintainEntity.stdid, "", null);
            }

            @Override
            public void onAllCombo(int position) {
                mViewModel.loadPartList(mVin, mBrand, mAuth);
            }
        });
    }
}
