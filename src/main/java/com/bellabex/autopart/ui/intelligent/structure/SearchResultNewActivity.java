/*
 * Shows a part diagram with tappable hotspots above a bottom-sheet list of parts, both loaded
 * through MaintenancePartViewModel from intent extras plus a filter flag kept in SPUtil. When a
 * response arrives, the list is filled and the diagram bitmap is fetched with Glide. Once the
 * bitmap is ready, hotspot rectangles are turned into fractions of its size so taps on the image
 * can be matched to part numbers. A tapped hotspot, or at load time the part whose id matches the
 * launching intent, highlights the matching anchors and list rows. Adding and deleting parts edits
 * the shared GlobalVar.sAccuratePart list, and the bottom-bar count is re-read from it after each
 * change and on resume.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.event.PartCountEvent;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.MapPoint;
import com.bellabex.autopart.model.bean.PartsNewResponse;
import com.bellabex.autopart.ui.dialog.SelectedPartDialogFragment;
import com.bellabex.autopart.util.AnimManager;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.AhchorPhotoView;
import com.bellabex.autopart.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultNewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.filter_tips)
    TextView filterTips;
    @BindView(R.id.iv_part)
    AhchorPhotoView ivPart;
    @BindView(R.id.filter_iv)
    DrawableCenterTextView filterIv;
    @BindView(R.id.list_tv)
    DrawableCenterTextView listTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_part)
    View rlPart;
    @BindView(R.id.rl_content)
    View rlContent;


    /**
     * Part id from the intent; after the image loads it picks the first list row whose pid or
     * real_pid equals it.
     */
    private String mPid;
    private BottomSheetBehavior partBehavior;
    private String mVin;
    private String mBrandCode;
    private MaintenancePartViewModel mViewModel;
    private List<PartsNewResponse.DataBean> mPartsBeanList;
    private PartNewAdapter mAdapter;

    /**
     * Starts empty, so taps and showAnchor do nothing before an image has loaded; each image load
     * replaces it with a new list.
     */
    private List<MapPoint> mMapPoints = new ArrayList<>();

    @BindView(R.id.peijian_iv)
    ImageView peijianIv;
    @BindView(R.id.peijian_num_tv)
    TextView peijianNumTv;
    @BindView(R.id.part_count_tv)
    TextView partCountTv;
    @BindView(R.id.peijian_ll)
    LinearLayout peijianLl;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * When true, the bottom bar is hidden and add clicks are ignored, but deletes and the list
     * still work.
     */
    private boolean mHideAdd;
    private String mMcid;
    private String mNum;
    private String mMid;
    private String mSubgroup;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void initView() {
        partBehavior = BottomSheetBehavior.from(rlPart);
        mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new PartNewAdapter();
        rvList.setAdapter(mAdapter);

        // Only the stored value 1 counts as filtering on; any other value leaves the toggle
        // unselected and the tips visible.
        int filter = SPUtil.getInt("filter");
        filterIv.setSelected(filter == 1);
        filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
        filterTips.setVisibility(filterIv.isSelected() ? View.GONE : View.VISIBLE);
        // Posted so it runs after layout, when the height is known. Half the content height
        // becomes both the image's bottom margin and the sheet's peek height, e.g. 1600 px gives
        // 800, so the collapsed sheet fills the lower half and the image the upper half.
        rlContent.post(new Runnable() {
            @Override
            public void run() {
                int height = rlContent.getHeight() / 2;
                ((RelativeLayout.LayoutParams) ivPart.getLayoutParams()).bottomMargin = height;
                partBehavior.setPeekHeight(height);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mPid = intent.getStringExtra("pid");
        mVin = intent.getStringExtra("vin");
        mBrandCode = intent.getStringExtra("brandCode");

        mMcid = intent.getStringExtra("mcid");
        mNum = intent.getStringExtra("num");
        mMid = intent.getStringExtra("mid");
        mSubgroup = intent.getStringExtra("subgroup");

        String pname = intent.getStringExtra("pname");
        title.setText(pname);
        mHideAdd = intent.getBooleanExtra("hide_add", false);
        if (mHideAdd) {
            llBottom.setVisibility(View.GONE);
        }


        // The observer is registered before the first request so the response is delivered to it.
        mViewModel = ViewModelProviders.of(this).get(MaintenancePartViewModel.class);
        mViewModel.mPartData.observe(this, new Observer<PartsNewResponse>() {

            @Override
            public void onChanged(PartsNewResponse responseInfo) {
                // Hides the spinner before the null check so a null response still clears it.
                hideLoading();
                if (responseInfo == null) {
                    return;
                }
                mPartsBeanList = responseInfo.data;
                // A null list becomes empty so setAnchor's size loop and showAnchor's isEmpty
                // check never see null.
                if (mPartsBeanList == null) {
                    mPartsBeanList = new ArrayList<>();
                }
                mAdapter.setData(mPartsBeanList);
                // Without an image, the previous hotspots stay in place.
                if (responseInfo.img != null) {
                    setAnchor(responseInfo.img);
                }
            }
        });

        showLoading();
        mViewModel.vinParts(mVin, mBrandCode, mMcid, mNum, mMid, mSubgroup, SPUtil.getInt("filter"));
    }

    /**
     * Loads the diagram as a bitmap because its pixel width and height are needed to normalise
     * hotspot coordinates, then selects the part named by the intent.
     */
    private void setAnchor(final PartsNewResponse.ImgBean img) {

        Glide.with(SearchResultNewActivity.this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(img.imagePath)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int ivHeight = bitmap.getHeight();
                        int ivWidth = bitmap.getWidth();

                        ivPart.setImageBitmap(bitmap);

                        // Each hotspot is widened by 10 dp on every side before dividing by the
                        // bitmap size, enlarging the tap area. For example, minx "100" with 30 px
                        // padding on a 1000 px wide bitmap gives 0.07. The unpadded coordinates
                        // are passed as well.
                        int padding = UiUtil.dip2px(10);
                        mMapPoints = new ArrayList<>(img.imgPoints.hotspots.size());
                        for (PartsNewResponse.ImgBean.ImgPointsBean.HotspotsBean point : img.imgPoints.hotspots) {
                            mMapPoints.add(new MapPoint(point.num,
                                    (Float.parseFloat(point.minx) - padding) * 1.0f / ivWidth,
                                    (Float.parseFloat(point.miny) - padding) * 1.0f / ivHeight,
                                    (Float.parseFloat(point.maxx) + padding) * 1.0f / ivWidth,
                                    (Float.parseFloat(point.maxy) + padding) * 1.0f / ivHeight,
                                    Float.parseFloat(point.minx) * 1.0f,
                                    Float.parseFloat(point.miny) * 1.0f,
                                    Float.parseFloat(point.maxx) * 1.0f,
                                    Float.parseFloat(point.maxy) * 1.0f));
                        }

                        // Only the first row matching mPid is selected. showAnchor may scroll to
                        // the first row with the same pnum, then this scrolls to the matched row
                        // itself.
                        int size = mPartsBeanList.size();
                        for (int i = 0; i < size; i++) {
                            PartsNewResponse.DataBean bean = mPartsBeanList.get(i);
                            boolean equalPid = TextUtils.equals(mPid, bean.pid) || TextUtils.equals(mPid, bean.real_pid);
                            if (equalPid) {
                                showAnchor(bean.pnum);
                                mLayoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }

                    }
                });
    }


    /**
     * Draws every hotspot whose number equals num, since one number can have several rectangles.
     * It then marks each row whose pnum equals num, clears all the others and scrolls to the first
     * marked row. TextUtils.equals treats two nulls as equal, so a null num matches null numbers.
     */
    private void showAnchor(String num) {
        if (mPartsBeanList == null || mPartsBeanList.isEmpty() || mMapPoints.isEmpty()) {
            return;
        }
        List<MapPoint> showPoints = new ArrayList<>();
        for (MapPoint point : mMapPoints) {
            // Either num or point.getNum() may be null.
            if (TextUtils.equals(num, point.getNum())) {
                showPoints.add(point);
            }
        }
        ivPart.drawAhchor(showPoints);

        int size = mPartsBeanList.size();
        int first = -1;
        for (int i = 0; i < size; i++) {
            PartsNewResponse.DataBean bean = mPartsBeanList.get(i);
            // Every row's flag is rewritten, which clears the previous selection.
            bean.isSelected = TextUtils.equals(num, bean.pnum);
            if (bean.isSelected && first == -1) {
                first = i;
            }
        }

        if (first != -1) {
            mLayoutManager.scrollToPositionWithOffset(first, 0);
        }

        // A full refresh is needed because any row's selected flag may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        ivPart.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {

            }
        });
        // PhotoView reports x and y as fractions of the drawable, the same scale as the MapPoint
        // percentages. Bounds are strict, and the first rectangle in list order that contains the
        // tap wins.
        ivPart.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                for (int i = 0; i < mMapPoints.size(); i++) {
                    MapPoint point = mMapPoints.get(i);
                    if (x > point.getMinXPercent() && x < point.getMaxXPercent()
                            && y > point.getMinYPercent() && y < point.getMaxYPercent()) {
                        String num = point.getNum();
                        showAnchor(num);
                        break;
                    }
                }
            }
        });
        mAdapter.setOnPartClickListener(new PartNewAdapter.OnPartClickListener() {
            @Override
            public void onAddPartClick(int position, PartsNewResponse.DataBean dataBean, View v) {
                if (mHideAdd) {
                    return;
                }
                // Animates an icon from the tapped button to the parts-basket icon.
                new AnimManager.Builder()
                        .with(SearchResultNewActivity.this)
                        .startView(v)
                        .endView(peijianIv)
                        .imageUrl(R.drawable.img_tianjia)
                        .build()
                        .startAnim();

                CarModelPartDetailEntity entity = new CarModelPartDetailEntity();
                entity.pid = dataBean.pid;
                // label and standard_label are swapped when copied; onDeleteClick compares them
                // with the same swap so its entries still match.
                entity.label = dataBean.standard_label;
                entity.standard_label = dataBean.label;
                entity.model = dataBean.model;
                entity.remark = dataBean.remark;
                // Strips the currency sign so only the number is stored; price must not be null
                // here.
                entity.price = dataBean.price.replace("¥", "");
                entity.quantity = dataBean.quantity;
                PartsNewResponse partData = mViewModel.mPartData.getValue();
                // The image path comes from the latest response held by the LiveData.
                entity.img = partData != null && partData.img != null ? partData.img.imagePath : null;
                entity.mid = mMid;
                entity.num = dataBean.num;
                entity.pnum = dataBean.pnum;
                entity.subgroup = mSubgroup;
                // There is no duplicate check, so adding the same part twice stores two entries.
                GlobalVar.sAccuratePart.add(entity);
                showPartCount();
            }

            @Override
            public void onDeleteClick(int position, PartsNewResponse.DataBean dataBean) {
                // Removes only the first entry whose label pair and pid match. If none matches,
                // the list is unchanged but the count is still refreshed.
                Iterator<CarModelPartDetailEntity> iterator = GlobalVar.sAccuratePart.iterator();
                CarModelPartDetailEntity item = null;
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (TextUtils.equals(item.label, dataBean.standard_label)
                            && TextUtils.equals(item.standard_label, dataBean.label)
                            && TextUtils.equals(item.pid, dataBean.pid)) {
                        iterator.remove();
                        break;
                    }
                }
                showPartCount();
            }
        });
    }

    /**
     * With zero parts, the basket is disabled and the badge is made INVISIBLE, so it keeps its
     * layout space.
     */
    private void showPartCount() {
        int size = GlobalVar.sAccuratePart.size();
        peijianLl.setEnabled(size > 0);
        peijianIv.setSelected(size > 0);
        peijianNumTv.setText(String.valueOf(size));
        peijianNumTv.setVisibility(size <= 0 ? View.INVISIBLE : View.VISIBLE);
        partCountTv.setText("已选零件" + size);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared list each time the screen resumes, so the count matches the list at
        // that moment.
        showPartCount();
    }

    @OnClick({R.id.filter_iv, R.id.left, R.id.list_tv, R.id.peijian_ll, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_iv:
                // Flips the toggle, stores 1 or 0, then reads the value back from SPUtil for the
                // new request.
                filterIv.setSelected(!filterIv.isSelected());
                SPUtil.setInt("filter", filterIv.isSelected() ? 1 : 0);
                filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
                filterTips.setVisibility(filterIv.isSelected() ? View.GONE : View.VISIBLE);
                showLoading();
                mViewModel.vinParts(mVin, mBrandCode, mMcid, mNum, mMid, mSubgroup, SPUtil.getInt("filter"));
                break;
            case R.id.left:
                finish();
                break;
            case R.id.list_tv:
                // Only expands; a second tap does not collapse the sheet.
                if (partBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    partBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.peijian_ll:
                SelectedPartDialogFragment fragment = SelectedPartDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), "part");
                // When a part is deleted in the dialog, the count and list are refreshed and
                // PartCountEvent is posted on the default EventBus for other subscribers.
                fragment.setListener(new SelectedPartDialogFragment.OnListener() {
                    @Override
                    public void onItemClick(int position, CarModelPartDetailEntity item) {
                        // NO OP
                    }

                    @Override
                    public void onDelete() {
                        showPartCount();
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new PartCountEvent());
                    }
                });
                break;
            case R.id.save_tv:
                // Opens the inquiry route with global_part set to 1.
                ARouter.getInstance()
                        .build("/auto_part/inquiry/parts_inquiry")
                        .withInt("global_part", 1)
                        .navigation();
                break;
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_search_result_new;
    }
}
