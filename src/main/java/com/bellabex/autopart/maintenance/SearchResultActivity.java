/*
 * Shows the part groups found for one search and the parts of the chosen group. start() puts the
 * search values into intent extras, and initData reads them back, hands them to the fragment and
 * asks the view model to search, using the filter saved in preferences. Each search result fills
 * the drawer list and picks one group. requestGroup then loads that group's anchor data and parts
 * into the fragment. A drawer tap leads to requestGroup directly, and a filter toggle reaches it
 * again through a new search.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.maintenance.PartsEntity;
import com.bellabex.autopart.model.bean.maintenance.SubImgEntity;
import com.bellabex.autopart.model.bean.maintenance.VinSearchPartsEntity;
import com.bellabex.autopart.ui.listener.SimpleOnItemClickListener;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

/**
 * 搜索结果页
 */

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    private MaintenancePartViewModel mViewModel;
    private PartGroupFragment mGroupFragment;
    private RecyclerView mGroupRv;
    private String mVin;
    private String mPname;
    private String mAuth;
    private String mPid;
    /**
     * Pid of the group last passed to requestGroup; the parts observer compares each row against
     * it.
     */
    private String mSelectedPid;
    private String mBrand;
    private PartGroupAdapter mGroupAdapter;
    private DrawerLayout mDrawerLayout;
    /**
     * Drawer position last tapped, starting at 0, so a fresh search result reselects the same
     * group while it still exists.
     */
    private int mPartGroupPosition;

    /**
     * These keys must match those read in initData; the server argument travels under the key
     * auth.
     */
    public static void start(Context context, String pid, String server, String pname, String vins,
                             String base_brandCode) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra("pid", pid);
        starter.putExtra("auth", server);
        starter.putExtra("pname", pname);
        starter.putExtra("vins", vins);
        starter.putExtra("brand", base_brandCode);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.right).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("零部件查询");
        mDrawerLayout = findViewById(R.id.drawer_dl);
        mGroupRv = findViewById(R.id.group_rv);
        mGroupRv.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdapter = new PartGroupAdapter();
        mGroupAdapter.setOnItemClick(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mPartGroupPosition = position;
                VinSearchPartsEntity.PartsBean dataBean = (VinSearchPartsEntity.PartsBean) mGroupAdapter.getData().get(position);
                requestGroup(dataBean);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        mGroupRv.setAdapter(mGroupAdapter);
        // The fragment comes from the layout, and initData calls it, so initView must run before
        // initData.
        mGroupFragment = (PartGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group);
    }

    @Override
    protected void initData() {
        mPid = getIntent().getStringExtra("pid");
        mAuth = getIntent().getStringExtra("auth");
        mPname = getIntent().getStringExtra("pname");
        mVin = getIntent().getStringExtra("vins");
        mBrand = getIntent().getStringExtra("brand");
        mViewModel = ViewModelProviders.of(this).get(MaintenancePartViewModel.class);
        mViewModel.mSearchPartData.observe(this, new Observer<ArrayList<VinSearchPartsEntity.PartsBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<VinSearchPartsEntity.PartsBean> partsBeans) {
                // A null or empty result only shows a toast; the drawer list and fragment keep
                // what they showed before.
                if (partsBeans == null || partsBeans.isEmpty()) {
                    ToastUtil.showToast("抱歉，没有找到相关信息");
                    return;
                }

                mGroupAdapter.setData(partsBeans);
                if (!partsBeans.isEmpty()) {
                    // Falls back to the first group when the saved position is out of range: with
                    // position 3 and a new result of two groups, 3 < 2 fails and index 0 is used.
                    VinSearchPartsEntity.PartsBean bean = partsBeans.get(mPartGroupPosition < partsBeans.size() ? mPartGroupPosition : 0);
                    mGroupFragment.setPartsBean(partsBeans.size(), bean);
                    requestGroup(bean);
                }
                // With a single group there is nothing to choose, so the drawer opens only for two
                // or more.
                if (partsBeans.size() > 1) {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        mGroupFragment.setData(mPid, mPname, mVin, mBrand, mAuth);
        mGroupFragment.setOnFragmentInteractionListener(new PartGroupFragment.OnFragmentClickListener() {
            @Override
            public void onfilter(boolean b) {
                // Re-runs the search with the filter as 1 or 0; the observer above then picks the
                // group and calls requestGroup again.
                mViewModel.searchParts(mBrand, b ? 1 : 0, mAuth, mVin, mPid);
            }
        });
        int filter = SPUtil.getInt("filter");
        mViewModel.searchParts(mBrand, filter, mAuth, mVin, mPid);
    }

    /**
     * Records the group's pid before loading, because the parts observer reads mSelectedPid. The
     * anchor request uses the group's brand code, while the parts request uses the activity's mVin
     * and mBrand with the group's auth.
     */
    private void requestGroup(VinSearchPartsEntity.PartsBean bean) {
        mGroupFragment.setAuth(bean.auth);
        mSelectedPid = bean.pid;
        String brandCode = bean.base_brandCode;
        String auth = bean.auth;
        mViewModel.loadPartAnchor(brandCode, auth).observe(this, new Observer<SubImgEntity>() {
            @Override
            public void onChanged(@Nullable SubImgEntity subImgEntity) {
                mGroupFragment.setAnchor(subImgEntity);
            }
        });
        int filter = SPUtil.getInt("filter");
        mViewModel.loadParts(mVin, mBrand, filter, auth).observe(this, new Observer<PartsEntity>() {
            @Override
            public void onChanged(@Nullable PartsEntity partsEntity) {
                // Sets isSelected on each row whose pid or real_pid equals mSelectedPid and clears
                // it on the rest. index ends on the last match, or stays 0 when none matches: with
                // rows A, B, C where only B's real_pid matches, index is 1.
                int index = 0;
                for (int i = 0, size = partsEntity.data.size(); i < size; i++) {
                    PartsEntity.PartsBean partsBean = partsEntity.data.get(i);
                    boolean selected = TextUtils.equals(mSelectedPid, partsBean.pid)
                            || TextUtils.equals(mSelectedPid, partsBean.real_pid);
                    partsBean.isSelected = selected;
                    if (selected) {
                        index = i;
                    }
                }
                mGroupFragment.setParts(partsEntity, index);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the left button is handled; the right one is registered in initView but does
        // nothing here.
        if (v.getId() == R.id.left) {
            finish();
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_search_result;
    }
}
