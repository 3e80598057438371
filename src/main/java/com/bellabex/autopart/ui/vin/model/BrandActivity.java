/*
 * Lets the user pick a brand in the embedded BrandFragment, then shows that brand's car series in
 * the end drawer and routes onward from a tapped series. The fragment calls onPickBrand, which
 * stores the logo, fills the drawer header, opens the drawer and asks BrandViewModel.carModel for
 * series. The LiveData observer set up in initData feeds the result into SeriesAdapter. A series
 * with children opens the further-selection screen, and any other series opens the VIN query
 * screen and closes this activity. initListener needs initView to have run first, because it sets
 * a listener on the adapter created there.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.model.bean.SearchVinEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BrandActivity extends BaseActivity implements BrandFragment.BrandListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rv_series)
    RecyclerView rvSeries;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private SeriesAdapter mAdapter;
    private BrandViewModel mViewModel;
    private String mLogoImg;

    BrandFragment BrandFragment;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        title.setText("选择车型");
        // Locked closed so the user cannot swipe the drawer open; openDrawer in onPickBrand still
        // opens it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvSeries.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeriesAdapter();
        rvSeries.setAdapter(mAdapter);
        // Finds the fragment declared in the layout under R.id.brand; the fragment reaches this
        // activity through its own onAttach, since the activity implements BrandListener.
        BrandFragment = (BrandFragment) getSupportFragmentManager().findFragmentById(R.id.brand);
    }

    @Override
    protected void initData() {
        // The ViewModel is scoped to this activity, so it is a different instance from the one the
        // fragment gets with ViewModelProviders.of(this) on itself.
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        mViewModel.mBrandModelData.observe(this, new Observer<List<BrandModelBean>>() {
            @Override
            public void onChanged(List<BrandModelBean> list) {
                // The loader is hidden before the null check, so a null result still clears the
                // loading state and leaves the previous series list showing.
                hideLoading();
                if (list == null) return;
                mAdapter.setData(list);
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new SeriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BrandModelDataBean bean) {
                List<SearchVinEntity.SeriesBean> series = new ArrayList<>();
                // Both destinations get the chosen series as a JSON array holding one SeriesBean.
                series.add(new SearchVinEntity.SeriesBean(bean.series_id, bean.name));
                String seriesStr = new Gson().toJson(series);
                // With has_child equal to 1 the further-selection route opens and this activity
                // stays on the back stack; every other value goes to the query screen.
                if (bean.has_child == 1) {
                    ARouter.getInstance()
                            .build("/auto_part/vin/vin_Brand_more")
                            .withString("brandCode", bean.brandCode)
                            .withString("brandName", bean.name)
                            .withString("series",seriesStr)
                            .withString("mcid", bean.mcid)
                            .withString("img", mLogoImg)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/auto_part/vin/vin_query")
                            .withString("mcid", bean.mcid)
                            .withString("brandCode", bean.brandCode)
                            .withString("modelName", bean.fullname)
                            .withString("series",seriesStr)
                            .withString("logo", mLogoImg)
                            .withInt("modelSupport", 0)
                            .withInt("chassisSupport", 0)
                            .withInt("engineSupport", 0)
                            .navigation();
                    // Only this branch finishes, so going back from the query screen skips this
                    // picker.
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left) {
            finish();
        }
    }

    @Override
    public void onPickBrand(String brandCode, String brandName, String logoImg) {
        // Stored so a later series click can forward the same logo to the next screen.
        mLogoImg = logoImg;
        tvBrand.setText(brandName);
        Glide.with(this).load(logoImg).into(ivBrand);
        drawerLayout.openDrawer(Gravity.END);
        showLoading();
        // The series arrive through the mBrandModelData observer, which also hides the loading
        // indicator shown on the line before.
        mViewModel.carModel(-1,brandCode,"");
    }
}
