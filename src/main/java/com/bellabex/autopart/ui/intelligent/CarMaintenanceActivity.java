/*
 * Reads the car identifiers and three support flags from the intent, builds one fragment per tab
 * (appearance, chassis, engine), and shows them in one container, hiding the previous fragment
 * instead of replacing it. Picks arrive through PartFragment.OnFragmentListener and change the
 * shared static GlobalVar.sAccuratePart list. After each change the count views are redrawn and a
 * PartCountEvent is posted on EventBus. The count is also redrawn on every onResume. Saving opens
 * the parts inquiry route with global_part set to 1 and closes this screen.
 */
package com.bellabex.autopart.ui.intelligent;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.event.PartCountEvent;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.ui.dialog.SelectedPartDialogFragment;
import com.bellabex.autopart.ui.intelligent.appearance.AppearanceTouchFragment;
import com.bellabex.autopart.ui.intelligent.appearance.PartFragment;
import com.bellabex.autopart.ui.intelligent.chassis.Chassis3DFragment;
import com.bellabex.autopart.ui.intelligent.chassis.ChassisFragment;
import com.bellabex.autopart.ui.intelligent.engine.EngineFragment;
import com.bellabex.autopart.util.AnimManager;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能选件：外观 / 底盘 / 发动机 三个视图选零件，选中的零件（GlobalVar.sAccuratePart）带回零件询价
 */
public class CarMaintenanceActivity extends BaseActivity implements View.OnClickListener, PartFragment.OnFragmentListener {

    private String mMcid;
    private String mBrandCode;
    private String mVin;
    /**
     * Each flag defaults to 0 when absent from the intent. mModelSupport equal to 1 picks the 3D
     * chassis view. The other two are passed on to their fragments.
     */
    private int mModelSupport;
    private int mChassisSupport;
    private int mEngineSupport;

    private ImageView peijianIv;
    private TextView peijianNumTv;
    private TextView partCountTv;
    private View peijianLl;

