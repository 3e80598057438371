/*
 * Shows the results of one part search. The pid, mcid, pname, VIN and brand code come from the
 * launching Intent, and MaintenancePartViewModel is asked for the matching part groups, which are
 * listed in a left drawer. For the chosen group, the diagram anchors and the part list are loaded
 * into the embedded PartGroupFragment. initData relies on the views and mGroupFragment that
 * initView finds. The selected-part badge reads the shared GlobalVar.sAccuratePart list; it is
 * refreshed on resume, after an add animation and after a deletion in the selection dialog.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.SimpleOnItemClickListener;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.model.bean.SubImgEntity;
import com.bellabex.autopart.model.bean.VinSearchPartsEntity;
import com.bellabex.autopart.ui.dialog.SelectedPartDialogFragment;
import com.bellabex.autopart.util.AnimManager;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

/**
 * 智能结构件 -- 结果页
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    private DrawerLayout mDrawerLayout;
    private RecyclerView mGroupRv;
    private PartGroupAdapter mGroupAdapter;
    private PartGroupFragment mGroupFragment;
    private String mPid;
    private String mMcid;
    private String mPname;
    private String mVin;
    private String mBrandCode;
    private MaintenancePartViewModel mViewModel;
    TextView partCountTv;
    ImageView peijianIv;
    TextView peijianNumTv;
    /**
     * Pid of the group last passed to requestGroup; it picks the default row when that group's
     * part list arrives.
     */
    private String mSelectedPid;
    View peijianLl;
    /**
     * Drawer index last tapped; reused when search results reload so the same group stays chosen
     * if it still exists.
     */
    private int mPartGroupPosition;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.right).setOnClickListener(this);

        TextView tv = findViewById(R.id.title);
        mDrawerLayout = findViewById(R.id.drawer_dl);
        mGroupRv = findViewById(R.id.group_rv);
        mGroupRv.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdapter = new PartGroupAdapter();
        mGroupAdapter.setOnItemClick(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Record the index before loading so a later filter re-search keeps this group
                // selected.
                mPartGroupPosition = position;
                VinSearchPartsEntity.PartsBean partsBean = mGroupAdapter.getData().get(position);
                requestGroup(partsBean);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        mGroupRv.setAdapter(mGroupAdapter);

        // The fragment is declared in the layout, so it is found by id rather than created here.
        mGroupFragment = (PartGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group);

        partCountTv = findViewById(R.id.part_count_tv);
        peijianIv = findViewById(R.id.peijian_iv);
        peijianNumTv = findViewById(R.id.peijian_num_tv);
        peijianLl = findViewById(R.id.peijian_ll);
        peijianLl.setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);


        // Keys must match those written in start(); note the VIN travels under "vins".
        mPid = getIntent().getStringExtra("pid");
        mMcid = getIntent().getStringExtra("mcid");
        mPname = getIntent().getStringExtra("pname");
        mVin = getIntent().getStringExtra("vins");
        mBrandCode = getIntent().getStringExtra("brandCode");

        tv.setText(mPname);
    }

    public static void start(Context context, String id, String mcid, String pname, String vin, String brandCode) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("pid", id);
        intent.putExtra("mcid", mcid);
        intent.putExtra("pname", pname);
        intent.putExtra("vins", vin);
        intent.putExtra("brandCode", brandCode);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MaintenancePartViewModel.class);
        // Fires for the first search and again for each filter change from the fragment.
        mViewModel.mSearchPartData.observe(this, new Observer<ArrayList<VinSearchPartsEntity.PartsBean>>() {
            @Override
            public void onChanged(ArrayList<VinSearchPartsEntity.PartsBean> list) {
                hideLoading();
                // On a null or empty result only a toast is shown and the adapter and fragment
                // keep their old content.
                if (list == null || list.isEmpty()) {
                    ToastUtil.showToast("抱歉，没有找到相关信息");
                    return;
                }
                mGroupAdapter.setData(list);
                if (!list.isEmpty()) {
                    // Example: if index 3 was tapped and the new list has 2 groups, index 0 is
                    // used instead.
                    VinSearchPartsEntity.PartsBean partsBean = list.get(mPartGroupPosition < list.size() ? mPartGroupPosition : 0);
                    // mPid is replaced by the chosen group's pid, so later onfilter searches use
                    // that group.
                    mPid = partsBean.pid;
                    mGroupFragment.setPartsBean(list.size(), partsBean);
                    requestGroup(partsBean);
                }
                // The drawer opens by itself only when there is more than one group to choose
                // from.
                if (list.size() > 1) {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        mGroupFragment.setData(mPid, mPname, mVin, mBrandCode, mMcid);
        mGroupFragment.setOnFragmentInteractionListener(new PartGroupFragment.OnFragmentClickListener() {
            @Override
            public void onfilter(boolean isALl) {
                // The fragment's show-all toggle maps to filter 1, otherwise 0, and reruns the
                // search with the current mPid.
                mViewModel.searchParts(mBrandCode, isALl ? 1 : 0, mMcid, mVin, mPid);
            }

            @Override
            public void onAdd(View startView) {
                // Flies an icon from the tapped view to the cart icon, then refreshes the count
                // badge.
                new AnimManager.Builder()
                        .with(SearchResultActivity.this)
                        .startView(startView)
                        .endView(peijianIv)
                        .imageUrl(R.drawable.img_tianjia)
                        .build()
                        .startAnim();
                showPartCount();
            }
        });

        // The saved "filter" preference sets the first search; the loading shown here is hidden in
        // the result observer.
        int filter = SPUtil.getInt("filter");
        showLoading();
        mViewModel.searchParts(mBrandCode, filter, mMcid, mVin, mPid);
    }

    //更新已选零件数量显示
    private void showPartCount() {
        // With a count of 0 the panel cannot be clicked and the badge is INVISIBLE, so it still
        // keeps its layout space.
        int count = GlobalVar.sAccuratePart.size();
        peijianLl.setEnabled(count > 0);
        peijianIv.setSelected(count > 0);
        peijianNumTv.setText(String.valueOf(count));
        peijianNumTv.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        partCountTv.setText("已选零件" + count);
    }

    private void requestGroup(VinSearchPartsEntity.PartsBean partsBean) {
        // Both requests below start at once. Loading is hidden only when the anchor result
        // arrives, not when the part list does.
        mGroupFragment.setAuth(mMcid);
        mSelectedPid = partsBean.pid;

        showLoading();
        // Anchors are fetched by the group's mid and handed to the fragment for the diagram.
        mViewModel.loadPartAnchor(mBrandCode, mMcid, partsBean.mid)
                .observe(this, new Observer<SubImgEntity>() {
                    @Override
                    public void onChanged(SubImgEntity subImgEntity) {
                        hideLoading();
                        mGroupFragment.setAnchor(subImgEntity);
                    }
                });

        int filter = SPUtil.getInt("filter");
        // The part list is keyed by the group's mid, num and subgroup plus the saved filter
        // preference.
        mViewModel.loadParts(mVin, mBrandCode, filter, mMcid, partsBean.mid, partsBean.num, partsBean.subgroup)
                .observe(this, new Observer<PartsEntity>() {
                    @Override
                    public void onChanged(PartsEntity data) {
                        // Rows whose pid or real_pid equals mSelectedPid are marked selected. The
                        // last match sets defPosition, which stays 0 when none match. Example: a
                        // match only at row 2 gives defPosition 2, with only that row selected.
                        int defPosition = 0;
                        for (int i = 0, size = data.data.size(); i < size; i++) {
                            PartsEntity.PartsBean bean = data.data.get(i);
                            boolean isDefault = TextUtils.equals(mSelectedPid, bean.pid) ||
                                    TextUtils.equals(mSelectedPid, bean.real_pid);
                            bean.isSelected = isDefault;
                            if (isDefault) {
                                defPosition = i;
                            }
                        }
                        mGroupFragment.setParts(data, defPosition);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is read from the shared list, so it is refreshed whenever the screen returns.
        showPartCount();
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.peijian_ll:
                // The listener is attached right after show(). Taps on dialog items are ignored;
                // deleting refreshes the badge.
                SelectedPartDialogFragment dialogFragment = SelectedPartDialogFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), "part");
                dialogFragment.setListener(new SelectedPartDialogFragment.OnListener() {
                    @Override
                    public void onItemClick(int index, CarModelPartDetailEntity itemBean) {
                    }

                    @Override
                    public void onDelete() {
                        showPartCount();
                    }
                });
                break;
            case R.id.save_tv:
                // Opens the parts inquiry screen through ARouter with global_part set to 1.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                        .withInt("global_part", 1)
                        .navigation();
                break;
        }
    }


    /**
     * Lets other code such as the fragment reopen the group drawer; START resolves to the left
     * side in left-to-right layouts.
     */
    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }
}
