/*
 * Shows a 3D chassis model in a translucent GL view and keeps a bottom-sheet list of part labels
 * for the pieces the user picks. The view model's version check gives the model's download URL
 * first and, once a local file exists, the file itself, which RenderView loads off the main thread
 * behind a loading dialog. Picking a piece in the renderer sends its gid and position to the view
 * model, whose label LiveData drives the list, the count text and the bottom margins of the GL
 * view and reset button. Download progress arrives over EventBus and is matched against the stored
 * URL.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.event.DownloadEvent;
import com.bellabex.autopart.model.bean.Chassis3DClassEntity;
import com.bellabex.autopart.model.bean.Chassis3DLabelEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.ui.intelligent.part.ModelPartDetailActivity;
import com.bellabex.autopart.util.FileSizeUtil;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.TouchGLSurfaceView;
import com.threed.jpct.Object3D;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Chassis3DFragment extends Fragment implements View.OnClickListener {

    private Chassis3DViewModel mViewModel;
    private TouchGLSurfaceView glGsv;
    /**
     * Serves the GL view as both renderer and touch listener; it loads the model, reports picked
     * and unpicked pieces, and is reset or cleared by the buttons.
     */
    private RenderView myRenderer;
    private String mAuth;
    private String mBrandCode;
    private String mBrandName;
    private String mVin;
    private RecyclerView partsRv;
    private StereoPartAdapter mPartAdapter;
    private View resetIv;
    private View queryIv;
    private View partIv;
    private TextView countTv;
    private LinearLayout partsListLl;
    private BottomSheetBehavior<LinearLayout> mBehavior;
    /**
     * 零部件列表底部高度
     */
    private int mBottomMargin;
    private int mEngineSupport;

    /**
     * Argument keys here must match the ones read in onCreate; the engineSupport value is stored
     * under "chassisSupport".
     */
    public static Fragment newInstance(String auth, String brandCode, String brandName, String vin, int engineSupport) {
        Bundle args = new Bundle();
        args.putString("auth", auth);
        args.putString("brandCode", brandCode);
        args.putString("brandName", brandName);
        args.putString("vin", vin);
        args.putInt("chassisSupport", engineSupport);
        Fragment fragment = new Chassis3DFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Chassis3DFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAuth = getArguments().getString("auth");
            mBrandCode = getArguments().getString("brandCode");
            mBrandName = getArguments().getString("brandName");
            mVin = getArguments().getString("vin");
            mEngineSupport = getArguments().getInt("chassisSupport");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_chassis_3d, container, false);
        initView(inflate);

        // The check is needed because onCreateView can run again for the same instance, while
        // unregistering happens only in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewModel = ViewModelProviders.of(this).get(Chassis3DViewModel.class);
        // This LiveData can fire twice: first with no file, so mUrl is known before download
        // events arrive, then with the file once it is cached or unpacked. Only a call that
        // carries a file starts loading.
        mViewModel.postChassisCheck(mAuth, mVin, mBrandCode).observe(this, chassis3DVersionEntity -> {
            mUrl = chassis3DVersionEntity.img;
            if (chassis3DVersionEntity.file != null) {
                showLoading();
                // Model parsing runs on an IO thread in doOnNext; the value 1 only carries control
                // back to the main thread for onNext.
                Observable.just(1).subscribeOn(Schedulers.io())
                        .doOnNext(unused -> myRenderer.addObject(chassis3DVersionEntity.file))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                hideLoading();
                                // The first-use hint appears once: the flag is set only when the
                                // hint is actually shown, so a load while the fragment is hidden
                                // leaves it for a later load.
                                if (SPUtil.getInt("chassis_3d") == 0) {
                                    if (!isHidden()) {
                                        Model3DHintFragment.getInstance().show(getChildFragmentManager(), "hint");
                                        SPUtil.setInt("chassis_3d", 1);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                ToastUtil.showToast("文件读取失败");
                            }
                        });
            }
        });

        mViewModel.mLabelData.observe(this, chassis3DLabelEntities -> {
            if (chassis3DLabelEntities == null) return;
            countTv.setText(String.valueOf(chassis3DLabelEntities.size()));
            mPartAdapter.setData(chassis3DLabelEntities);
            if (chassis3DLabelEntities.isEmpty()) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            ViewGroup.MarginLayoutParams glParam = (ViewGroup.MarginLayoutParams) glGsv.getLayoutParams();
            ViewGroup.MarginLayoutParams btParam = (ViewGroup.MarginLayoutParams) resetIv.getLayoutParams();
            int size = chassis3DLabelEntities.size();
            // With no labels the GL view takes the full height and the reset button sits 10dp
            // above the bottom.
            if (size == 0) {
                mBottomMargin = 0;
                glParam.bottomMargin = mBottomMargin;
                btParam.bottomMargin = mBottomMargin + UiUtil.dip2px(10);
            } else if (size <= 4) {
                int anInt = UiUtil.dip2px(38);
                // One row per label plus one: 2 labels give 3 × 38dp = 114dp, and 4 labels give
                // 190dp, which the cap lowers to 171dp.
                mBottomMargin = (size + 1) * anInt;
                // 高度最多为4.5个条目
                if (mBottomMargin > anInt * 4.5f) {
                    mBottomMargin = (int) (anInt * 4.5f);
                }
                glParam.bottomMargin = mBottomMargin;
                btParam.bottomMargin = mBottomMargin + UiUtil.dip2px(10);
            }
            glGsv.setLayoutParams(glParam);
            resetIv.setLayoutParams(btParam);
        });
        // The hidden state gives the GL view full height and offers the expand button if labels
        // remain. Every other state restores mBottomMargin, so that value must be current before
        // the sheet opens.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) glGsv.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    glGsv.setLayoutParams(layoutParams);
                    ViewGroup.MarginLayoutParams btParam = (ViewGroup.MarginLayoutParams) resetIv.getLayoutParams();
                    btParam.bottomMargin = UiUtil.dip2px(10);
                    resetIv.setLayoutParams(btParam);
                    if (mPartAdapter.getItemCount() > 0) {
                        // 显示部件展开列表
                        partIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) glGsv.getLayoutParams();
                    layoutParams.bottomMargin = mBottomMargin;
                    glGsv.setLayoutParams(layoutParams);
                    ViewGroup.MarginLayoutParams btParam = (ViewGroup.MarginLayoutParams) resetIv.getLayoutParams();
                    btParam.bottomMargin = mBottomMargin + UiUtil.dip2px(10);
                    resetIv.setLayoutParams(btParam);
                    // 列表显示时隐藏展开按钮
                    partIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The help button only fades when the list can be dragged past its peek height,
                // which needs more than four labels.
                if (mPartAdapter.getItemCount() <= 4) return;
                float height = bottomSheet.getHeight();
                float v = mBehavior.getPeekHeight();
                // Alpha is 1 − 2 × offset clamped to [0, 1]: an offset of 0.25 gives 0.5, and from
                // halfway up the button is invisible.
                float v1 = (1 - slideOffset * 2);
                if (v1 > 1) {
                    v1 = 1;
                } else if (v1 < 0) {
                    v1 = 0;
                }
                queryIv.setAlpha(v1);
            }
        });
        mPartAdapter.setOnItemClickListener(new StereoPartAdapter.OnItemClickListener() {
            @Override
            public void onQueryClick(int position, Chassis3DLabelEntity data) {
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(), mVin, mBrandCode, mAuth, null, null, null,
                        data.std_label_id, data.position);
            }
        });
        return inflate;
    }

    private void initView(View inflate) {
        glGsv = inflate.findViewById(R.id.gl_gsv);
        resetIv = inflate.findViewById(R.id.reset_iv);
        queryIv = inflate.findViewById(R.id.query_iv);
        partIv = inflate.findViewById(R.id.part_iv);
        countTv = inflate.findViewById(R.id.count_tv);
        partsRv = inflate.findViewById(R.id.parts_rv);
        partsListLl = inflate.findViewById(R.id.parts_list_ll);

        queryIv.setOnClickListener(this);
        resetIv.setOnClickListener(this);
        partIv.setOnClickListener(this);
        inflate.findViewById(R.id.clear_tv).setOnClickListener(this);

        // OpenGL ES 2.0，透明背景
        glGsv.setEGLContextClientVersion(2);
        // Asks for RGBA with 8 bits each and a 16-bit depth buffer. The alpha channel together
        // with the translucent holder format lets the layout behind the model show through.
        glGsv.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glGsv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        myRenderer = new RenderView();
        myRenderer.setOnObject3DPickedListener(new RenderView.OnObject3DPickedListener() {
            @Override
            public void onAddObject3D(Object3D object3D) {
                // names is [gid, position], the same pair onRemoveObject3D matches on.
                String[] names = get3DName(object3D);
                Chassis3DClassEntity entity = new Chassis3DClassEntity(names[0], names[1]);
                // 添加选中部件
                mViewModel.postChassisLabels(mVin, mAuth, mBrandCode, entity);
            }

            @Override
            public void onRemoveObject3D(Object3D object3D) {
                String[] names = get3DName(object3D);
                // Assumes labels have been set already: getValue returns null before the first
                // set, and iterator() would then throw.
                List<Chassis3DLabelEntity> list = mViewModel.mLabelData.getValue();
                Iterator<Chassis3DLabelEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Chassis3DLabelEntity entity = iterator.next();
                    // Every label matching both gid and position is removed, so duplicates from
                    // repeated picks go together.
                    if (TextUtils.equals(entity.gid, names[0]) && TextUtils.equals(entity.position, names[1])) {
                        iterator.remove();
                    }
                }
                // Setting the same mutated list again is what tells observers to redraw the list,
                // the count and the margins.
                mViewModel.mLabelData.setValue(list);
            }
        });
        glGsv.setRenderer(myRenderer);
        glGsv.setOnTouchGLESListener(myRenderer);
        mBehavior = BottomSheetBehavior.from(partsListLl);
        // The sheet starts hidden; the label observer opens it once labels exist.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        partsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartAdapter = new StereoPartAdapter();
        partsRv.setAdapter(mPartAdapter);

        mDownloadFl = inflate.findViewById(R.id.download_fl);
        ImageView carIv = inflate.findViewById(R.id.car_iv);
        progressBar = inflate.findViewById(R.id.progressBar);
        progressTv = inflate.findViewById(R.id.progress_tv);

        // The frame animation for the download overlay starts at once, whether or not the overlay
        // is visible.
        carIv.setImageResource(R.drawable.lottery_animlist);
        AnimationDrawable drawable = (AnimationDrawable) carIv.getDrawable();
        drawable.start();
    }

    private LoadingDialog mLoadingDialog;
    public void showLoading() {
        // The dialog is created on first use and reused. It is not shown while the fragment is
        // hidden, but hideLoading still dismisses it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        if (!isHidden()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 从三维模型名称解析部件信息
     *
     * @param object3D
     * @return gid, position
     */
    private String[] get3DName(Object3D object3D) {
        // Names are read as gid_position_jPCT…, with '-' in position becoming ','; for example
        // "A1_3-4_jPCT9" yields ["A1", "3,4"]. Without "_jPCT", indexOf returns -1 and substring
        // throws; parts that are absent keep their initial values.
        String[] names = {"", ""};
        String name = object3D.getName();
        int i = name.indexOf("_jPCT");
        String substring = name.substring(0, i);
        String[] split = substring.split("_");
        if (split.length >= 1) {
            names[0] = split[0];
        }
        if (split.length >= 2) {
            names[1] = split[1].replace("-", ",");
        }
        return names;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query_iv:
                // 帮助
                Model3DHintFragment.getInstance().show(getChildFragmentManager(), "hint");
                break;
            case R.id.clear_tv:
                // 清空选中的三维部件
                mViewModel.mLabelData.setValue(new ArrayList<>());
                myRenderer.cancelObject3D();
                break;
            case R.id.part_iv:
                // 显示零件弹出
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.reset_iv:
                // 恢复默认视图
                myRenderer.reset();
                break;
        }
    }

    private String mUrl;
    private View mDownloadFl;
    private TextView progressTv;
    private ProgressBar progressBar;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadAppEvent(DownloadEvent event) {
        if (TextUtils.equals(event.url, mUrl)) {
            mDownloadFl.setVisibility(View.VISIBLE);
            // Percent from the progress pair: 512 of 2048 gives 25.
            int progress = (int) (event.progress * 100 / event.max);
            progressBar.setProgress(progress);
            String current = FileSizeUtil.formatShortFileSize(event.progress);
            String total = FileSizeUtil.formatShortFileSize(event.max);
            progressTv.setText(current + "/" + total);
            // On completion the overlay gives way to the loading dialog, which stays up through
            // unpacking until the model load's onNext hides it.
            if (event.complete || event.progress == event.max) {
                mDownloadFl.setVisibility(View.GONE);
                showLoading();
            }
        } else if (TextUtils.equals(event.url, "unZip")) {
            mDownloadFl.setVisibility(View.GONE);
        }
    }
}
