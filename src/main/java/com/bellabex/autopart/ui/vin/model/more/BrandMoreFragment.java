/*
 * Runs the same level-by-level series picker as BrandMoreActivity inside a fragment, but reports
 * results to an OnPickSeriesListener instead of routing and finishing. It is built through
 * newInstance, whose Bundle keys initData reads back. The view model's per-level SparseArray,
 * keyed by mIndex, supplies each level, and the breadcrumbs let the user step back. A tap on a
 * final item or on skip calls onGoInquiry and a tap on the header title calls onGoBack; none of
 * these does anything until setOnPickSeriesListener has been called.
 */
package com.bellabex.autopart.ui.vin.model.more;

import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.ui.vin.model.BrandViewModel;
import com.bellabex.autopart.ui.vin.model.SeriesAdapter;
import com.bellabex.autopart.ui.vin.model.dialog.OnPickSeriesListener;

import java.util.List;

/**
 * 车系选择更多  弹窗
 */
public class BrandMoreFragment extends BaseFragment {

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
     * Its label count equals mIndex after each drill-down or breadcrumb tap.
     */
    private BrandTitleAdapter mTitleAdapter;//标题
    private SeriesAdapter mAdapter;//车系列表
    private BrandViewModel mViewModel;
    /**
     * Receives the pick or back result; while it is null, taps that would end the flow are
     * ignored.
     */
    private OnPickSeriesListener mListener;

    private String mBrandCode;
    private String mBrandName;
    private String mSeries;
    private String mMcid;
    private String mLogoImg;
    /**
     * Level now shown and the SparseArray key the observer reads; drilling moves it forward and a
     * breadcrumb tap moves it back.
     */
    private int mIndex;

    /**
     * The logo is stored under the key img, which initData reads back into mLogoImg.
     */
    public static BrandMoreFragment newInstance(String brandCode, String brandName, String series, String mcid, String logo) {
        BrandMoreFragment fragment = new BrandMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandCode", brandCode);
        bundle.putString("brandName", brandName);
        bundle.putString("series", series);
        bundle.putString("mcid", mcid);
        bundle.putString("img", logo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnPickSeriesListener(OnPickSeriesListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initView() {
        rvTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTitleAdapter = new BrandTitleAdapter();
        rvTitle.setAdapter(mTitleAdapter);

        rvSeries.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SeriesAdapter();
        rvSeries.setAdapter(mAdapter);

        right.setVisibility(View.VISIBLE);
        right.setText("跳过");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        // With no arguments these fields stay null; with arguments, a missing key becomes an empty
        // string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBrandCode = bundle.getString("brandCode", "");
            mBrandName = bundle.getString("brandName", "");
            mSeries = bundle.getString("series", "");
            mMcid = bundle.getString("mcid", "");
            mLogoImg = bundle.getString("img", "");
        }

        Glide.with(this)
                .load(mLogoImg)
                .into(ivBrand);
        tvBrand.setText(mBrandName);

        // Redraws the list for the current mIndex; does nothing if that level's list is missing or
        // empty.
        mViewModel.mIndexModelData.observe(this, new Observer<SparseArray<List<BrandModelBean>>>() {
            @Override
            public void onChanged(SparseArray<List<BrandModelBean>> brandModelBeans) {
                // Runs on every delivery, null ones included, so the spinner from each showLoading
                // call is cleared whenever a result is posted.
                hideLoading();
                if (brandModelBeans == null) {
                    return;
                }

                List<BrandModelBean> brandModelBeanList = brandModelBeans.get(mIndex);
                if (brandModelBeanList == null || brandModelBeanList.isEmpty()) {
                    return;
                }
                mAdapter.setData(brandModelBeanList);
                title.setText(brandModelBeanList.get(0).title);

            }
        });

        // Start at the top level with the mcid given to newInstance.
        mIndex = 0;
        showLoading();
        mViewModel.carModel(mIndex, mBrandCode, mMcid);
    }

    @Override
    protected void initListener() {
        mTitleAdapter.setListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Shows a level that is already loaded without a request; the title adapter has
                // already trimmed the breadcrumbs to those before position, so their count again
                // equals mIndex.
                mIndex = position;
                List<BrandModelBean> brandModelBeans = mViewModel.mIndexModelData.getValue().get(position);
                mAdapter.setData(brandModelBeans);
            }
        });

        mAdapter.setOnItemClickListener(new SeriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BrandModelDataBean brandModelDataBean) {
                // has_child == 1 drills further; mBrandName and mMcid follow the last parent
                // tapped so skip can report it.
                if (brandModelDataBean.has_child == 1) {
                    showLoading();
                    mBrandName = brandModelDataBean.fullname;
                    mMcid = brandModelDataBean.mcid;
                    mTitleAdapter.addData(brandModelDataBean.name + " > ");
                    // Pre-increment, so mIndex already names the new level when its data arrives;
                    // from level 0 this requests key 1 and the observer then draws key 1.
                    mViewModel.carModel(++mIndex, mBrandCode, brandModelDataBean.mcid);
                } else {
                    // The fragment does not close itself; what happens next is up to the listener.
                    if (mListener != null) {
                        mListener.onGoInquiry(brandModelDataBean.mcid, mBrandCode, brandModelDataBean.fullname,
                                mSeries, mLogoImg, 0, 0, 0);
                    }
                }
            }
        });
    }


    /**
     * Reuses the activity's layout, so both bind the same ids.
     */
    @Override
    protected int findLayoutId() {
        return R.layout.activity_brand_more;
    }


    /**
     * Here the header title is the back control, since no left button is bound.
     */
    @OnClick({R.id.title, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                if (mListener != null) {
                    mListener.onGoBack();
                }
                return;
            case R.id.right:
                if (mListener != null) {
                    // Skip reports the last drilled mcid with the last drilled name.
                    mListener.onGoInquiry(mMcid, mBrandCode, mBrandName, mSeries, mLogoImg, 0, 0, 0);
                }
                return;
            default:
                break;
        }
    }
}
