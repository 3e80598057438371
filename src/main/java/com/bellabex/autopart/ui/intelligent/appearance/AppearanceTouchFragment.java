/*
 * Shows a car model as a series of images that the user rotates with a seek bar, and lets the user
 * touch anchor areas on the image to select parts. The model images come from
 * MaintenanceModelViewModel. Loading the image list triggers an anchor-point request for the
 * starting image, and releasing the seek bar requests anchor points for the image it stops on.
 * Anchor coordinates are scaled from the 1920-pixel source width to the screen width before they
 * are drawn. The selected part ids (mTids) are forwarded to whichever of the four PartFragment
 * tabs is showing, and to a tab when it is switched in.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.CarModelImageEntity;
import com.bellabex.autopart.model.bean.PointEntity;
import com.bellabex.autopart.ui.intelligent.MaintenanceModelViewModel;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.AnchorTouchImageView;
import com.bellabex.autopart.widget.MoreBottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 车外观选择界面
 */
public class AppearanceTouchFragment extends BaseFragment {
    private static final String TAG = "AppearanceFragment";
    @BindView(R.id.img_iv)
    AnchorTouchImageView imgIv;
    @BindView(R.id.fl_part)
    View flPart;
    @BindView(R.id.sp_height)
    View spHeight;
    @BindView(R.id.car_hint_iv)
    View mCarHintIv;
    @BindView(R.id.state_rg)
    RadioGroup stateRg;
    @BindView(R.id.index_sb)
    SeekBar indexSb;
    @BindView(R.id.no_touch_ll)
    View noTouchLl;

    private String mAuth;
    private String mBrandCode;
    private String mBrandName;
    private String mVin;
    /**
     * Comma-free ids of the parts selected on the image, as reported by the touch view; null after
     * the user starts seeking.
     */
    private String mTids;
    /**
     * The value 1 means touch selection is supported. Any other value shows the no-touch overlay.
     */
    private int mModelSupport;
    private PartFragment.OnFragmentListener mListener;

    private ArrayList<CarModelImageEntity.DataBean> mImage;
    private MaintenanceModelViewModel mViewModel;
    /**
     * Screen width divided by the source image width; set in initData before any points can
     * arrive.
     */
    private float mScale;


    private FragmentManager mFragmentManager;
    private PartFragment mCurrentFragment;
    @BindView(R.id.appearance_rb)
    RadioButton appearanceRb;
    /**
     * Indexes 0 to 3 match the appearance, chassis, engine and all radio buttons in initListener.
     */
    ArrayList<PartFragment> fragments = new ArrayList<>();

