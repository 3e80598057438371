/*
 * Shows a rotatable car model as a sequence of images stepped through by a seek bar, and lets the
 * user circle an area on the current image to find part groups. The view model first supplies the
 * image list; the starting image's number is then used to request its anchor points. Those points
 * are scaled to the screen width and handed to the touch image view. Releasing the seek bar loads
 * the settled image's points. Lifting a finger after circling yields a part id, whose part list
 * fills the adapter. Tapping a row opens the part detail screen.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.CarModelImageEntity;
import com.bellabex.autopart.model.bean.maintenance.CarModelPartEntity;
import com.bellabex.autopart.model.bean.maintenance.PointEntity;
import com.bellabex.autopart.widget.AnchorTouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppearanceTouchFragment extends Fragment {

    private static final String TAG = "AppearanceFragment";
    private AnchorTouchImageView imgIv;
    private SeekBar indexSb;

    /**
     * Screen width divided by 1920; set in initData and applied to every anchor coordinate.
     */
    private float mScale;
    private TextView groupNameTv;
    private RecyclerView partRv;
    private View mCarHintIv;
    private ModelPartAdapter mPartAdapter;

    private String mTitle;
    private String mVin;
    private String mBrand;
    private String mAuth;
    private int mModelSupport;


    private int mScreenWidth;
    private int mScreenHeight;

    private MaintenanceModelViewModel mViewModel;
    /**
     * Model images in seek-bar order; stays null until the first image data arrives, and the seek
     * bar listeners ignore drags until then.
     */
    private ArrayList<CarModelImageEntity.DataBean> mImage;
    /**
     * The point list most recently scaled. It is kept so that the same list object, delivered
     * again, is not scaled a second time.
     */
    private List<PointEntity> mScaledPoints;

    public AppearanceTouchFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the arguments into the fragment's Bundle, where they survive recreation; onCreate
     * reads them back.
     */
    public static AppearanceTouchFragment newInstance(String title, String vin, String brand, String auth, int modelSupport) {
        AppearanceTouchFragment fragment = new AppearanceTouchFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("vin", vin);
        args.putString("brand", brand);
        args.putString("auth", auth);
        args.putInt("modelSupport", modelSupport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mVin = getArguments().getString("vin");
            mBrand = getArguments().getString("brand");
            mAuth = getArguments().getString("auth");
            // A missing modelSupport argument defaults to 1, which hides the no-touch panel in
            // initView.
            mModelSupport = getArguments().getInt("modelSupport", 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_appearance_touch, container, false);
        // initData must run before any point data is observed, because the point observer
        // multiplies by mScale.
        initView(view);
        initData();
        initListener();
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        mViewModel.loadCarModelImage(mVin, mAuth, mBrand);
        // Observed with the view lifecycle owner, so callbacks stop once the view is destroyed.
        mViewModel.mModelImgData.observe(getViewLifecycleOwner(), new Observer<CarModelImageEntity>() {
            @Override
            public void onChanged(@Nullable CarModelImageEntity data) {
                mImage = (ArrayList<CarModelImageEntity.DataBean>) data.data;
                if (mImage == null || mImage.isEmpty()) return;
                // Index 17 is the starting image; a shorter list starts from its last image.
                CarModelImageEntity.DataBean bean = mImage.get(Math.min(17, mImage.size() - 1));
                mViewModel.loadCarModelPoint(bean.pnum, mVin, mAuth,mBrand);
                // Preloads every image into Glide's disk cache as source data, so dragging the
                // seek bar later reads from cache rather than the network.
                for (int i = 0; i < mImage.size(); i++) {
                    String imgurl = mImage.get(i).imgurl;
                    Glide.with(AppearanceTouchFragment.this)
                            .load(imgurl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .preload();
                }

                Glide.with(AppearanceTouchFragment.this)
                        .load(bean.imgurl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(imgIv);

            }
        });
        mViewModel.mPointData.observe(getViewLifecycleOwner(), new Observer<List<PointEntity>>() {
            @Override
            public void onChanged(@Nullable List<PointEntity> data) {

                // If LiveData redelivers the very list already scaled, for example when the view
                // is recreated, an empty list is iterated instead. Example: x = 960 on a
                // 1080-pixel-wide screen gives 960 × 0.5625 = 540; a second pass would wrongly
                // give 303.75.
                for (PointEntity pointEntity : data == mScaledPoints ? new ArrayList<PointEntity>() : data) {
                    for (PointEntity.SpotBean spotBean : pointEntity.spot) {
                        for (PointF pointF : spotBean.onespot) {
                            pointF.x = pointF.x * mScale;
                            pointF.y = pointF.y * mScale;
                        }
                    }
                }
                mScaledPoints = data;
                // The whole list replaces the view's anchors, including on redelivery.
                imgIv.setAllAnchor(data);
            }
        });
        return view;
    }

    private void initView(View view) {
        imgIv = view.findViewById(R.id.img_iv);
        indexSb = view.findViewById(R.id.index_sb);
        groupNameTv = view.findViewById(R.id.group_name_tv);
        partRv = view.findViewById(R.id.part_rv);

        indexSb.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        mCarHintIv = view.findViewById(R.id.car_hint_iv);

        partRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartAdapter = new ModelPartAdapter();
        partRv.setAdapter(mPartAdapter);

        groupNameTv.setText("请旋转模型并用手指圈出想要的零件区域");
        // The no-touch panel is shown for any modelSupport value other than 1.
        view.findViewById(R.id.no_touch_ll).setVisibility(mModelSupport == 1 ? View.GONE : View.VISIBLE);
    }


    public void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // Converts coordinates from a 1920-pixel-wide reference to this screen. Example: a width
        // of 1080 gives 1080 / 1920 = 0.5625.
        mScale = (float) mScreenWidth / 1920;
    }

    private void initListener() {
        indexSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                if (mImage == null) {
                    return;
                }
                // progress is used directly as an index into mImage, so the seek bar's maximum
                // must stay below the list size; that range is not set here.
                CarModelImageEntity.DataBean bean = mImage.get(progress);
                // Only the bitmap is swapped while dragging; anchor points are not reloaded until
                // the drag stops.
                Glide.with(AppearanceTouchFragment.this)
                        .load(bean.imgurl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imgIv.setImageBitmap(resource);
                            }
                        });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a drag discards the circled path. The hint and empty list are restored
                // only if a selection had hidden the hint.
                imgIv.clearPath();
                if (mCarHintIv.getVisibility() == View.GONE) {
                    mCarHintIv.setVisibility(View.VISIBLE);
                    groupNameTv.setText("请旋转模型并用手指圈出想要的零件区域");
                    mPartAdapter.setData(null);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mImage == null) {
                    return;
                }
                CarModelImageEntity.DataBean bean = mImage.get(progress);
                Glide.with(AppearanceTouchFragment.this)
                        .load(bean.imgurl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imgIv.setImageBitmap(resource);
                            }
                        });
                // Anchors are requested for the image the drag settled on; the point observer then
                // scales them and installs them.
                mViewModel.loadCarModelPoint(bean.pnum, mVin, mAuth,mBrand);
                Log.i(TAG, "onStopTrackingTouch: " + progress + "kkkk" + bean.pnum);
                Map<String,String> map=new HashMap<>();
                map.put("最终停留图片编号", bean.sort + ""); // 拖动seekbar后停留的图片编号
            }
        });

        mPartAdapter.setOnItemClickListener(new ModelPartAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, CarModelPartEntity partEntity) {
                Map<String,String> map=new HashMap<>();
                map.put("分类名称",partEntity.name);
                ModelPartDetailActivity.startModelPartDetailActivity(getContext(), mTitle,mVin,mBrand, mAuth,partEntity.stdid,"",partEntity.pids);
            }
        });

        imgIv.setOnTouchUpListener(new AnchorTouchImageView.OnTouchUpListener() {
            @Override
            public void onTouchUp(String selectedPartId) {
                // Lifting the finger always hides the hint first. If nothing was selected, it is
                // shown again below.
                if (mCarHintIv.getVisibility() == View.VISIBLE) {
                    mCarHintIv.setVisibility(View.GONE);
                }
                // An empty id means the circled area contained no anchor: the prompt is restored,
                // the list is cleared and a toast is shown.
                if (selectedPartId.isEmpty()) {
                    mCarHintIv.setVisibility(View.VISIBLE);
                    groupNameTv.setText("请旋转模型并用手指圈出想要的零件区域");
                    mPartAdapter.setData(null);
                    Toast.makeText(getContext(), "没有选中零件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each selection observes a new LiveData from the view model, with the fragment as
                // owner. The header shows the number of groups found, and the adapter shows the
                // groups.
                mViewModel.loadCarModelPartList(selectedPartId, mVin, mAuth,mBrand).observe(AppearanceTouchFragment.this, new Observer<List<CarModelPartEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<CarModelPartEntity> data) {
                        groupNameTv.setText("圈内共找到" + data.size() + "个零件组");
                        mPartAdapter.setData(data);
                    }
                });
            }
        });
    }

}
