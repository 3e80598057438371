/*
 * Shows one part's base fields at the top of a sticky layout and its detail sections, split by
 * header tabs, in a RecyclerView below. The host configures it through the chained setters and
 * setPartsBean before the view is created, because onCreateView fills the base fields only if
 * mPart is already set. Detail data arrives through the view model's mPartVoData and rebuilds the
 * tabs. Selecting a tab scrolls the list to the matching header, and scrolling the list selects
 * the matching tab; mIsUserClick and mIsScrollSelect stop each direction from triggering the
 * other. Vehicle pages come from requestMoreCar and are applied by VehicleListObserver, which
 * reads and changes mPage, mPartDetailVO and mAdapter directly.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.maintenance.BrandScreenEntity;
import com.bellabex.autopart.model.bean.maintenance.PartDetailVO;
import com.bellabex.autopart.model.bean.maintenance.PartsEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.StickyNavLayout;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's part click listener so that the filter action inside the list reaches
 * onShowFilter.
 */
public class PartDetailsFragment extends Fragment implements View.OnClickListener, PartDetailAdapter.OnPartClickListener {

    private ImageView tipIv;
    private TextView partsPosition;
    private TextView partNumberTv;
    private ImageView ivCopy;
    private TextView nameTv;
    private TextView priceTv;
    private TextView quantityTv;
    private TextView typeTv;
    private TextView remarkTv;
    private TextView addTv;
    private RelativeLayout idStickynavlayoutTopview;
    private TabLayout titleTl;
    private RecyclerView detailRv;

    /**
     * The instance comes back unconfigured; callers set the part, brand and listeners before the
     * view is created.
     */
    public static PartDetailsFragment newInstance() {
        return new PartDetailsFragment();
    }

