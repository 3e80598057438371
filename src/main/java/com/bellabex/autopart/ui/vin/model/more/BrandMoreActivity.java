/*
 * Shows a level-by-level picker for a brand's car series and models. initData reads the brand from
 * the launching intent, observes the view model's per-level SparseArray and requests level 0. A
 * tap on an item with children adds a breadcrumb and requests the next level. A tap on a final
 * item, or on skip, routes to the VIN query page and closes this screen. mIndex is the shared
 * cursor that the observer, the breadcrumb listener and the series listener all read or move, so
 * it must name a level before that level's request is made.
 */
package com.bellabex.autopart.ui.vin.model.more;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.ui.vin.model.BrandViewModel;
import com.bellabex.autopart.ui.vin.model.SeriesAdapter;

import java.util.List;

/**
 * 车系选择更多
 */
@Deprecated
public class BrandMoreActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_series)
    RecyclerView rvSeries;
    /**
     * Breadcrumb labels, one per level drilled into; after each tap their count equals mIndex.
     */
    private BrandTitleAdapter mTitleAdapter;
    private SeriesAdapter mAdapter;

    private BrandViewModel mViewModel;

    private String mBrandCode;
    private String mBrandName;
    private String mSeries;
    private String mMcid;
    private String mLogoImg;
    /**
     * Level now shown, used both as the SparseArray key the observer reads and as the level passed
     * to carModel.
     */
    private int mIndex;

    @Override
    protected void initView() {
        rvTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTitleAdapter = new BrandTitleAdapter();
        rvTitle.setAdapter(mTitleAdapter);

        rvSeries.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeriesAdapter();
        rvSeries.setAdapter(mAdapter);

        // Turned into the skip action handled in onViewClicked.
        right.setVisibility(View.VISIBLE);
        right.setText("跳过");

    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        // Any extra that is absent leaves its field null, since no default is given here.
        mBrandCode = getIntent().getStringExtra("brandCode");
        mBrandName = getIntent().getStringExtra("brandName");
        mSeries = getIntent().getStringExtra("series");
        mMcid = getIntent().getStringExtra("mcid");
        mLogoImg = getIntent().getStringExtra("img");

        Glide.with(this)
                .load(mLogoImg)
                .into(ivBrand);

        tvBrand.setText(mBrandName);


        // Registered before the first request so the level-0 result is observed; it reads mIndex
        // when data arrives, so whichever level mIndex names at that moment is the one drawn.
        mViewModel.mIndexModelData.observe(this, new Observer<SparseArray<List<BrandModelBean>>>() {
            @Override
            public void onChanged(SparseArray<List<BrandModelBean>> brandModelBeans) {
                hideLoading();
                if (brandModelBeans == null) {
                    return;
                }

                // SparseArray.get returns null for a level not loaded yet, and that null is handed
                // straight to setData.
                List<BrandModelBean> brandModelBeanList = brandModelBeans.get(mIndex);
                mAdapter.setData(brandModelBeanList);
                // The title is taken from the first item, so it is left as is when the list for
                // mIndex is missing or empty.
                if (brandModelBeanList != null && !brandModelBeanList.isEmpty()) {
                    title.setText(brandModelBeanList.get(0).title);
                }

            }
        });

        // Level 0 is the brand's top list, queried with the mcid from the intent.
        mIndex = 0;
        showLoading();
        mViewModel.carModel(mIndex, mBrandCode, mMcid);
    }

    @Override
    protected void initListener() {
        mTitleAdapter.setListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stepping back needs no request, as the level's list is read from data the view
                // model already holds. For example, with breadcrumbs [A, B] at level 2, tapping A
                // (position 0) leaves none and shows level 0.
                mIndex = position;
                List<BrandModelBean> brandModelBeans = mViewModel.mIndexModelData.getValue().get(position);
                mAdapter.setData(brandModelBeans);
            }
        });

        mAdapter.setOnItemClickListener(new SeriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BrandModelDataBean brandModelDataBean) {
                // has_child == 1 opens a further level; any other value is treated as a final
                // model.
                if (brandModelDataBean.has_child == 1) {
                    showLoading();
                    // The label and mcid skip will pass on become the tapped item's.
                    mBrandName = brandModelDataBean.fullname;
                    mMcid = brandModelDataBean.mcid;
                    mTitleAdapter.addData(brandModelDataBean.name + " > ");
                    // mIndex is incremented before the call, so the observer reads the new key
                    // when the result arrives; from level 1 this requests and then draws level 2.
                    mViewModel.carModel(++mIndex, mBrandCode, brandModelDataBean.mcid);
                } else {
                    // Final model: its own mcid and full name go to the query page, and finish
                    // takes this picker off the back stack.
                    ARouter.getInstance().build("/auto_part/vin/vin_query")
                            .withString("mcid", brandModelDataBean.mcid)
                            .withString("brandCode", mBrandCode)
                            .withString("modelName", brandModelDataBean.fullname)
                            .withString("series", mSeries)
                            .withString("logo", mLogoImg)
                            .withInt("modelSupport", 0)
                            .withInt("chassisSupport", 0)
                            .withInt("engineSupport", 0)
                            .navigation();
                    finish();
                }
            }
        });
    }

    /**
     * left closes without picking anything; right is the skip action.
     */
    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                return;
            case R.id.right:
                // Skip sends the last drilled mcid with the last drilled name.
                ARouter.getInstance().build("/auto_part/vin/vin_query")
                        .withString("mcid", mMcid)
                        .withString("brandCode", mBrandCode)
                        .withString("modelName", mBrandName)
                        .withString("series", mSeries)
                        .withString("logo", mLogoImg)
                        .withInt("modelSupport", 0)
                        .withInt("chassisSupport", 0)
                        .withInt("engineSupport", 0)
                        .navigation();
                finish();
                return;
            default:
                break;
        }
    }


    /**
     * Same layout as BrandMoreFragment, so both bind the same view ids.
     */
    @Override
    protected int findLayoutId() {
        return R.layout.activity_brand_more;
    }

}