    private Fragment mAppearanceFragment;
    private Fragment mChassisFragment;
    private Fragment mEngineFragment;
    /**
     * The fragment currently shown in R.id.fl_tab. It stays null until the first switchFragment
     * call in initView.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_car_maintenance;
    }

    @Override
    protected void initView() {
        mMcid = getIntent().getStringExtra("mcid");
        mBrandCode = getIntent().getStringExtra("brandCode");
        mVin = getIntent().getStringExtra("vin");
        mModelSupport = getIntent().getIntExtra("modelSupport", 0);
        mChassisSupport = getIntent().getIntExtra("chassisSupport", 0);
        mEngineSupport = getIntent().getIntExtra("engineSupport", 0);

        ((TextView) findViewById(R.id.title)).setText(R.string.catalog_title);
        peijianIv = findViewById(R.id.peijian_iv);
        peijianNumTv = findViewById(R.id.peijian_num_tv);
        partCountTv = findViewById(R.id.part_count_tv);
        peijianLl = findViewById(R.id.peijian_ll);

        // 车型 id（mcid）即各视图的 auth
        AppearanceTouchFragment appearance = AppearanceTouchFragment.newInstance(mMcid, mBrandCode, null, mVin, mModelSupport);
        // Only the appearance fragment is given this activity as its listener here. Its adds and
        // deletes land in onFragmentAdd and onDeleteClick.
        appearance.setListener(this);
        mAppearanceFragment = appearance;
        // 有三维底盘模型时用 3D 视图，否则用底盘分组列表
        mChassisFragment = mModelSupport == 1 ? Chassis3DFragment.newInstance(mMcid, mBrandCode, null, mVin, mChassisSupport)
                : ChassisFragment.newInstance(mMcid, mBrandCode, mVin, mChassisSupport);
        mEngineFragment = EngineFragment.newInstance(mMcid, mBrandCode, null, mVin, mEngineSupport);
        // Shows the appearance tab before any tab listener exists. initListener later checks the
        // matching radio button so the tab bar agrees with it.
        switchFragment(mAppearanceFragment);
    }

    @Override
    protected void initListener() {
        // The appearance button is checked before the change listener is attached, so that check
        // does not call switchFragment a second time.
        findViewById(R.id.left).setOnClickListener(this);
        peijianLl.setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.tab_rg)).check(R.id.tab_appearance_rb);
        ((RadioGroup) findViewById(R.id.tab_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tab_appearance_rb) {
                    switchFragment(mAppearanceFragment);
                } else if (checkedId == R.id.tab_chassis_rb) {
                    switchFragment(mChassisFragment);
                } else if (checkedId == R.id.tab_engine_rb) {
                    switchFragment(mEngineFragment);
                }
            }
        });
    }

    /**
     * Each fragment is added once and afterwards only hidden or shown, so tabs keep their views
     * and state across switches. Picking the tab already shown hides and shows it in the same
     * transaction. mCurrentFragment is updated right after commit(), which runs the transaction
     * later rather than immediately.
     */
    private void switchFragment(Fragment target) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (!target.isAdded()) {
            transaction.add(R.id.fl_tab, target);
        } else {
            transaction.show(target);
        }
        transaction.commit();
        mCurrentFragment = target;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPartCount();
    }

    private void showPartCount() {
        // Example: with 3 parts the bag is enabled and selected and the badge reads 3. With 0 the
        // badge is INVISIBLE, still taking layout space, and the bag cannot be clicked.
        int size = GlobalVar.sAccuratePart.size();
        peijianLl.setEnabled(size > 0);
        peijianIv.setSelected(size > 0);
        peijianNumTv.setText(String.valueOf(size));
        peijianNumTv.setVisibility(size <= 0 ? View.INVISIBLE : View.VISIBLE);
        partCountTv.setText("已选零件" + size);
    }

    @Override
    public void onFragmentAdd(String partName, String aliasName, View startView) {
        // The fly-to-bag animation runs from the tapped view to the bag icon, independent of the
        // list update that follows.
        new AnimManager.Builder()
                .with(this)
                .startView(startView)
                .endView(peijianIv)
                .imageUrl(R.drawable.img_tianjia)
                .build()
                .startAnim();
        // The new entry carries the picked label and alias plus this car's brand code and mcid. No
        // duplicate check is made, so picking the same part twice adds two entries.
        CarModelPartDetailEntity entity = new CarModelPartDetailEntity();
        entity.label = partName;
        entity.pid_alias = aliasName;
        entity.brandCode = mBrandCode;
        entity.mcid = mMcid;
        GlobalVar.sAccuratePart.add(entity);
        showPartCount();
        EventBus.getDefault().post(new PartCountEvent());
    }

    @Override
    public void onDeleteClick(int position, String partName) {
        // Removes only the first entry whose label equals partName; position is not used.
        // TextUtils.equals also compares null labels without throwing.
        Iterator<CarModelPartDetailEntity> iterator = GlobalVar.sAccuratePart.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().label, partName)) {
                iterator.remove();
                break;
            }
        }
        showPartCount();
        EventBus.getDefault().post(new PartCountEvent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.peijian_ll:
                SelectedPartDialogFragment fragment = SelectedPartDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), "part");
                fragment.setListener(new SelectedPartDialogFragment.OnListener() {
                    @Override
                    public void onItemClick(int position, CarModelPartDetailEntity item) {
                    }

                    // This listener does not change sAccuratePart itself. It only redraws the
                    // count from it and posts PartCountEvent.
                    @Override
                    public void onDelete() {
                        showPartCount();
                        EventBus.getDefault().post(new PartCountEvent());
                    }
                });
                break;
            case R.id.save_tv:
                // The selection stays in GlobalVar.sAccuratePart, which this activity does not
                // clear. The route receives only global_part = 1 and no part data in its extras.
                ARouter.getInstance()
                        .build("/auto_part/inquiry/parts_inquiry")
                        .withInt("global_part", 1)
                        .navigation();
                finish();
                break;
        }
    }
}
