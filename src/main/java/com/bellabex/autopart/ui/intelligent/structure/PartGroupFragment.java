/*
 * Shows a part-group diagram with tappable hotspots and two bottom sheets: a list of the group's
 * parts and a detail pane that hosts a PartDetailsFragment. The host supplies the part id and
 * title through setData and setPartsBean, the diagram and its hotspot rectangles through
 * setAnchor, and the part list and start index through setParts. Both setParts and the image
 * callback in setAnchor call showAnchor, which draws only once hotspots and parts both exist, so
 * those two inputs can arrive in either order once the view is created. Tapping a hotspot
 * highlights every region sharing its num, marks the matching rows selected and filters the list.
 * Adding a part appends to the shared GlobalVar.sAccuratePart list and notifies the
 * OnFragmentClickListener, while the filter toggle is persisted under the "filter" key in SPUtil.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.MapPoint;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.model.bean.SubImgEntity;
import com.bellabex.autopart.model.bean.VinSearchPartsEntity;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.AhchorPhotoView;
import com.bellabex.autopart.widget.CustomDividerItemDecoration;
import com.bellabex.autopart.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class PartGroupFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "PartGroupFragment";
    private ImageView logo;
    private MarqueeTextView partTitle;
    public ImageView filter;
    private AhchorPhotoView ivPart;
    private FrameLayout mPartFl;
    private RecyclerView recyclerView;
    private GroupPartAdapter mPartAdapter;
    private BottomSheetBehavior partBehavior;
    private BottomSheetBehavior partDetailBehavior;
    /**
     * Hotspots of the current diagram, replaced by a new list each time setAnchor's bitmap loads;
     * bounds are fractions of the image size so they compare directly with PhotoView tap
     * positions.
     */
    private List<MapPoint> mMapPoints = new ArrayList<>();
    /**
     * Parts passed to setParts, held by reference; hotspot taps change each row's isSelected flag
     * in place.
     */
    private List<PartsEntity.PartsBean> mPartsBeanList;
    private String mAuth;
    private String mPid;
    private String mVin;
    private String mBrand;
    private String mPname;
    private String mTitleStr;
    /**
     * Index into mPartsBeanList whose num drives the first highlight and list filter; it must be
     * in range whenever showAnchor or showPid runs.
     */
    private int mStartSelected;
    private PartDetailsFragment mPartDetailsFragment;
    private TextView countTv;
    private View mPartDetailFl;
    private OnFragmentClickListener mListener;

    /**
     * mPid is matched against row pids in showPid to choose the part opened in detail, and mPname
     * feeds the title built in setPartsBean.
     */
    public void setData(String pid, String pname, String vin, String brand, String auth) {
        mPid = pid;
        mPname = pname;
        mVin = vin;
        mBrand = brand;
    }

    /*获取用户权限*/
    public void setAuth(String auth) {
        this.mAuth = auth;
    }

    public PartGroupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_part_group, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the callback so add and filter events stop reaching a detached host; every use of
        // mListener checks for null.
        mListener = null;
    }

    private TextView filterTips;

    private void initView(View view) {
        logo = (ImageView) view.findViewById(R.id.logo);
        partTitle = (MarqueeTextView) view.findViewById(R.id.part_title);
        filter = (ImageView) view.findViewById(R.id.filter);
        ivPart = (AhchorPhotoView) view.findViewById(R.id.iv_part);
        ivPart.setScaleType(ImageView.ScaleType.FIT_START);
        mPartFl = (FrameLayout) view.findViewById(R.id.part_fl);
        filterTips = (TextView) view.findViewById(R.id.filter_tips);
        // The tip is hidden only when the persisted flag is 1, meaning filtering is on.
        filterTips.setVisibility(SPUtil.getInt("filter") == 1 ? View.GONE : View.VISIBLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(DividerItemDecoration.VERTICAL,
                new ColorDrawable(UiUtil.getColor(R.color.color_666666)));
        dividerItemDecoration.setHeight(1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        mPartAdapter = new GroupPartAdapter();
        // A row tap opens its detail; the offer button copies the row into a
        // CarModelPartDetailEntity, appends it to the shared selection list and hands the tapped
        // view to the host.
        mPartAdapter.setOnPartClickListener(new GroupPartAdapter.OnPartClickListener() {
            @Override
            public void onItemClick(int position, PartsEntity.PartsBean partsBean) {
                showDetailPart(partsBean);
            }

            @Override
            public void onOfferClick(int position, PartsEntity.PartsBean partsBean, View view) {

                CarModelPartDetailEntity carModelPartDetailEntity = new CarModelPartDetailEntity();
                carModelPartDetailEntity.pid = partsBean.pid;
                carModelPartDetailEntity.label = partsBean.label;
                carModelPartDetailEntity.model = partsBean.model;
                carModelPartDetailEntity.remark = partsBean.remark;
                carModelPartDetailEntity.price = partsBean.prices;
                carModelPartDetailEntity.quantity = partsBean.quantity;

                GlobalVar.sAccuratePart.add(carModelPartDetailEntity);
                if (mListener != null)
                    mListener.onAdd(view);
            }
        });
        recyclerView.setAdapter(mPartAdapter);

        view.findViewById(R.id.menu).setOnClickListener(this);
        // setPartsBean may have built the title before the view existed, so it is applied here;
        // null leaves the title empty.
        partTitle.setText(mTitleStr == null ? null : Html.fromHtml(mTitleStr));
        filter.setOnClickListener(this);
        // A tap on the empty area around the image hides both sheets.
        ivPart.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView photoView) {
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        ivPart.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {

                // PhotoView gives x and y as fractions of the image, matching the padded bounds in
                // mMapPoints. The first hotspot containing the point wins, and the comparisons are
                // strict, so a tap exactly on an edge misses it.
                for (int i = 0; i < mMapPoints.size(); i++) {
                    MapPoint mapPoint = mMapPoints.get(i);
                    if (x > mapPoint.getMinXPercent()
                            && x < mapPoint.getMaxXPercent()
                            && y > mapPoint.getMinYPercent()
                            && y < mapPoint.getMaxYPercent()) {

                        // Collects every hotspot with the tapped num, so a num that labels several
                        // regions highlights all of them.
                        String num = mapPoint.getNum();
                        ArrayList<MapPoint> pointList = new ArrayList<>();
                        for (MapPoint point : mMapPoints) {
                            if (TextUtils.equals(num, point.getNum())) {
                                pointList.add(point);
                            }
                        }
                        ivPart.drawAhchor(pointList);

                        // With no part list yet, only the highlight changes.
                        if (mPartsBeanList == null || mPartsBeanList.isEmpty())
                            return;

                        ArrayList<PartsEntity.PartsBean> partsBeans = new ArrayList<>();

                        int selectedPosition = -1;

                        // Marks every row with the tapped num selected and clears the flag on all
                        // others.
                        for (int j = 0; j < mPartsBeanList.size(); j++) {
                            PartsEntity.PartsBean partsBean = mPartsBeanList.get(j);
                            if (TextUtils.equals(partsBean.num, mapPoint.getNum())) {
                                partsBean.isSelected = true;

                                if (selectedPosition == -1) {
                                    selectedPosition = j;
                                }

                                partsBeans.add(partsBean);
                            } else {
                                partsBean.isSelected = false;
                            }
                        }

                        // A num that matches no row shows a not-found toast and hides the detail
                        // sheet, leaving the list sheet as it was.
                        if (partsBeans.isEmpty()) {
                            ToastUtil.showToast("未找到该零件");
                            if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                                partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            return;
                        }

                        mPartAdapter.getFilter().filter(mapPoint.getNum());

                        // One matching row opens its detail directly; several hide the detail and
                        // show the filtered list collapsed. For example, num "3" on rows 2 and 5
                        // collapses the list showing just those two.
                        if (partsBeans.size() == 1) {
                            PartsEntity.PartsBean partsBean = partsBeans.get(0);
                            showDetailPart(partsBean);
                        } else {
                            if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                                partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            if (partBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                                partBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        return;
                    }
                }

                // The tap was on the image but in no hotspot, so both sheets close.
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }
        });

        view.findViewById(R.id.list_tv).setOnClickListener(this);

        View partList = view.findViewById(R.id.part_list_ll);
        partBehavior = BottomSheetBehavior.from(partList);
        mPartDetailFl = view.findViewById(R.id.part_detail_fl);
        partDetailBehavior = BottomSheetBehavior.from(mPartDetailFl);
        // The detail sheet starts hidden; the list sheet keeps its layout state until a tap or
        // showPid changes it.
        partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        countTv = (TextView) view.findViewById(R.id.count_tv);
        filterIv = (TextView) view.findViewById(R.id.filter_iv);
        filterIv.setOnClickListener(this);
        // The toggle reflects the persisted flag: 1 selects it and shows the first label, anything
        // else the second.
        filterIv.setSelected(SPUtil.getInt("filter") == 1);
        filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
    }

    /**
     * Builds a new PartDetailsFragment for the part, puts it in part_detail_fl in place of the
     * previous one, then hides the list and collapses the detail sheet. It returns early when
     * detached, or with a toast when the part has no pid. Its add callback follows the same path
     * as the list's offer button.
     */
    private void showDetailPart(PartsEntity.PartsBean partsBean) {
        if (isDetached())
            return;

        if (TextUtils.isEmpty(partsBean.pid)) {
            ToastUtil.showToast("零件号不能为空");
            return;
        }

        mPartDetailsFragment = PartDetailsFragment.newInstance();
        mPartDetailsFragment.setonExpandListener(new PartDetailsFragment.onExpandListener() {
            @Override
            public void onAdd(PartsEntity.PartsBean partsBean, View v) {

                CarModelPartDetailEntity carModelPartDetailEntity = new CarModelPartDetailEntity();
                carModelPartDetailEntity.pid = partsBean.pid;
                carModelPartDetailEntity.label = partsBean.label;
                carModelPartDetailEntity.model = partsBean.model;
                carModelPartDetailEntity.remark = partsBean.remark;
                carModelPartDetailEntity.price = partsBean.prices;
                carModelPartDetailEntity.quantity = partsBean.quantity;

                GlobalVar.sAccuratePart.add(carModelPartDetailEntity);
                if (mListener != null)
                    mListener.onAdd(v);
            }
        });
        mPartDetailsFragment.setPartsBean(partsBean);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // commit() is asynchronous, so the fragment attaches after this method returns; the sheet
        // changes below do not wait for it.
        fragmentTransaction.replace(R.id.part_detail_fl, mPartDetailsFragment).commit();
        partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        partDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setOnFragmentInteractionListener(OnFragmentClickListener listener) {
        mListener = listener;
    }

    TextView filterIv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reads the persisted flag, not the toggle, so a performClick from filter_iv sees the
            // value just saved.
            case R.id.filter:
                filterTips.setVisibility(SPUtil.getInt("filter") == 1 ? View.GONE : View.VISIBLE);
                if (mListener != null)
                    mListener.onfilter(SPUtil.getInt("filter") == 1);
                break;
            // Flips the toggle and saves it as 1 or 0 before performClick on filter, so the tip
            // and the host callback follow the new value.
            case R.id.filter_iv:
                filterIv.setSelected(!filterIv.isSelected());
                SPUtil.setInt("filter", filterIv.isSelected() ? 1 : 0);
                filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
                filter.performClick();
                break;
            // Hides the detail and shows the whole unfiltered list expanded.
            case R.id.list_tv:
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    partBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                mPartAdapter.getFilter().filter("");
                break;
            // Requires the host activity to be a SearchResultActivity; any other host throws
            // ClassCastException here.
            case R.id.menu:
                ((SearchResultActivity) getActivity()).openDrawer();
                break;
            case R.id.left:
                partDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * Takes only pid from the search result and builds an HTML title from mPname and count, with
     * both shown in blue; for example, count 3 ends in "（共3组）". If mPname is unset, concatenation
     * writes "null". The title is set now if the view exists, otherwise in initView.
     */
    public void setPartsBean(int count, VinSearchPartsEntity.PartsBean partsBean) {
        mPid = partsBean.pid;
        mTitleStr = "<font color='#0076FF'>" + mPname + "</font>搜索结果（共<font color='#0076FF'>" + count + "</font>组）";

        if (partTitle != null)
            partTitle.setText(Html.fromHtml(mTitleStr));
    }

    /**
     * Loads the image once into logo and once as a bitmap, whose pixel size turns hotspot
     * coordinates into fractions. Does nothing when not attached to an activity.
     */
    public void setAnchor(SubImgEntity subImgEntity) {
        if (getActivity() == null) return;
        final SubImgEntity.DataBean entity = subImgEntity.img;
        Glide.with(this).load(entity.imagePath).into(logo);
        // Draws an anchor at coordinates far outside any image before the new bitmap arrives.
        ivPart.drawAhchor(new MapPoint("0", 0, 0, 0, 0, -5000, -5000, -5000, -5000));

        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(entity.imagePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int height = resource.getHeight();
                int width = resource.getWidth();
                ivPart.setImageBitmap(resource);
                if (mMapPoints != null) {
                    mMapPoints.clear();
                    mMapPoints = null;
                }

                int padding = UiUtil.dip2px(10);

                // Each pixel rectangle is widened by 10dp per side and divided by the bitmap size
                // for hit testing, while the raw rectangle is kept for drawing. With 30px padding
                // on a 1000px-wide image, minx 100 gives (100-30)/1000 = 0.07. A non-numeric
                // coordinate throws NumberFormatException.
                mMapPoints = new ArrayList<>(entity.imgPoints.hotspots.size());
                for (SubImgEntity.DataBean.MapdataBean mapdataBean : entity.imgPoints.hotspots) {
                    mMapPoints.add(new MapPoint(mapdataBean.num,
                            // 热点区域向外扩展 padding 后按图片尺寸换算成比例
                            (Float.parseFloat(mapdataBean.minx) - padding) * 1.0f / width,
                            (Float.parseFloat(mapdataBean.miny) - padding) * 1.0f / height,
                            (Float.parseFloat(mapdataBean.maxx) + padding) * 1.0f / width,
                            (Float.parseFloat(mapdataBean.maxy) + padding) * 1.0f / height,
                            Float.parseFloat(mapdataBean.minx) * 1.0f,
                            Float.parseFloat(mapdataBean.miny) * 1.0f,
                            Float.parseFloat(mapdataBean.maxx) * 1.0f,
                            Float.parseFloat(mapdataBean.maxy) * 1.0f));
                }

                // Draws the first highlight if setParts has already supplied the list.
                showAnchor();
            }
        });

    }

    /**
     * Highlights every hotspot whose num equals the num of the row at mStartSelected. It does
     * nothing until both parts and hotspots exist.
     */
    private void showAnchor() {
        if (mPartsBeanList == null || mPartsBeanList.isEmpty())
            return;

        if (mMapPoints == null || mMapPoints.isEmpty()) {
            return;
        }
        PartsEntity.PartsBean bean = mPartsBeanList.get(mStartSelected);
        String num = bean.num;

        ArrayList<MapPoint> pointList = new ArrayList<>();
        for (MapPoint point : mMapPoints) {
            if (TextUtils.equals(num, point.getNum())) {
                pointList.add(point);
            }
        }
        ivPart.drawAhchor(pointList);
    }

    /**
     * Needs the view created first, since mPartAdapter is built in initView.
     */
    public void setParts(PartsEntity partsEntity, int selected) {
        mStartSelected = selected;
        mPartsBeanList = partsEntity.data;
        mPartAdapter.setData(mPartsBeanList);

        showPid();
    }

    /**
     * Highlights and filters by the start row's num, then opens the detail of the first row whose
     * pid equals mPid. If no row matches, the detail is hidden and the list collapsed. The loop
     * stops at the first match, so partsBeans holds at most one entry.
     */
    private void showPid() {
        if (mPartsBeanList == null || mPartsBeanList.isEmpty())
            return;

        PartsEntity.PartsBean bean = mPartsBeanList.get(mStartSelected);
        String num = bean.num;

        showAnchor();
        mPartAdapter.getFilter().filter(num);

        ArrayList<PartsEntity.PartsBean> partsBeans = new ArrayList<>();
        for (int j = 0; j < mPartsBeanList.size(); j++) {
            PartsEntity.PartsBean partsBean = mPartsBeanList.get(j);
            if (TextUtils.equals(partsBean.pid, mPid)) {

                partsBeans.add(partsBean);
                break;
            }
        }

        if (partsBeans.size() == 1) {
            PartsEntity.PartsBean partsBean = partsBeans.get(0);
            showDetailPart(partsBean);
        } else {
            if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            if (partBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                partBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * onAdd receives the view tapped to add a part, and onfilter receives the persisted filter
     * flag as a boolean.
     */
    public interface OnFragmentClickListener {
        void onAdd(View view);

        void onfilter(boolean fliter);
    }
}
