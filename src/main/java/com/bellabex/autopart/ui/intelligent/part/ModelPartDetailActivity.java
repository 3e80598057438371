/*
 * Shows the parts for one car-model part entry and lets the user add parts to a selection that is
 * held in a shared static list. The caller passes vehicle and query values as intent extras
 * through startModelPartDetailActivity. initView reads them back under the same keys and fills the
 * list with the passed pids as header rows. initData then asks MaintenanceModelViewModel for the
 * detail and observes the result to refresh the list. Adding a part appends it to
 * GlobalVar.sAccuratePart, plays an animation towards the basket icon and updates the counter,
 * which is also refreshed on every resume and after deletions in the selection dialog.
 */
package com.bellabex.autopart.ui.intelligent.part;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.MaintancePartDetailEntity;
import com.bellabex.autopart.ui.dialog.SelectedPartDialogFragment;
import com.bellabex.autopart.ui.intelligent.MaintenanceModelViewModel;
import com.bellabex.autopart.util.AnimManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型配件 - 进入详情页面
 */
public class ModelPartDetailActivity extends BaseActivity implements ModelPartDetailAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.part_count_tv)
    TextView partCountTv;
    @BindView(R.id.peijian_iv)
    ImageView peijianIv;
    @BindView(R.id.peijian_num_tv)
    TextView peijianNumTv;
    /**
     * Tap target that opens the selection dialog; showPartCount enables it only while at least one
     * part is selected.
     */
    @BindView(R.id.peijian_ll)
    View peijianLl;

    private String mAuth;
    private String mBrandCode;
    private String mVin;
    private String mStdid;
    private String mParam;
    /**
     * Parts handed in by the caller; they are the adapter's header rows until a response with
     * non-empty xgdata replaces the adapter.
     */
    private ArrayList<CarModelPartDetailEntity> mPids;
    private String mStdLabelId;
    private String mPosition;

    private MaintenanceModelViewModel mViewModel;
    private ModelPartDetailAdapter mAdapter;

    /**
     * The extra keys written here must match the ones initView reads, and pids travels as a
     * parcelable list.
     */
    public static void startModelPartDetailActivity(Context context,String vin,String branCode,
                                                    String auth,String stdId,String param,
                                                    ArrayList<CarModelPartDetailEntity> pids,String stdLabelId,String position){
        Intent intent = new Intent(context, ModelPartDetailActivity.class);
        intent.putExtra("vin",vin);
        intent.putExtra("brandCode",branCode);
        intent.putExtra("auth",auth);
        intent.putExtra("stdid",stdId);
        intent.putExtra("param",param);
        intent.putExtra("pids",pids);
        intent.putExtra("std_label_id",stdLabelId);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }


    @Override
    protected int findLayoutId() {
        return R.layout.activity_model_part_detail;
    }

    @Override
    protected void initView() {
        title.setText("详情");

        Intent intent = getIntent();
        mAuth = intent.getStringExtra("auth");
        mBrandCode = intent.getStringExtra("brandCode");
        mVin = intent.getStringExtra("vin");
        mStdid = intent.getStringExtra("stdid");
        mParam = intent.getStringExtra("param");
        mPids = intent.getParcelableArrayListExtra("pids");
        mStdLabelId = intent.getStringExtra("std_label_id");
        mPosition = intent.getStringExtra("position");

        partRv.setLayoutManager(new LinearLayoutManager(this));
        // The passed pids form the header section; the body stays empty until the view model
        // delivers data.
        mAdapter=new ModelPartDetailAdapter(mPids);
        mAdapter.setOnItemClickListener(this);
        partRv.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        // Runs each time the view model posts a detail. With a non-empty xgdata, the response's
        // data becomes the header and xgdata the body; otherwise data alone fills the body under
        // the existing pids header.
        mViewModel.mPartDetailData.observe(this, new Observer<MaintancePartDetailEntity>() {
            @Override
            public void onChanged(MaintancePartDetailEntity partDetailEntity) {
                if(partDetailEntity.xgdata!=null && !partDetailEntity.xgdata.isEmpty()) {
                    onLoadPartDetail((List)partDetailEntity.data,partDetailEntity.xgdata);
                } else {
                    onLoadPartDetail((List)partDetailEntity.data);
                }
            }
        });
        // Sends the values read from the intent, which are set only in initView, so they are all
        // null unless initView has already run.
        mViewModel.postCarModelPartDetail(mStdid,mVin,mAuth,mBrandCode,mParam,mStdLabelId,mPosition);
    }

    /**
     * Shows the empty placeholder only when both the passed pids and the response list are null or
     * empty; otherwise the response list becomes the body below the pids header. Example: no pids
     * and an empty list shows the placeholder, while two pids and an empty list keep the two
     * header rows visible.
     */
    private void onLoadPartDetail(List<CarModelPartDetailEntity> partEntities) {
        boolean emptyPids= mPids==null||mPids.isEmpty();
        boolean empty=partEntities==null||partEntities.isEmpty();
        if(emptyPids &&empty){
            emptyLl.setVisibility(View.VISIBLE);
        }else {
            mAdapter.setData(partEntities);
        }
    }

    //拼接车型数据，显示在滚动的头部
    private void onLoadPartDetail(List<CarModelPartDetailEntity> partHeadEntities, List<CarModelPartDetailEntity> partEntities) {
        // A new adapter is built because the header list is fixed at construction, so the previous
        // adapter and its pids header are dropped and the click listener must be set again on the
        // new instance.
        mAdapter = new ModelPartDetailAdapter(partHeadEntities);
        mAdapter.setOnItemClickListener(this);
        partRv.setAdapter(mAdapter);

        boolean emptyHead = partHeadEntities == null || partHeadEntities.isEmpty();
        boolean empty = partEntities == null || partEntities.isEmpty();
        if (emptyHead && empty) {
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(partEntities);
        }
    }

    @Override
    public void onItemClick(int position, CarModelPartDetailEntity item) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the shared list again on each resume makes changes to it that happened while
        // this screen was hidden show up in the counter.
        showPartCount();
    }

    /**
     * Derives every counter view from the size of GlobalVar.sAccuratePart. With zero parts the
     * basket is disabled and unselected, and the badge is invisible but keeps its space. With 3
     * parts the badge shows 3 and the label reads 已选零件3.
     */
    private void showPartCount(){
        int count=GlobalVar.sAccuratePart.size();
        peijianLl.setEnabled(count>0);
        peijianIv.setSelected(count>0);
        peijianNumTv.setText(String.valueOf(count));
        peijianNumTv.setVisibility(count<=0?View.INVISIBLE:View.VISIBLE);
        partCountTv.setText("已选零件"+count);
    }

    @Override
    public void onAddClick(int position, CarModelPartDetailEntity item, View view) {
        // Animates an image from the tapped add button to the basket icon. The item is appended to
        // the shared list before the adapter's full refresh runs, so the rebind sees the part as
        // selected and disables its add button.
        AnimManager.Builder builder=new AnimManager.Builder()
                .with(this)
                .startView(view)
                .endView(peijianIv)
                .imageUrl(R.drawable.img_tianjia);
        builder.build().startAnim();

        GlobalVar.sAccuratePart.add(item);
        showPartCount();
    }

    @OnClick({R.id.left, R.id.peijian_ll,R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.peijian_ll:
                // onDelete re-reads the shared list so the counter follows removals made in the
                // dialog.
                SelectedPartDialogFragment partDialogFragment = SelectedPartDialogFragment.newInstance();
                partDialogFragment.show(getSupportFragmentManager(), "part");
                partDialogFragment.setListener(new SelectedPartDialogFragment.OnListener() {
                    @Override
                    public void onItemClick(int position, CarModelPartDetailEntity item) {

                    }

                    @Override
                    public void onDelete() {
                        showPartCount();
                    }
                });
                break;
            // Opens the inquiry route with only the global_part flag set to 1; the selected parts
            // are not put into the extras.
            case R.id.save_tv:
                //跳转零件询价
                ARouter.getInstance()
                        .build("/auto_part/inquiry/parts_inquiry")
                        .withInt("global_part", 1)
                        .navigation();
                break;
        }
    }
}
