/*
 * Shows one parts diagram with a list of its parts and a detail panel for each part, and links
 * taps on the diagram to rows in the list. The host passes ids through setData and setAuth and a
 * title through setPartsBean. It then calls setAnchor for the image and its hotspots, and setParts
 * for the list. setAnchor reads the image's original size with a bounds-only Glide request, loads
 * a smaller bitmap, and turns each hotspot rectangle into fractions of that bitmap. A tap inside a
 * hotspot highlights the matching number, filters the list to it and switches between two bottom
 * sheets: the list and a PartDetailsFragment.
 */
package com.bellabex.autopart.maintenance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.maintenance.MapPoint;
import com.bellabex.autopart.model.bean.maintenance.PartsEntity;
import com.bellabex.autopart.model.bean.maintenance.SubImgEntity;
import com.bellabex.autopart.model.bean.maintenance.VinSearchPartsEntity;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.AhchorPhotoView;
import com.bellabex.autopart.widget.BottomSheetBehavior;
import com.bellabex.autopart.widget.DividerItemDecoration;
import com.bellabex.autopart.widget.MarqueeTextView;
import com.bellabex.autopart.widget.StickyNavLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PartGroupFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "PartGroupFragment";

    private ImageView logo;
    private MarqueeTextView partTitle;
    /**
     * Public, unlike the other views, and clicked from onClick when the filter_iv toggle changes.
     */
    public ImageView filter;
    private TextView filterTips;
    private AhchorPhotoView ivPart;
    private RecyclerView recyclerView;
    private GroupPartAdapter mPartAdapter;

    private BottomSheetBehavior partBehavior;
    private BottomSheetBehavior partDetailBehavior;

    private View mPartDetailFl;
    private OnFragmentClickListener mListener;
    private String mTitleStr;
    private TextView countTv;
    private PartDetailsFragment mPartDetailsFragment;

    private View titleBar;
    /**
     * Size of the bitmap Glide actually decoded, read in setAnchor; used to turn hotspot pixels
     * into fractions.
     */
    private float mPhotoCompressWidth;
    private float mPhotoCompressHeight;

    /**
     * Size of the source image, read from the bounds-only decode; always read before the
     * compressed size because the bitmap load starts inside that callback.
     */
    private float mPhotoOriginalWidth;
    private float mPhotoOriginalHeight;

    TextView filterIv;
    private FrameLayout mPartFl;
    /**
     * Index into mPartsBeanList of the part whose number is highlighted first; setParts must pass
     * a valid index or showAnchor and showPid throw.
     */
    private int mStartSelected;

    private String mPname;
    private String mVin;
    private String mBrand;
    private String mPid;
    private String mAuth;

    /**
     * The auth argument is not stored here; setAuth sets mAuth. mPname feeds the title built in
     * setPartsBean, mPid picks the part opened by showPid, and mBrand goes to every
     * PartDetailsFragment.
     */
    public void setData(String id, String pname, String vin, String brand, String auth) {
        mPid = id;
        mPname = pname;
        mVin = vin;
        mBrand = brand;
    }

    public void setAuth(String auth) {
        mAuth = auth;
    }

    public PartGroupFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Built here so it exists before setAnchor runs. StreamUriLoader opens the Uri,
        // StreamEncoder writes the source bytes to Glide's disk cache (SOURCE strategy), and
        // BitmapSizeDecoder decodes only the bounds from that cached file, so the result holds the
        // original width and height without a full bitmap.
        SIZE_REQUEST = Glide.with(context)
                .using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class)
                .as(BitmapFactory.Options.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new BitmapSizeDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_part_group, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so that a filter click after detach does not call back into the host.
        mListener = null;
    }

    private void initView(View view) {
        logo = (ImageView) view.findViewById(R.id.logo);
        partTitle = (MarqueeTextView) view.findViewById(R.id.part_title);
        filter = (ImageView) view.findViewById(R.id.filter);
        ivPart = (AhchorPhotoView) view.findViewById(R.id.iv_part);
        ivPart.setScaleType(ImageView.ScaleType.FIT_START);
        mPartFl = (FrameLayout) view.findViewById(R.id.part_fl);
        filterTips = (TextView) view.findViewById(R.id.filter_tips);
        // The hint is shown only while the persisted "filter" flag is not 1; onClick applies the
        // same rule again after each toggle.
        filterTips.setVisibility(SPUtil.getInt("filter") == 1 ? View.GONE : View.VISIBLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 1px separator between list rows in color_666666.
        DividerItemDecoration decoration = new DividerItemDecoration(1, new ColorDrawable(UiUtil.getColor(R.color.color_666666)));
        decoration.setHeight(1);
        recyclerView.addItemDecoration(decoration);
        mPartAdapter = new GroupPartAdapter();
        // Tapping a row opens that part's detail sheet; the offer button only adds the row's label
        // to the shared GlobalVar list.
        mPartAdapter.setOnPartClickListener(new GroupPartAdapter.OnPartClickListener() {
            @Override
            public void onItemClick(int position, PartsEntity.PartsBean partsBean) {
                showDetailPart(partsBean);
            }

            @Override
            public void onOfferClick(int position, PartsEntity.PartsBean partsBean) {
                GlobalVar.sAccuratePartName.add(partsBean.label);
            }
        });
        recyclerView.setAdapter(mPartAdapter);
        view.findViewById(R.id.menu).setOnClickListener(this);

        // setPartsBean may run before the view exists, so a title it stored earlier is applied
        // here.
        partTitle.setText(mTitleStr == null ? null : Html.fromHtml(mTitleStr));
        filter.setOnClickListener(this);

        // A tap outside the drawn image closes both sheets.
        ivPart.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        ivPart.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // PhotoView reports x and y as fractions of the drawable. The first hotspot whose
                // widened fractional rectangle holds the tap wins, and the loop returns after
                // handling it.
                for (int i = 0; i < mMapPoints.size(); i++) {
                    MapPoint mapPos = mMapPoints.get(i);
                    if (x > mapPos.getMinXPercent() && x < mapPos.getMaxXPercent() &&
                            y > mapPos.getMinYPercent() && y < mapPos.getMaxYPercent()) {
                        // Several hotspots can share one part number, so every hotspot with that
                        // number is drawn, not only the one tapped.
                        String selectedNum = mapPos.getNum();
                        ArrayList<MapPoint> anchors = new ArrayList<>();
                        for (MapPoint entity : mMapPoints) {
                            if (TextUtils.equals(selectedNum, entity.getNum())) {
                                anchors.add(entity);
                            }
                        }
                        ivPart.drawAhchor(anchors);
                        // With no parts loaded, only the anchors change and the sheets stay as
                        // they are.
                        if (mPartsBeanList != null && !mPartsBeanList.isEmpty()) {
                            ArrayList<PartsEntity.PartsBean> parts = new ArrayList<>();
                            int startPosition = -1;
                            // Marks each part whose num matches as selected and clears the flag on
                            // every other part. This pass also counts the matches that decide
                            // which sheet opens.
                            for (int j = 0; j < mPartsBeanList.size(); j++) {
                                PartsEntity.PartsBean partsBean = mPartsBeanList.get(j);
                                if (TextUtils.equals(partsBean.num, mapPos.getNum())) {
                                    partsBean.isSelected = true;
                                    if (startPosition == -1) startPosition = j;
                                    parts.add(partsBean);
                                } else {
                                    partsBean.isSelected = false;
                                }
                            }
                            // A hotspot number with no part in the list shows a toast and closes
                            // the detail sheet.
                            if (parts.isEmpty()) {
                                ToastUtil.showToast("未找到该零件");
                                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            } else {
                                // Limits the visible rows to this number, so a later list_tv click
                                // is needed to show all rows again.
                                mPartAdapter.getFilter().filter(mapPos.getNum());
                                // Exactly one match opens its detail directly. With two or more,
                                // the detail sheet is hidden and the list is collapsed so the user
                                // can pick one.
                                if (parts.size() == 1) {
                                    PartsEntity.PartsBean partsBean = parts.get(0);
                                    showDetailPart(partsBean);
                                } else {
                                    if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                                        partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                    if (partBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                                        partBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }

                            }
                        }
                        return;
                    }
                }
                // Reached only when no hotspot held the tap; both sheets are closed.
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        view.findViewById(R.id.list_tv).setOnClickListener(this);
        // The list sheet's starting state comes from the layout; the detail sheet is forced hidden
        // until a part is chosen.
        partBehavior = BottomSheetBehavior.from(view.findViewById(R.id.part_list_ll));
        mPartDetailFl = view.findViewById(R.id.part_detail_fl);
        partDetailBehavior = BottomSheetBehavior.from(mPartDetailFl);
        partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        initTitle(view);
        // Keeps the embedded PartDetailsFragment in step with the detail sheet. When the sheet
        // leaves EXPANDED its header is expanded and its tip shown; when it is EXPANDED the tip is
        // hidden.
        partDetailBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (null != mPartDetailsFragment) {
                     if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                        mPartDetailsFragment.expandHead();
                     }
                    mPartDetailsFragment.expandTip(newState != BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The title bar appears only once the sheet's top has slid up to within the title
                // bar's height. initTitle has already set titleBar before any slide can happen.
                if (bottomSheet.getTop() <= titleBar.getHeight())
                    titleBar.setVisibility(View.VISIBLE); //显示标题栏
                else
                    titleBar.setVisibility(View.GONE); //隐藏

            }
        });
        countTv = (TextView) view.findViewById(R.id.count_tv);
        filterIv = (TextView) view.findViewById(R.id.filter_iv);
        filterIv.setOnClickListener(this);
        // The toggle's selected state and label come from the persisted "filter" flag: 1 means
        // selected.
        filterIv.setSelected(SPUtil.getInt("filter") == 1);
        filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
    }

    /**
     * Builds a new PartDetailsFragment for each call and puts it into part_detail_fl, replacing
     * any earlier one. The sheet then changes from list to detail: the list is hidden and the
     * detail sheet is collapsed at its peek height.
     */
    private void showDetailPart(PartsEntity.PartsBean partsBean) {
        // Guards against touching the child fragment manager after the fragment has left its
        // activity.
        if (isDetached()) return;
        if (TextUtils.isEmpty(partsBean.pid)) {
            ToastUtil.showToast("零件号不能为空");
            return;
        }
        // mPartDetailsFragment always points at the newest instance, so the sheet callback updates
        // the one that is shown.
        mPartDetailsFragment = PartDetailsFragment.newInstance();
        mPartDetailsFragment.setonExpandListener(new PartDetailsFragment.onExpandListener() {
            @Override
            public void onExpand() {
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onAdd(String partName) {
                GlobalVar.sAccuratePartName.add(partName);
            }
        });
        mPartDetailsFragment.setOnStopNestedScrollListener(new StickyNavLayout.OnStopNestedScrollListener() {
            @Override
            public void onStop() {
                // When nested scrolling in the detail content stops, the sheet settles. If its top
                // is above the peek height it expands; otherwise it collapses.
                if (mPartDetailFl.getTop() < partDetailBehavior.getPeekHeight()) {
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSroll(int distance) {
                // While the child scrolls, the sheet is marked SETTLING and moved by the same
                // distance in pixels. This makes a drag inside the detail content move the sheet
                // itself.
                partDetailBehavior.setStateInternal(BottomSheetBehavior.STATE_SETTLING);
                ViewCompat.offsetTopAndBottom(mPartDetailFl, distance);
            }
        });
        // Brand, auth and the chosen part must be set before the transaction below attaches the
        // fragment.
        mPartDetailsFragment.setBrand(mBrand).setAuth(mAuth).setPartsBean(partsBean);
        getChildFragmentManager().beginTransaction().replace(R.id.part_detail_fl,
                mPartDetailsFragment).commit();

        partBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        partDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void initTitle(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        view.findViewById(R.id.left).setOnClickListener(this);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("零件详情");
    }

    public void setOnFragmentInteractionListener(OnFragmentClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter://过滤
                // The "filter" flag is read back from SPUtil, so filter_iv must write it before it
                // clicks this view.
                filterTips.setVisibility(SPUtil.getInt("filter") == 1 ? View.GONE : View.VISIBLE);
                if (mListener != null)
                    mListener.onfilter(SPUtil.getInt("filter") == 1);
                break;

            // The host activity must be a SearchResultActivity, or this cast throws.
            case R.id.menu:
                ((SearchResultActivity) getActivity()).openDrawer();
                break;

            case R.id.filter_iv:
                // Toggles the state, saves it as 1 or 0, updates the label and then clicks filter.
                // In that order, the filter case sees the new value and reports it to the
                // listener.
                filterIv.setSelected(!filterIv.isSelected());
                SPUtil.setInt("filter", filterIv.isSelected() ? 1 : 0);
                filterIv.setText(filterIv.isSelected() ? "过滤" : "未过滤");
                filter.performClick();
                break;
            case R.id.left:
                // The back arrow in the title bar only collapses the detail sheet to its peek
                // height; it does not hide it.
                partDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            // Shows the full list: the detail sheet is hidden and the list sheet expanded.
            case R.id.list_tv:
                if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (partBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    partBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mPartAdapter.getFilter().filter("");//显示所有
                break;
        }
    }

    public void setPartsBean(int groupSize, VinSearchPartsEntity.PartsBean partsBeanSimple) {
        // mPname comes from setData, which should run first. The title is kept as HTML source and
        // converted with Html.fromHtml whenever it is shown.
        mTitleStr = "<font color='#0076FF'>" + mPname + "</font>搜索结果（共<font color='#0076FF'>" + groupSize + "</font>组）";
        // Before onCreateView partTitle is null; initView then applies the stored mTitleStr.
        if (null != partTitle) {
            partTitle.setText(Html.fromHtml(mTitleStr));
        }
    }

    /**
     * Two asynchronous Glide loads run in a chain. The first reads the original image size, and
     * the second, started from its callback, decodes a bitmap sized for 600x400. Only after both
     * finish are the hotspots rebuilt and drawn. Calls made once the fragment has no activity are
     * ignored.
     */
    public void setAnchor(SubImgEntity entity) {
        if (getActivity() == null) return;
        Glide.with(PartGroupFragment.this).load(entity.data.getLfc_log()).into(logo);

        // Runs at once, before either load finishes. The correct anchors are drawn later, when
        // showAnchor runs after the bitmap is ready.
        ivPart.drawAhchor(new MapPoint("0", 0, 0, 0, 0, -5000, -5000, -5000, -5000));
        SIZE_REQUEST.load(Uri.parse(entity.data.getImgurl()))
                .into(new SimpleTarget<BitmapFactory.Options>() {
                    @Override
                    public void onResourceReady(BitmapFactory.Options resource, GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
                        mPhotoOriginalWidth = resource.outWidth;
                        mPhotoOriginalHeight = resource.outHeight;
                        // The decoded bitmap can be smaller than the original, so its measured
                        // size is used below, not 600x400.
                        Glide.with(PartGroupFragment.this).load(entity.data.getImgurl()).asBitmap().into(new SimpleTarget<Bitmap>(600, 400) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                SubImgEntity.DataBean dataBean = entity.data;
                                mPhotoCompressHeight = resource.getHeight();
                                mPhotoCompressWidth = resource.getWidth();
                                ivPart.setImageBitmap(resource);

                                // The ratio between decoded and original height, applied to both x
                                // and y coordinates of the source rectangles.
                                float widthFactor = mPhotoCompressHeight / mPhotoOriginalHeight;

                                if (mMapPoints != null) {
                                    mMapPoints.clear();
                                    mMapPoints = null;
                                }
                                // Each rectangle is widened by this margin on every side, which
                                // makes small hotspots easier to hit.
                                int deltaDp = UiUtil.dip2px(10);
                                mMapPoints = new ArrayList<>(dataBean.getMapdata().size());
                                for (SubImgEntity.DataBean.MapdataBean mapData : dataBean.getMapdata()) {
                                    // Worked example: minx 200, original height 1000, decoded
                                    // 600x400 and a margin of 30. Then widthFactor is 0.4, minXPer
                                    // is (200-30)*0.4/600, about 0.113, and minXDis is 200*0.4 =
                                    // 80 pixels. The Per values are fractions for hit testing; the
                                    // Dis values are unwidened positions on the decoded bitmap.
                                    float minXPer = (Float.parseFloat(mapData.getMinx()) - deltaDp) * widthFactor / mPhotoCompressWidth;
                                    float minXDis = Float.parseFloat(mapData.getMinx()) * widthFactor;
                                    float maxXPer = (Float.parseFloat(mapData.getMaxx()) + deltaDp) * widthFactor / mPhotoCompressWidth;
                                    float maxXDis = Float.parseFloat(mapData.getMaxx()) * widthFactor;
                                    float minYPer = (Float.parseFloat(mapData.getMiny()) - deltaDp) * widthFactor / mPhotoCompressHeight;
                                    float minYDis = Float.parseFloat(mapData.getMiny()) * widthFactor;
                                    float maxYPer = (Float.parseFloat(mapData.getMaxy()) + deltaDp) * widthFactor / mPhotoCompressHeight;
                                    float maxYDis = Float.parseFloat(mapData.getMaxy()) * widthFactor;
                                    // Each hotspot keeps its part number, so taps and showAnchor
                                    // can find every rectangle for one part.
                                    mMapPoints.add(new MapPoint(mapData.getNum(), minXPer, minYPer, maxXPer, maxYPer, minXDis, minYDis, maxXDis, maxYDis));
                                }

                                // Anchors for the start part are drawn here if setParts has
                                // already run; otherwise showPid draws them when the parts arrive.
                                showAnchor();
                            }
                        });
                    }
                });
    }

    /**
     * Runs after the image load and after setParts, and does nothing until both the part list and
     * the hotspots exist. Whichever of the two finishes last draws the anchors.
     */
    private void showAnchor() {
        if (mPartsBeanList == null || mPartsBeanList.isEmpty()) return;
        if (mMapPoints == null || mMapPoints.isEmpty()) return;
        // The start part's number selects every hotspot that shares it.
        String num = mPartsBeanList.get(mStartSelected).num;
        ArrayList<MapPoint> anchors = new ArrayList<>();
        for (MapPoint entity : mMapPoints) {
            if (TextUtils.equals(num, entity.getNum())) {
                anchors.add(entity);
            }
        }
        ivPart.drawAhchor(anchors);
    }

    /**
     * Starts empty, not null, so a tap before any image has loaded finds no hotspot. setAnchor
     * replaces the list for each new image.
     */
    private List<MapPoint> mMapPoints = new ArrayList<>();
    private List<PartsEntity.PartsBean> mPartsBeanList;
    /**
     * Assigned in onCreate; setAnchor depends on it.
     */
    private GenericRequestBuilder<Uri, InputStream, BitmapFactory.Options, BitmapFactory.Options> SIZE_REQUEST;

    /**
     * Needs the adapter from onCreateView, so it must run after the view is created. startSelected
     * must be a valid index into partsEntity.data.
     */
    public void setParts(PartsEntity partsEntity, int startSelected) {
        mStartSelected = startSelected;
        mPartsBeanList = (List<PartsEntity.PartsBean>) partsEntity.data;
        mPartAdapter.setData(mPartsBeanList);
        // Filters the list and opens a part if one matches.
        showPid();
    }

    /**
     * 打开对应零件号的详情
     */
    private void showPid() {
        if (mPartsBeanList == null || mPartsBeanList.isEmpty()) return;
        // The list is filtered to the start part's number, but the part opened below is chosen by
        // pid, so the two can differ.
        String num = mPartsBeanList.get(mStartSelected).num;
        showAnchor();
        mPartAdapter.getFilter().filter(num);
        List<PartsEntity.PartsBean> beans = new ArrayList<>();
        // Stops at the first part whose pid equals mPid from setData, so beans holds at most one
        // entry.
        for (int i = 0; i < mPartsBeanList.size(); i++) {
            PartsEntity.PartsBean bean = mPartsBeanList.get(i);
            if (TextUtils.equals(bean.pid, mPid)) {
                beans.add(bean);
                break;
            }
        }
        if (beans.size() == 1) {
            PartsEntity.PartsBean partsBean = beans.get(0);
            showDetailPart(partsBean);
        } else {
            // With no part matching mPid, no detail is shown and the list is collapsed, showing
            // the filtered rows.
            if (partDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                partDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            if (partBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                partBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Lets the host learn the new filter state, true when the saved flag is 1, each time the
     * filter view is clicked.
     */
    public interface OnFragmentClickListener {
        void onfilter(boolean filter);
    }

    /**
     * Used as the cache decoder of SIZE_REQUEST. It turns the cached source file into
     * BitmapFactory.Options that carry only the image dimensions.
     */
    static class BitmapSizeDecoder implements ResourceDecoder<File, BitmapFactory.Options> {

        @Override
        public Resource<BitmapFactory.Options> decode(File file, int i, int i1) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and fills only outWidth,
            // outHeight and outMimeType.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            return new SimpleResource<>(options);
        }

        @Override
        public String getId() {
            // Glide 3 uses this id in its cache keys, so the class name keeps these size-only
            // results apart from other decoders.
            return getClass().getName();
        }
    }
}