    public static AppearanceTouchFragment newInstance(String auth, String brandCode, String brandName, String vin, int model_support) {
        AppearanceTouchFragment fragment = new AppearanceTouchFragment();
        Bundle args = new Bundle();
        args.putString("auth", auth);
        args.putString("brandCode", brandCode);
        args.putString("brandName", brandName);
        args.putString("vin", vin);
        args.putInt("modelSupport", model_support);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_appearance_touch;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAuth = getArguments().getString("auth");
            mBrandCode = getArguments().getString("brandCode");
            mBrandName = getArguments().getString("brandName");
            mVin = getArguments().getString("vin");
            // When the argument is missing, the default of 1 treats the model as touch-capable.
            mModelSupport = getArguments().getInt("modelSupport", 1);
        }
    }
    @Override
    protected void initView() {
        final MoreBottomSheetBehavior bottomSheetBehavior = MoreBottomSheetBehavior.from(flPart);
        // The spacer's height is only known after layout, so the peek height is set in a posted
        // runnable; read earlier, it would be 0.
        flPart.post(new Runnable() {
            @Override
            public void run() {
                int statHeight = spHeight.getHeight();
                bottomSheetBehavior.setPeekHeight(statHeight);
            }
        });
        noTouchLl.setVisibility(mModelSupport == 1 ? View.GONE : View.VISIBLE);
        mFragmentManager = getChildFragmentManager();
        // Each PartFragment receives mListener as it is now, so setListener must be called before
        // initView for the tabs to receive it.
        fragments.add(PartFragment.newInstance("body", mAuth, mBrandCode, mBrandName, mVin, mListener));
        fragments.add(PartFragment.newInstance("chassis", mAuth, mBrandCode, mBrandName, mVin, mListener));
        fragments.add(PartFragment.newInstance("engine", mAuth, mBrandCode, mBrandName, mVin, mListener));
        fragments.add(PartFragment.newInstance("all", mAuth, mBrandCode, mBrandName, mVin, mListener));

        // switchTabFragment(0) is also called directly below, so the first tab is shown even if
        // the check-change listener is not registered yet.
        appearanceRb.setChecked(true);
        switchTabFragment(0);
    }

    @Override
    protected void initData() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int originalWidth = 1920; //车模图的原始宽度，锚定点坐标基于该尺寸
        int width = outMetrics.widthPixels;     //这是手机屏幕的显示大小
        int height = outMetrics.heightPixels;
        // For example, a 1080-pixel-wide screen gives 1080 / 1920 = 0.5625, so an anchor at (960,
        // 400) is drawn at (540, 225).
        mScale = width * 1f / originalWidth;
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        mViewModel.mModelImgData.observe(this, new Observer<CarModelImageEntity>() {
            @Override
            public void onChanged(CarModelImageEntity it) {
                if (it != null) {
                    mImage = (ArrayList<CarModelImageEntity.DataBean>) it.data;
                    if (mImage == null || mImage.isEmpty()) return;
                    // Index 17 is the starting view; a shorter list starts from its last image,
                    // and the seek bar only reaches the images there are.
                    indexSb.setMax(mImage.size() - 1);
                    // With 36 images this picks index 17. With 10 images it picks index 9.
                    CarModelImageEntity.DataBean entity = mImage.get(Math.min(17, mImage.size() - 1));
                    //获取锚点信息
                    mViewModel.loadCarModelPoint(entity.pnum, mVin, mAuth, mBrandCode);
                    Glide.with(AppearanceTouchFragment.this)
                            .asBitmap()
                            .load(entity.imgurl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imgIv);
                    // Preloading every image into the disk cache makes later seeking load from the
                    // cache rather than the network.
                    for (int i = 0; i < mImage.size(); i++) {
                        String imgurl = mImage.get(i).imgurl;
                        Glide.with(AppearanceTouchFragment.this)
                                .load(imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).preload();

                    }
                }
            }
        });
        mViewModel.mPointData.observe(this, new Observer<List<PointEntity>>() {
            @Override
            public void onChanged(List<PointEntity> its) {
                // Scales the points in place, so each list from the ViewModel must be scaled only
                // once; scaling the same objects again would shrink them twice.
                for (PointEntity it : its) {
                    List<PointEntity.SpotBean> list = it.spot;
                    for (PointEntity.SpotBean bean : list) {
                        List<PointF> points = bean.onespot;
                        for (PointF point : points) {
                            point.x *= mScale;
                            point.y *= mScale;
                        }
                    }
                }
                // The view receives coordinates that are already in screen pixels.
                imgIv.setAllAnchor(its);
            }
        });
        mViewModel.loadCarModelImage(mVin, mAuth, mBrandCode);
    }

    @Override
    protected void initListener() {
        stateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.appearance_rb:
                        switchTabFragment(0);
                        break;
                    case R.id.chassis_rb:
                        switchTabFragment(1);
                        break;
                    case R.id.engine_rb:
                        switchTabFragment(2);
                        break;
                    case R.id.all_rb:
                        switchTabFragment(3);
                        break;
                    default:
                        break;
                }
            }
        });
        indexSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Guards against seeking before the image list has arrived; the seek bar's max is
                // set from the list size.
                if (mImage == null || mImage.isEmpty()) return;
                // progress cannot go past the list, because the seek bar's max was set to size
                // minus one.
                CarModelImageEntity.DataBean entity = mImage.get(progress);
                Glide.with(AppearanceTouchFragment.this)
                        .asBitmap()
                        .load(entity.imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imgIv.setImageBitmap(resource);
                            }
                        });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Rotating invalidates the current selection, so the drawn path and the stored ids
                // are cleared before the image changes.
                imgIv.clearPath();
                mTids = null;
                // The current tab is told about the cleared selection only when a selection was
                // showing, that is, when the hint had been hidden by a touch.
                if (mCarHintIv.getVisibility() == View.GONE) {
                    mCarHintIv.setVisibility(View.VISIBLE);
                    if (mCurrentFragment != null) {
                        mCurrentFragment.onTouchUp(mTids);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mImage == null || mImage.isEmpty()) return;
                CarModelImageEntity.DataBean entity = mImage.get(progress);
                Glide.with(AppearanceTouchFragment.this)
                        .asBitmap()
                        .load(entity.imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imgIv.setImageBitmap(resource);
                            }
                        });
                // Anchor points are only requested when the user lets go, not on every progress
                // step, and they replace the previous image's points once they arrive.
                mViewModel.loadCarModelPoint(entity.pnum, mVin, mAuth, mBrandCode);
                Log.i(TAG, "onStopTrackingTouch: " + progress + "kkkk" + entity.pnum);
                Map<String, String> params = new HashMap<>();
                params.put("最终停留图片编号", "" + entity.sort);
            }
        });
        imgIv.setOnTouchUpListener(new AnchorTouchImageView.OnTouchUpListener() {
            @Override
            public void onTouchUp(String tids) {
                // Stored so a tab switched to later receives the same selection.
                mTids = tids;
                if (mCarHintIv.getVisibility() == View.VISIBLE) {
                    mCarHintIv.setVisibility(View.GONE);
                }
                if (mCurrentFragment != null) {
                    mCurrentFragment.onTouchUp(mTids);
                }
                // An empty id string means the touch hit no anchor.
                if (tids.isEmpty()) {
                    ToastUtil.showToast("没有选中零件");
                }

            }
        });
    }

    private void switchTabFragment(int index) {
        // The selection is passed before the tab is shown, so the tab is up to date as soon as it
        // becomes visible.
        PartFragment targetFragment = fragments.get(index);
        //把当前选中的部件传给目标fragment
        targetFragment.onTouchUp(mTids);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            //隐藏当前fragment
            transaction.hide(mCurrentFragment);
        }

        // A tab is added the first time it is chosen and only shown or hidden after that, so each
        // PartFragment keeps its state between switches.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fl_content, targetFragment, targetFragment.getClass().getSimpleName());
        } else {
            //显示目标tab
            transaction.show(targetFragment);
        }
        transaction.commit();
        mCurrentFragment = targetFragment;
    }

    /**
     * Affects only PartFragments created after this call, because initView passes the listener at
     * creation time.
     */
    public void setListener(PartFragment.OnFragmentListener listener) {
        this.mListener = listener;
    }
}