    private MaintenancePartViewModel mViewModel;
    private String mAuth;
    private String mBrand;
    private int mFrom;
    private String mTitle;
    /**
     * Its pid is read by every vehicle and base-info request, so it must be set before those run.
     */
    private PartsEntity.PartsBean mPart;
    /**
     * Package-private so VehicleListObserver can replace or extend its vehicleEntities in place.
     */
    PartDetailVO mPartDetailVO;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_part_details, container, false);
        mViewModel = ViewModelProviders.of(this).get(MaintenancePartViewModel.class);
        // The fragment is the lifecycle owner, so updates stop reaching this observer once the
        // fragment is destroyed.
        mViewModel.mPartVoData.observe(this, new Observer<PartDetailVO>() {
            @Override
            public void onChanged(@Nullable PartDetailVO data) {
                mPartDetailVO = data;
                List<String> headName = data.headName;
                // Clearing first means a repeated emission rebuilds the tabs instead of appending
                // a second set.
                titleTl.removeAllTabs();
                for (int i = 0; i < headName.size(); i++) {
                    TabLayout.Tab tab = titleTl.newTab().setText(headName.get(i));
                    titleTl.addTab(tab);
                    // A tap on a tab's own view sets mIsUserClick, so onScrolled leaves the tabs
                    // alone during the jump that follows; the next drag clears it.
                    getTabView(tab).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIsUserClick = true;
                        }
                    });
                }
                mAdapter.setData(mPartDetailVO);
                mAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.mSuppliersData.observe(this, new Observer<List<BrandScreenEntity.SuppliersBean>>() {
            @Override
            public void onChanged(@Nullable List<BrandScreenEntity.SuppliersBean> data) {
                // mScreenDialog is assigned later in this method, and this observer uses it only
                // when supplier data arrives.
                mScreenDialog.setScreenData(data);
            }
        });
        initView(view);
        mTitleColor = UiUtil.getColor(R.color.color_1890FF);
        // An empty filter and page 1 are the starting state for vehicle requests.
        mFilterBrands = "";
        mPage = 1;
        if (mPart != null) {
            updateBaseInfo(mPart);
        }
        mScreenDialog = new BrandScreenDialog();
        // Choosing a filter resets mPage to 1, so VehicleListObserver replaces the vehicle list
        // instead of appending to it.
        mScreenDialog.setOnSelectedScreenListener((filterBrands) -> {
            this.mFilterBrands = filterBrands;
            mPage = 1;
            mViewModel.requestMoreCar(mPart.pid, this.mFilterBrands, mPage, mBrand).observe(this, new VehicleListObserver(this));
        });
        return view;
    }

    /**
     * True from a tab view click until the user next drags the list; while set, onScrolled does
     * not change the selected tab.
     */
    private boolean mIsUserClick;

    // Set while onScrolled selects a tab, so onTabSelected leaves the list where it is.
    private boolean mIsScrollSelect;

    // The tab's view is not exposed by TabLayout.Tab, so it is read via reflection
    public View getTabView(TabLayout.Tab tab) {
        Class<?> tablayout = TabLayout.Tab.class;
        Field tabView = null;
        try {
            tabView = tablayout.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabView.setAccessible(true);

        View view = null;
        try {
            view = (View) tabView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return view;
    }

    private LinearLayoutManager mLayoutManager;
    /**
     * The current vehicle page, package-private because VehicleListObserver reads it and steps it
     * back after an empty page.
     */
    int mPage;

    PartDetailAdapter mAdapter;
    private int mTitleColor;

    private void initView(View view) {
        mStickyRoot = (StickyNavLayout) view.findViewById(R.id.sticky_root);
        // The listener is passed on only here, so setOnStopNestedScrollListener must be called
        // before the view is created.
        mStickyRoot.setOnStopNestedScrollListener(mStopListener);

        tipIv = (ImageView) view.findViewById(R.id.tip_iv);
        partsPosition = (TextView) view.findViewById(R.id.parts_position);
        partNumberTv = (TextView) view.findViewById(R.id.part_number_tv);
        ivCopy = (ImageView) view.findViewById(R.id.iv_copy);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        priceTv = (TextView) view.findViewById(R.id.price_tv);
        quantityTv = (TextView) view.findViewById(R.id.quantity_tv);
        typeTv = (TextView) view.findViewById(R.id.type_tv);
        remarkTv = (TextView) view.findViewById(R.id.remark_tv);
        addTv = (TextView) view.findViewById(R.id.add_tv);
        idStickynavlayoutTopview = (RelativeLayout) view.findViewById(R.id.id_stickynavlayout_topview);
        titleTl = (TabLayout) view.findViewById(R.id.id_stickynavlayout_indicator);
        detailRv = (RecyclerView) view.findViewById(R.id.detail_rv);

        ivCopy.setOnClickListener(this);
        addTv.setOnClickListener(this);
        idStickynavlayoutTopview.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(getContext());
        detailRv.setLayoutManager(mLayoutManager);

        mAdapter = new PartDetailAdapter();
        mAdapter.setOnPartClickListener(this);
        detailRv.setAdapter(mAdapter);

        titleTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mIsScrollSelect) {
                    return;
                }
                // Stopping an ongoing fling keeps it from carrying the list past the header it is
                // about to jump to.
                detailRv.stopScroll();
                // getList maps adapter positions to header names; the first entry whose name
                // equals the tab text is used, and offset 0 puts that header at the top.
                for (Map.Entry<Integer, String> entry : mAdapter.getList().entrySet()) {
                    if (!TextUtils.isEmpty(tab.getText()) && tab.getText().equals(entry.getValue())) {
                        mLayoutManager.scrollToPositionWithOffset(entry.getKey(), 0);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        detailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling settles with the last item visible; for example, with 20
                // items and last visible position 19, the next vehicle page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
                    if (mPartDetailVO != null && mPartDetailVO.headName != null && mPartDetailVO.headName.contains("适用车型")) {
                        // The returned LiveData is observed so the next page reaches the list.
                        mViewModel.requestMoreCar(mPart.pid, mFilterBrands, ++mPage, mBrand).observe(PartDetailsFragment.this, new VehicleListObserver(PartDetailsFragment.this));
                    }
                }

                // Any drag hands tab syncing back to onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mIsUserClick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mIsUserClick) {
                    return;
                }
                int pos = mLayoutManager.findFirstVisibleItemPosition();
                // The adapter turns the first visible position into the index of the header
                // section that contains it, which is also the tab index.
                int tabPos = mAdapter.getHeadNameIndex(pos);
                TabLayout.Tab tab = titleTl.getTabAt(tabPos);
                if (tab != null && !tab.isSelected()) {
                    // The flag is set only around select so the resulting onTabSelected returns
                    // without scrolling the list back.
                    mIsScrollSelect = true;
                    tab.select();
                    mIsScrollSelect = false;
                }
            }
        });
    }

    /**
     * Fills the header texts from the bean; the add button is disabled when mPart's label is one
     * of GlobalVar.sAccuratePartName.
     */
    private void updateBaseInfo(PartsEntity.PartsBean partsBean) {
        partsPosition.setText(getString(R.string.position, partsBean.itid));
        partNumberTv.setText(partsBean.pid);
        nameTv.setText(partsBean.label);
        priceTv.setText(partsBean.prices);
        quantityTv.setText(partsBean.quantity);
        typeTv.setText(partsBean.model);
        remarkTv.setText(partsBean.remark);
        boolean visible = true;
        for (String part : GlobalVar.sAccuratePartName) {
            if (TextUtils.equals(part, mPart.label)) {
                visible = false;
                break;
            }
        }
        addTv.setEnabled(visible);
    }

    private StickyNavLayout.OnStopNestedScrollListener mStopListener;

    public void setOnStopNestedScrollListener(StickyNavLayout.OnStopNestedScrollListener listener) {
        mStopListener = listener;
    }

    /**
     * The setters return this so calls can be chained after newInstance.
     */
    public PartDetailsFragment setAuth(String auth) {
        mAuth = auth;
        return this;
    }

    public PartDetailsFragment setBrand(String brand) {
        mBrand = brand;
        return this;
    }

    public PartDetailsFragment setFrom(int from) {
        mFrom = from;
        return this;
    }

    public PartDetailsFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public void setPartsBean(PartsEntity.PartsBean bean) {
        mPart = bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_copy:
                // Copies the part number as currently shown, trimmed, then confirms with a toast.
                CopyUtil.copyText(partNumberTv.getText().toString().trim());
                ToastUtil.showToast("复制成功");
                break;
            case R.id.add_tv:
                if (mPart != null) {
                    // The button is disabled only once a listener has received the label, which
                    // keeps the same part from being added again from here.
                    if (mListener != null) {
                        mListener.onAdd(mPart.label);
                        addTv.setEnabled(false);
                    }
                }
                break;
            // A tap on the top area is forwarded to the host as an expand request.
            case R.id.id_stickynavlayout_topview:
                if (mListener != null) {
                    mListener.onExpand();
                }
                break;
        }
    }

    public void expandHead() {
        // Does nothing until initView has assigned the sticky layout.
        if (mStickyRoot != null) {
            mStickyRoot.animateScroll(-1, mStickyRoot.computeDuration(0), false);
        }
    }

    private StickyNavLayout mStickyRoot;

    public void expandTip(boolean expand) {
        if (tipIv != null) {
            tipIv.setVisibility(expand ? View.VISIBLE : View.GONE);
        }

        // Collapsing loads the details once: after the first result sets mPartDetailVO, later
        // collapses do not repeat the request.
        if (!expand && mPartDetailVO == null) {
            mViewModel.requestBaseInfo(mPart.pid, mBrand);
        }
    }

    /**
     * Called by the adapter; opens the brand filter dialog as a child fragment tagged "car".
     */
    @Override
    public void onShowFilter() {
        mScreenDialog.show(getChildFragmentManager(), "car");
    }


    private BrandScreenDialog mScreenDialog;

    private String mFilterBrands;

    private onExpandListener mListener;

    public void setonExpandListener(onExpandListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host to expand the header area and to receive the label of a part being
     * added.
     */
    public interface onExpandListener {
        void onExpand();

        void onAdd(String title);
    }
}
