/*
 * Shows the detail parts for one maintenance part and lets the user add parts to a shared
 * selection. Callers launch it through startModelPartDetailActivity, whose extras initView reads
 * back before building the list from any pids passed in. initData observes
 * MaintenanceModelViewModel.mPartDetailData and requests the detail. When the response carries
 * xgdata the adapter is rebuilt, otherwise the response's data replaces the adapter's list. Added
 * labels go into GlobalVar.sAccuratePartName, whose size the count label shows on each resume and
 * after each add, and save opens the parts inquiry screen by route.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.maintenance.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.maintenance.MaintancePartDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件详情界面
 */

public class ModelPartDetailActivity extends BaseActivity implements ModelPartDetailAdapter.OnItemClickListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.part_count_tv)
    TextView partCountTv;

    private MaintenanceModelViewModel mViewModel;

    private ModelPartDetailAdapter mAdapter;

    private String mAuth;
    private String mBrand;
    private String mVin;
    private String mTitle;
    private String mStdid;
    private String mParam;
    private ArrayList<CarModelPartDetailEntity> mPids;

    /**
     * pids travels as a parcelable list extra. MaintenanceFragment passes null for it and an empty
     * param.
     */
    public static void startModelPartDetailActivity(Context context, String title, String vin, String brand, String auth,
                                                    String stdid, String param, ArrayList<CarModelPartDetailEntity> pids) {
        Intent intent = new Intent(context, ModelPartDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("vin", vin);
        intent.putExtra("brand", brand);
        intent.putExtra("auth", auth);
        intent.putExtra("stdid", stdid);
        intent.putExtra("param", param);
        intent.putExtra("pids", pids);
        context.startActivity(intent);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_model_part_detail;
    }

    @Override
    protected void initView() {
        title.setText("详情");
        mTitle = getIntent().getStringExtra("title");
        mAuth = getIntent().getStringExtra("auth");
        mBrand = getIntent().getStringExtra("brand");
        mVin = getIntent().getStringExtra("vin");
        mStdid = getIntent().getStringExtra("stdid");
        mParam = getIntent().getStringExtra("param");
        mPids = getIntent().getParcelableArrayListExtra("pids");

        partRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModelPartDetailAdapter(mPids);
        mAdapter.setOnItemClickListener(this);
        partRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here makes the count match GlobalVar.sAccuratePartName each time the screen
        // returns to the front, not only after adds made on this screen.
        showPartCount();
    }

    private void showPartCount() {
        partCountTv.setText("已选择" + GlobalVar.sAccuratePartName.size() + "种零件");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        mViewModel.mPartDetailData.observe(this, new Observer<MaintancePartDetailEntity>() {
            @Override
            public void onChanged(@Nullable MaintancePartDetailEntity entity) {
                // A non-empty xgdata takes the two-list path, and a null or empty one falls back
                // to data alone.
                if (entity.xgdata != null && !entity.xgdata.isEmpty()) {
                    onLoadPartDetail(entity.data, entity.xgdata);
                } else {
                    onLoadPartDetail(entity.data);
                }
            }
        });
        mViewModel.postCarModelPartDetail(mStdid, mVin, mAuth, mBrand, mParam);
    }

    private void onLoadPartDetail(List<CarModelPartDetailEntity> list) {
        // The empty view appears only when both the launch pids and the response list are empty.
        // For example, null pids and an empty response show the empty view, while null pids and a
        // three-item response show those three rows.
        int isPidsEmpty = mPids == null || mPids.isEmpty() ? 1 : 0;
        int isListEmpty = list == null || list.isEmpty() ? 1 : 0;
        if (isPidsEmpty == 1 && isListEmpty == 1) {
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(list);
        }
    }

    private void onLoadPartDetail(List<CarModelPartDetailEntity> data, List<CarModelPartDetailEntity> xgdata) {
        // A new adapter is built around data and attached in place of the one from initView, so
        // the click listener has to be set again on it.
        mAdapter = new ModelPartDetailAdapter(data);
        mAdapter.setOnItemClickListener(this);
        partRv.setAdapter(mAdapter);

        // The empty view shows only when both lists are empty. Otherwise the adapter's list is
        // then set to xgdata.
        int isDataEmpty = data == null || data.isEmpty() ? 1 : 0;
        int isXgdataEmpty = xgdata == null || xgdata.isEmpty() ? 1 : 0;
        if (isDataEmpty == 1 && isXgdataEmpty == 1) {
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(xgdata);
        }
    }

    @OnClick({R.id.left, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.save_tv:
                // Opens the parts inquiry route with type 1 and precise_query 1. The selected
                // labels are not passed as extras and stay in GlobalVar.sAccuratePartName.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                        .withInt("type", 1)
                        .withInt("precise_query",1)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, CarModelPartDetailEntity entity) {
        // The search uses the tapped entity's own pid, auth, label and brandCode, but this
        // screen's vin.
        SearchResultActivity.start(this, entity.pid, entity.auth, entity.label, mVin, entity.brandCode);
    }

    @Override
    public void onAddClick(int position, CarModelPartDetailEntity entity) {
        // The count is refreshed at once, since onResume does not run again while this screen
        // stays in front.
        GlobalVar.sAccuratePartName.add(entity.label);
        showPartCount();
    }
}
