/*
 * Lets the user pick a brand in an embedded BrandFragment, then shows that brand's models in a
 * drawer and hands the chosen model on to an OnBrandSelectedListener. Picking a brand opens the
 * drawer, shows a loading state and asks BrandViewModel for the models. The observer on
 * mBrandModelData then hides the loading state and fills SeriesAdapter. A model row with child
 * models yields a BrandMoreFragment for the listener, while the jump button sends the first model
 * of the first section straight to onDirectGo. initView must run before initListener, which uses
 * the child fragment and adapter that initView sets up.
 */
package com.bellabex.autopart.ui.vin.model.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.model.bean.SearchVinEntity;
import com.bellabex.autopart.ui.vin.model.BrandFragment;
import com.bellabex.autopart.ui.vin.model.BrandViewModel;
import com.bellabex.autopart.ui.vin.model.SeriesAdapter;
import com.bellabex.autopart.ui.vin.model.more.BrandMoreFragment;

import java.util.ArrayList;
import java.util.List;

public class BrandHomeFragment extends BaseFragment implements
        BrandFragment.BrandListener {

    public static BrandHomeFragment newInstance() {
        return new BrandHomeFragment();
    }

    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rv_series)
    RecyclerView rvSeries;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private SeriesAdapter mAdapter;

    BrandFragment BrandFragment;
    private BrandViewModel mViewModel;
    private String mLogoImg;


    @Override
    protected int findLayoutId() {
        return R.layout.activity_brand;
    }

    private OnBrandSelectedListener mListener;
    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initView() {
        // The drawer cannot be swiped open by the user; it is opened from code in onPickBrand.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvSeries.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SeriesAdapter();
        rvSeries.setAdapter(mAdapter);
        BrandFragment = (BrandFragment) getChildFragmentManager().findFragmentById(R.id.brand);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        // A null value means the request failed; the list already shown is kept.
        mViewModel.mBrandModelData.observe(this, array -> {
            hideLoading();
            if (array == null) return;
            mAdapter.setData(array);
        });
    }

    @Override
    protected void initListener() {
        BrandFragment.setBrandListener(this);

        mAdapter.setOnItemClickListener(new SeriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, BrandModelDataBean data) {
                // The series is sent on as a JSON array holding one SeriesBean, built from the
                // clicked model's series id and name.
                List<SearchVinEntity.SeriesBean> list = new ArrayList<>();
                list.add(new SearchVinEntity.SeriesBean(data.series_id, data.name));
                String gson = new Gson().toJson(list);

                if (data.has_child == 1) { //有子车型
                    if (mListener != null) {
                        mListener.onBrandSelected(BrandMoreFragment.newInstance(data.brandCode, data.name, gson, data.mcid, mLogoImg));
                    }
                    return;
                }
            }
        });
    }

    @Override
    public void onPickBrand(String brandCode, String brandName, String logoImg) {
        // The logo is kept so it can be passed on with whichever model is chosen later.
        mLogoImg = logoImg;
        tvBrand.setText(brandName);
        Glide.with(this).load(logoImg).into(ivBrand);
        drawerLayout.openDrawer(Gravity.END);
        showLoading();
        // Index -1 is not 0, so this result is added to mIndexModelData only when a map already
        // exists; this screen reads mBrandModelData alone.
        mViewModel.carModel(-1, brandCode, "");
    }

    @OnClick({R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_jump:
                if (mListener == null) return;
                List<BrandModelBean> value = mViewModel.mBrandModelData.getValue();
                // Each level is checked so that an empty or failed result does nothing instead of
                // throwing.
                if (value != null && !value.isEmpty() && value.get(0).data != null && !value.get(0).data.isEmpty()) {
                    BrandModelDataBean dataBean = value.get(0).data.get(0);
                    List<SearchVinEntity.SeriesBean> list = new ArrayList<>();
                    list.add(new SearchVinEntity.SeriesBean(dataBean.series_id, dataBean.name));
                    String gson = new Gson().toJson(list);
                    // The three trailing ints are passed as 0 for this direct jump.
                    mListener.onDirectGo(dataBean.mcid, dataBean.brandCode, dataBean.name, gson, mLogoImg, 0, 0, 0);
                }
                break;
            default:
                break;
        }
    }
}
