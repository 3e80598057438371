/*
 * Shows a three-column grid of engine part groups for one vehicle, but only when the
 * engine-support flag equals 1; any other value leaves the no_touch_ll cover visible and requests
 * nothing. newInstance packs auth, brand, VIN, title and the flag into the arguments, onCreate
 * copies them into fields, and onCreateView builds the grid and starts the request. Each list the
 * view model emits goes to showUi, which builds a new EngineAdapter. A header tap toggles that
 * group open or shut, and a child tap opens ModelPartDetailActivity with the stored fields and the
 * child's identifiers.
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
import com.bellabex.autopart.model.bean.maintenance.PartGroupEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发动机件
 */
public class EngineFragment extends Fragment{
    /**
     * newInstance writes these keys and onCreate reads them, so a key renamed on one side only
     * makes the other read null or 0.
     */
    private static final String ARG_AUTH = "auth";
    private static final String ARG_BRAND = "brand";
    private static final String ARG_VIN = "vin";
    private static final String ARG_TITLE = "title";
    private static final String ARG_ENGINE_SUPPORT = "engineSupport";

    private String mAuth;
    private String mBrand;
    private String mVin;
    private String mTitle;
    /**
     * Only 1 enables loading; the int default of 0, used when arguments are missing, keeps the
     * cover shown.
     */
    private int mEngineSupport;

    private RecyclerView enginePartRv;
    private MaintenanceModelViewModel mViewModel;


    public static EngineFragment newInstance(String auth,String brand,String vin, String title, int engineSupport){
        EngineFragment fragment = new EngineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUTH, auth);
        args.putString(ARG_BRAND, brand);
        args.putString(ARG_VIN,vin);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_ENGINE_SUPPORT, engineSupport);
        fragment.setArguments(args);
        return fragment;
    }

    public EngineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, so the strings stay null
        // and mEngineSupport stays 0, which suppresses the request below.
        if (getArguments() != null) {
            mAuth = getArguments().getString(ARG_AUTH);
            mBrand = getArguments().getString(ARG_BRAND);
            mVin = getArguments().getString(ARG_VIN);
            mTitle = getArguments().getString(ARG_TITLE);
            mEngineSupport = getArguments().getInt(ARG_ENGINE_SUPPORT);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_engine, container, false);
        enginePartRv = (RecyclerView) view.findViewById(R.id.engine_part_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        enginePartRv.setLayoutManager(layoutManager);
        // For example, a flag of 1 hides the cover, while 0 or 2 shows it over the grid.
        view.findViewById(R.id.no_touch_ll).setVisibility(mEngineSupport == 1 ? View.GONE : View.VISIBLE);
        // The view model must exist before getExpandableGroups runs, because that method uses
        // mViewModel straight away.
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);

        if(mEngineSupport == 1)
            getExpandableGroups();

        return view;
    }

    /**
     * Each call registers another observer with the fragment as lifecycle owner, and every list it
     * receives rebuilds the grid through showUi.
     */
    public void getExpandableGroups() {
        mViewModel.postCarEnginePartList(mVin, mAuth, mBrand).observe(this, new Observer<List<PartGroupEntity>>() {
            @Override
            public void onChanged(@Nullable List<PartGroupEntity> partsEntity) {
                showUi(partsEntity);
            }
        });
    }

    /**
     * A fresh adapter is installed for each emitted list, so any groups that were expanded in the
     * previous adapter start collapsed again.
     */
    private void showUi(List<PartGroupEntity> groups) {
        EngineAdapter engineAdapter = new EngineAdapter(groups);
        enginePartRv.setAdapter(engineAdapter);
        engineAdapter.setOnHeaderClickListener(new EngineAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(EngineAdapter adapter, int position) {
                // The header click flips the state of the tapped group: if it is expanded it
                // collapses, otherwise it expands.
                if (adapter.isExpand(position)) {
                    adapter.collapseGroup(position);
                } else {
                    adapter.expandGroup(position);
                }
            }

            @Override
            public void onChildClick(int position, PartGroupEntity.PidsBean partsBean, String firstLevelName) {

                Map map=new HashMap();
                map.put("一级分类名称", firstLevelName);
                map.put("二级分类名称",partsBean.name);

                // The detail screen gets this fragment's title, VIN, brand and auth, plus the
                // tapped child's stdid, param and pids.
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(),mTitle,mVin,mBrand, mAuth, partsBean.stdid,partsBean.param,partsBean.pids);
            }
        });

    }



}
