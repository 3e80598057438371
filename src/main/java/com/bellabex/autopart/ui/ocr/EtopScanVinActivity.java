/*
 * Photographs or picks an image of a vehicle VIN, or takes a typed VIN, and sends it through
 * VinViewModel, ending on the parts inquiry screen and closing this one once a single vehicle is
 * settled. Camera shots and picked images both reach onVinProcess, which uploads the image. Two
 * LiveData observers set up in initData turn the upload and search results into dialogs or
 * navigation. A bottom sheet holds a brand browser as a second way in; its callbacks route to the
 * same inquiry screen with no VIN. The special_id, special_model and special_title extras are
 * carried into every such route.
 */
package com.bellabex.autopart.ui.ocr;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.event.CloseFailVinEvent;
import com.bellabex.autopart.event.OpenSearchBrandEvent;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.model.bean.SearchVinEntity;
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;
import com.bellabex.autopart.model.bean.VinSeriesBean;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.ui.vin.OnVinSearchListener;
import com.bellabex.autopart.ui.vin.VinOcrDialogFragment;
import com.bellabex.autopart.ui.vin.VinQueryDialogFragment;
import com.bellabex.autopart.ui.vin.VinViewModel;
import com.bellabex.autopart.ui.vin.dialog.SelectedCarSeriesDialogFragment;
import com.bellabex.autopart.ui.vin.dialog.VinCornetSelectDialogFragment;
import com.bellabex.autopart.ui.vin.dialog.VinSelectModelDialogFragment;
import com.bellabex.autopart.ui.vin.model.dialog.BrandHomeFragment;
import com.bellabex.autopart.ui.vin.model.dialog.OnBrandSelectedListener;
import com.bellabex.autopart.ui.vin.model.dialog.OnPickSeriesListener;
import com.bellabex.autopart.ui.vin.model.more.BrandMoreFragment;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.ocr.VinCameraView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the camera view, the brand sheet fragments, the VIN dialogs and
 * dialog dismissal, so each callback below is reached from one of those components rather than
 * called inside this class.
 */
public class EtopScanVinActivity extends BaseTakePhotoActivity implements VinCameraView.OnVinProcessListener, OnBrandSelectedListener, OnPickSeriesListener, OnVinSearchListener, DialogInterface.OnDismissListener {
    @BindView(R.id.aevs_vin_cameraview)
    VinCameraView cameraView;

    /**
     * Created on the first tap of the manual input button and reused afterwards; until then it is
     * null, and the default branch of the search observer has nowhere to show a failure.
     */
    private VinQueryDialogFragment mVinQueryDialogFragment;

