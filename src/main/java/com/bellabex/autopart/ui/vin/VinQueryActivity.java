/*
 * Shows the current car and lets the user replace it by VIN. initData reads the car from the
 * extras and opens the VIN dialog at once if no mcid came. onSearchVin checks the length and asks
 * VinViewModel to search. The observer on mSearchVinData either overwrites every car field and
 * closes the dialog, for type 1, or hands the failure type and message to the dialog. Both inquiry
 * buttons refuse until an mcid is set, then pass the current fields to the routed screens.
 */
package com.bellabex.autopart.ui.vin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.SearchVinEntity;
import com.bellabex.autopart.util.ToastUtil;

/**
 * The car an inquiry is for: chosen by brand and model (the extras mcid, brandCode, modelName,
 * series, logo), or found by typing its VIN. From here the parts inquiry or the parts catalog opens
 * for that car.
 */
public class VinQueryActivity extends BaseActivity implements OnVinSearchListener, View.OnClickListener {
    private ImageView ivBrand;
    private TextView tvModel;
    private TextView tvVin;

    private VinViewModel mViewModel;
    private VinQueryDialogFragment mVinQueryDialogFragment;
    /**
     * The car on screen, filled from the extras and replaced as a whole by each successful search;
     * mVin is not read from the extras, so it stays null until a search succeeds.
     */
    private String mMcid, mBrandCode, mModelName, mSeries, mLogo, mVin;
    /**
     * Read as ints that default to 0 when absent; only the intelligent inquiry receives them.
     */
    private int mModelSupport, mChassisSupport, mEngineSupport;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_vin_query;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("车辆信息");
        ivBrand = findViewById(R.id.brand_iv);
        tvModel = findViewById(R.id.brand_precise_tv);
        tvVin = findViewById(R.id.brand_detail_tv);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(VinViewModel.class);
        Intent intent = getIntent();
        mMcid = intent.getStringExtra("mcid");
        mBrandCode = intent.getStringExtra("brandCode");
        mModelName = intent.getStringExtra("modelName");
        mSeries = intent.getStringExtra("series");
        mLogo = intent.getStringExtra("logo");
        mModelSupport = intent.getIntExtra("modelSupport", 0);
        mChassisSupport = intent.getIntExtra("chassisSupport", 0);
        mEngineSupport = intent.getIntExtra("engineSupport", 0);
        showCar();
        // Bound to this activity's lifecycle, so results arrive only while it is at least started;
        // each result, even a null one, ends the loading shown by onSearchVin.
        mViewModel.mSearchVinData.observe(this, vo -> {
            hideLoading();
            if (vo == null) return;
            // Type 1 is the only success; any other type is shown by the dialog together with
            // vo.msg.
            if (vo.type == 1) {
                SearchVinEntity data = vo.searchVinsEntity;
                mMcid = data.mcid;
                mBrandCode = data.brandCode;
                mModelName = data.model_name;
                // The series is stored as Gson JSON text, the form in which it is passed on as the
                // "series" string.
                mSeries = new Gson().toJson(data.series);
                mLogo = data.brandimg;
                mVin = data.vin;
                mModelSupport = vo.modelSupport;
                mChassisSupport = vo.chassisSupport;
                mEngineSupport = vo.engineSupport;
                showCar();
                if (mVinQueryDialogFragment != null) {
                    mVinQueryDialogFragment.dismiss();
                }
            } else if (mVinQueryDialogFragment != null) {
                mVinQueryDialogFragment.searchFail(vo.type, vo.msg);
            }
        });
        // Opened without a car: the VIN is asked for at once.
        if (TextUtils.isEmpty(mMcid)) {
            showVinInput();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.tv_input).setOnClickListener(this);
        findViewById(R.id.btn_inquiry).setOnClickListener(this);
        findViewById(R.id.tv_intelligent).setOnClickListener(this);
    }

    private void showCar() {
        Glide.with(this).load(mLogo).into(ivBrand);
        tvModel.setText(mModelName);
        tvVin.setText(mVin);
        tvVin.setVisibility(TextUtils.isEmpty(mVin) ? View.GONE : View.VISIBLE);
    }

    private void showVinInput() {
        // The dialog is created once and reused, so later opens keep the same listener.
        if (mVinQueryDialogFragment == null) {
            mVinQueryDialogFragment = VinQueryDialogFragment.newInstance();
            mVinQueryDialogFragment.setOnVinSearchListener(this);
        }
        mVinQueryDialogFragment.show(getSupportFragmentManager(), "vin");
    }

    @Override
    public void onSearchVin(String vin, String brand) {
        // Input shorter than 17 characters is refused with a toast; longer input is not cut and
        // goes to the search unchanged.
        if (vin.length() < 17) {
            ToastUtil.showToast(this, "请输入17位车架号");
            return;
        }
        showLoading();
        // The first argument is an empty string here; brand is passed through from the dialog.
        mViewModel.searchVin("", vin, brand);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_input:
                showVinInput();
                break;
            case R.id.btn_inquiry:
                // Without an mcid no model is known, so neither inquiry screen opens.
                if (TextUtils.isEmpty(mMcid)) {
                    ToastUtil.showToast(this, "请先选择车型");
                    return;
                }
                // The picture and licence extras go empty, and this screen then finishes, so going
                // back from the inquiry skips it.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                        .withString("mcid", mMcid)
                        .withString("brandCode", mBrandCode)
                        .withString("vin", mVin)
                        .withString("modelName", mModelName)
                        .withString("series", mSeries)
                        .withString("logo", mLogo)
                        .withString("car_pic_json", "")
                        .withString("license_number", "")
                        .navigation();
                finish();
                break;
            case R.id.tv_intelligent:
                if (TextUtils.isEmpty(mMcid)) {
                    ToastUtil.showToast(this, "请先选择车型");
                    return;
                }
                // Unlike the plain inquiry, this route passes the support flags and keeps this
                // screen open.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_intelligent")
                        .withString("mcid", mMcid).withString("brandCode", mBrandCode)
                        .withString("vin", mVin).withInt("modelSupport", mModelSupport)
                        .withInt("chassisSupport", mChassisSupport).withInt("engineSupport", mEngineSupport)
                        .navigation();
                break;
        }
    }
}