    private VinViewModel mViewModel;
    /**
     * Read from the launch intent in initData and forwarded unchanged on every route to the parts
     * inquiry screen; special_model is 1 when the extra is absent.
     */
    private String mSpecialId, mSpecialTitle;
    private int mSpecialModel;
    /**
     * Behaviour of the brand sheet container, set in initView and read by the two event handlers,
     * which rely on initView having run.
     */
    private BottomSheetBehavior behavior;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_etop_scan_vin;
    }


    /**
     * Called by the photo base class with a taken or picked image; the compressed copy's path is
     * used, so the limits from configCompress decide what file is uploaded.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String path = result.getImage().getCompressPath();
        onVinProcess(path);
    }

    @Override
    protected CropOptions configCrop() {
        // Builds crop options without changing any of the builder's settings.
        return new CropOptions.Builder().create();
    }


    @Override
    public void onVinProcess(String imagePath) {
        runOnUiThread(this::showLoading);
        mViewModel.uploadPicVin(imagePath);
    }

    @Override
    protected void initView() {
        BrandHomeFragment brandHomeFragment = BrandHomeFragment.newInstance();
        brandHomeFragment.setOnBrandSelectedListener(this);
        // Added under the tag brand_home so onBrandSelected can find and hide it later.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_brand, brandHomeFragment, "brand_home").commit();
        // Paired with the unregister in onDestroy; both subscriber methods use behavior, which is
        // set just below.
        EventBus.getDefault().register(this);

        FrameLayout bottom_sheet = findViewById(R.id.fl_brand);
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet starts collapsed and the two
        // event handlers are able to expand it.
        behavior.setState(4);
    }

    @Override
    protected void initData() {
        // mViewModel must be set here before onVinProcess or onSearchVin runs, since both call it
        // without a null check.
        mViewModel = ViewModelProviders.of(this).get(VinViewModel.class);
        mSpecialId = getIntent().getStringExtra("special_id");
        mSpecialModel = getIntent().getIntExtra("special_model", 1);
        mSpecialTitle = getIntent().getStringExtra("special_title");
        // Each search result is handled by its type code: 1 navigates, 4003 and 4005 ask the user
        // to narrow the choice and then search again, 406 shows the dialog_no_enough_coin layout,
        // 601 asks for a series, and any other code goes to the manual input dialog.
        mViewModel.mSearchVinData.observe(this, searchVinVO -> {
            // Hidden before the null check, so a null result still clears the loader.
            hideLoading();
            if (searchVinVO == null) return;
            switch (searchVinVO.type) {
                case 1:
                    searchSuccess(searchVinVO.searchVinsEntity);
                    break;
                case 4003:
                    showCornetDialog(searchVinVO.vinCornetSelectEntityList, searchVinVO.brand);
                    break;
                case 4005:
                    showSelectModelDialog(searchVinVO.vin, searchVinVO.brand, searchVinVO.titleList, searchVinVO.vinSelectModelList);
                    break;
                case 406:
                    showNoCornDialog();
                    break;
                case 601:
                    VinSeriesBean series = searchVinVO.series;
                    // Built from the search's brand code and mcid; navigation waits until the user
                    // picks a model from this dialog.
                    SelectedCarSeriesDialogFragment seriesDialogFragment = SelectedCarSeriesDialogFragment.newInstance(series.brandCode, series.mcid);
                    seriesDialogFragment.setListener(new SelectedCarSeriesDialogFragment.OnListener() {
                        @Override
                        public void onPick(BrandModelDataBean bean) {
                            // A null pick leaves the dialog open and does nothing.
                            if (bean == null) return;
                            // The picked model becomes a one-element series list, so the series
                            // extra is a JSON array holding one entry made from the bean's
                            // series_id and name.
                            final ArrayList<SearchVinEntity.SeriesBean> list = new ArrayList<>();
                            list.add(new SearchVinEntity.SeriesBean(bean.series_id, bean.name));
                            String json = new Gson().toJson(list);

                            ARouter.getInstance()
                                    .build("/auto_part/inquiry/parts_inquiry")
                                    .withString("mcid", series.mcid)
                                    .withString("brandCode", series.brandCode)
                                    .withString("vin", searchVinVO.vin)
                                    .withString("modelName", bean.name)
                                    .withString("series", json)
                                    .withString("logo", series.brandimg)
                                    .withString("car_pic_json", "")
                                    .withString("license_number", "")
                                    .withString("special_id", mSpecialId)
                                    .withInt("special_model", mSpecialModel)
                                    .withString("special_title", mSpecialTitle)
                                    .navigation();
                            // Dismisses the dialog, then finishes, so going back from the inquiry
                            // screen does not return to the scanner.
                            seriesDialogFragment.dismiss();
                            finish();
                        }
                    });
                    seriesDialogFragment.show(getSupportFragmentManager(), "name");
                    break;
                default:
                    // The failure type and message reach the user only if the manual input dialog
                    // has been opened at least once; otherwise only the loader is hidden.
                    if (mVinQueryDialogFragment != null) {
                        mVinQueryDialogFragment.searchFail(searchVinVO.type, searchVinVO.msg);
                    }
                    break;
            }
        });

        mViewModel.picVinMutableLiveData.observe(this, new Observer<HttpResponse<String>>() {
            @Override
            public void onChanged(HttpResponse<String> response) {
                hideLoading();
                // On success, code 1, the dialog shows the recognised VIN, which is searched once
                // the user confirms it. On failure the photo's path goes in the second slot.
                // Dismissing either dialog resets the camera through onDismiss.
                if (response.code == 1) {
                    VinOcrDialogFragment fragment = VinOcrDialogFragment.newInstance(response.data, "");
                    fragment.setOnVinSearchListener(EtopScanVinActivity.this);
                    fragment.setOnDismissListener(EtopScanVinActivity.this);
                    fragment.show(getSupportFragmentManager(), "vin_pic");
                } else {
                    VinOcrDialogFragment fragment = VinOcrDialogFragment.newInstance("", response.data);
                    fragment.setOnVinSearchListener(EtopScanVinActivity.this);
                    fragment.setOnDismissListener(EtopScanVinActivity.this);
                    fragment.show(getSupportFragmentManager(), "vin_pic");
                }
            }
        });
    }


    /**
     * Routes with the vehicle from a type 1 result, its series serialised to JSON and blank
     * car_pic_json and license_number, then finishes so the scanner leaves the back stack.
     */
    public void searchSuccess(SearchVinEntity data) {
        String json = new Gson().toJson(data.series);
        ARouter.getInstance()
                .build("/auto_part/inquiry/parts_inquiry")
                .withString("mcid", data.mcid)
                .withString("brandCode", data.brandCode)
                .withString("vin", data.vin)
                .withString("modelName", data.model_name)
                .withString("series", json)
                .withString("logo", data.brandimg)
                .withString("car_pic_json", "")
                .withString("license_number", "")
                .withString("special_id", mSpecialId)
                .withInt("special_model", mSpecialModel)
                .withString("special_title", mSpecialTitle)
                .navigation();
        finish();
    }

    /**
     * Lists the candidates from a 4003 result; choosing one searches again with an empty first
     * argument, the chosen VIN and the first search's brand, and that result returns through the
     * same observer.
     */
    public void showCornetDialog(ArrayList<VinCornetSelectEntity> corns, String brand) {
        hideLoading();
        VinCornetSelectDialogFragment fragment = new VinCornetSelectDialogFragment();
        fragment.setOnSelectedVinListener(vin -> mViewModel.searchVin("", vin, brand));
        Bundle args = new Bundle();
        args.putParcelableArrayList("vin_cornet", corns);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "vin_cornet");
    }


    /**
     * Shows the choices from a 4005 result; the picked code goes in as the first argument of
     * searchVin with the original VIN and brand, so the second search names the model.
     */
    public void showSelectModelDialog(String vin, String brand, ArrayList<String> title, ArrayList<VinQuerySelectModelEntity> data) {
        hideLoading();
        VinSelectModelDialogFragment fragment = new VinSelectModelDialogFragment();
        fragment.setOnSelectedVinListener(vinCode -> mViewModel.searchVin(vinCode, vin, brand));
        Bundle args = new Bundle();
        args.putStringArrayList("title", title);
        args.putParcelableArrayList("vin_model_data", data);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "vin_model");
    }


    /**
     * Builds a new dialog on each call, sized to fill the screen with a transparent window
     * background so the inflated layout sets its own look; it can also be closed by back or by a
     * touch outside.
     */
    private void showNoCornDialog() {
        Dialog mDialog = new Dialog(this, R.style.DialogWindowStyle_Shop_bg);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_no_enough_coin,
                        (ViewGroup) findViewById(android.R.id.content), false);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button invest = (Button) contentView.findViewById(R.id.btn_invest);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null and showing checks make a second tap harmless once the dialog is gone.
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        invest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gold route, then closes this dialog.
                ARouter.getInstance().build("/auto_part/user/gold").navigation();
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mDialog.show();
    }

    @Override
    protected void initListener() {
        // Camera shots reach onVinProcess through this listener.
        cameraView.setOnVinProcessListener(this);
    }


    @OnClick({R.id.aevs_iv_flashlight, R.id.left, R.id.take_photo_tv, R.id.right, R.id.tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aevs_iv_flashlight:
                // The flag and icon change only when alterFlash reports success; on failure a
                // toast is shown and isOpenFlash keeps its value, so the next tap tries the same
                // change again.
                boolean nextFlashState = !isOpenFlash;
                if (cameraView.alterFlash(nextFlashState)) {
                    isOpenFlash = nextFlashState;
                    mIvFlashLight.setSelected(isOpenFlash);
                } else {
                    ToastUtil.showToast(this, "当前设备不支持闪光灯");
                }
                break;
            case R.id.left:
                this.finish();
                break;
            case R.id.take_photo_tv:
                // The shot comes back through onVinProcess via the listener set in initListener.
                cameraView.photograph();
                break;
            case R.id.right:
                // Opens the base class picker; a chosen image comes back through takeSuccess.
                openPickImageCropDialog();
                break;
            case R.id.tv_input:
                // One dialog is made lazily and reused, so its listener is set once and the search
                // observer can pass it failures.
                if (mVinQueryDialogFragment == null) {
                    mVinQueryDialogFragment = VinQueryDialogFragment.newInstance();
                    mVinQueryDialogFragment.setOnVinSearchListener(this);
                }
                mVinQueryDialogFragment.show(getSupportFragmentManager(), "vin");
                break;
        }
    }

    @Override
    protected void configCompress() {
        // 300 << 11 is 300 × 2048 = 614400, given as the maximum size, with quality compression
        // turned off.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(300 << 11)
                .enableQualityCompress(false)
                .create();

        getTakePhoto().onEnableCompress(config, false);
    }

    @Override
    public void onBrandSelected(BrandMoreFragment fragment) {
        // The new fragment reports back to this activity.
        fragment.setOnPickSeriesListener(this);
        // brand_home is hidden rather than removed, and the add goes on the back stack, so
        // popBackStack in onGoBack removes brand_more and shows brand_home again.
        getSupportFragmentManager().beginTransaction()
                .hide(getSupportFragmentManager().findFragmentByTag("brand_home"))
                .add(R.id.fl_brand, fragment, "brand_more")
                .addToBackStack("brand")
                .commit();
    }

    @Override
    public void onDirectGo(final String mcid, final String brandCode, final String modelName, final String series, final String logo, final int year, final int month, final int sales) {
        // Routes with a null VIN because the vehicle was chosen by brand and series; series is
        // passed on as the caller's string.
        ARouter.getInstance()
                .build("/auto_part/inquiry/parts_inquiry")
                .withString("mcid", mcid)
                .withString("brandCode", brandCode)
                .withString("vin", null)
                .withString("modelName", modelName)
                .withString("series", series)
                .withString("logo", logo)
                .withString("car_pic_json", "")
                .withString("license_number", "")
                .withString("special_id", mSpecialId)
                .withInt("special_model", mSpecialModel)
                .withString("special_title", mSpecialTitle)
                .navigation();
        finish();
    }

    @Override
    public void onGoBack() {
        // Reverses the transaction committed in onBrandSelected.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onGoInquiry(String mcid, String brandCode, String modelName, String series, String logo, int year, int month, int sales) {
        // Same route and extras as onDirectGo.
        ARouter.getInstance()
                .build("/auto_part/inquiry/parts_inquiry")
                .withString("mcid", mcid)
                .withString("brandCode", brandCode)
                .withString("vin", null)
                .withString("modelName", modelName)
                .withString("series", series)
                .withString("logo", logo)
                .withString("car_pic_json", "")
                .withString("license_number", "")
                .withString("special_id", mSpecialId)
                .withInt("special_model", mSpecialModel)
                .withString("special_title", mSpecialTitle)
                .navigation();
        finish();
    }

    @Override
    public void onSearchVin(String vin, String brand) {
        // Only the length is checked: a 16-character VIN shows a toast and stops, while 17 or more
        // characters go on to the search.
        if (vin.length() < 17) {
            ToastUtil.showToast(this, "请输入17位车架号");
            return;
        }
        // Hidden again by the mSearchVinData observer when the result arrives.
        showLoading();
        mViewModel.searchVin("", vin, brand);
    }

    /**
     * The flash state as last set successfully; starts off.
     */
    private boolean isOpenFlash = false;
    @BindView(R.id.aevs_iv_flashlight)
    ImageView mIvFlashLight;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription begun in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseFailVinEvent event) {
        // Both events only open a collapsed sheet; an expanded, dragging or hidden sheet is left
        // as it is.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSearch(OpenSearchBrandEvent event) {
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Both OCR dialogs from the upload observer end here, resetting the camera view's
        // photograph state; the null check covers a dismissal after the views were unbound.
        if (cameraView != null) {
            cameraView.resetPhotograph();
        }
    }
}
