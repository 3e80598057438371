package com.bellabex.autopart.ui.inquiry.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.netease.nim.session.SessionHelper;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.GoodsSearchBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.model.bean.InquiryModelPartBean;
import com.bellabex.autopart.model.bean.PartInputBean;
import com.bellabex.autopart.model.bean.PartSearchBean;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.WornModelBean;
import com.bellabex.autopart.model.bean.vo.GoodsSearchVO;
import com.bellabex.autopart.model.bean.vo.PartSearchVO;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.dialog.AudioRemarkFragment;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectPartDialogFragment;
import com.bellabex.autopart.ui.vin.PicturesAdapter;
import com.bellabex.autopart.ui.vin.dialog.QualityBottomSheetDialog;
import com.bellabex.autopart.util.AnimManager;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.MoreNestedScrollView;
import com.bellabex.autopart.widget.audio.MediaManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 创建询价页面
 */
public class PartsInquiryActivity extends BaseTakePhotoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_top_car_info)
    TextView tvTopCarInfo;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.brand_iv)
    ImageView ivBrand;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.tv_intelligent)
    View tvIntelligent;
    @BindView(R.id.tv_maintain)
    View tvMaintain;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rv_part)
    RecyclerView rvPart;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.ll_recording)
    LinearLayout llRecording;
    @BindView(R.id.tv_recording_time)
    TextView tvRecordingTime;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.btn_temporary_inquiry)
    Button btnTemporaryInquiry;
    @BindView(R.id.btn_post_inquiry)
    Button btnPostInquiry;
    @BindView(R.id.rl_model3_indicator)
    View rlModel3Indicator;
    @BindView(R.id.iv_go_left)
    View ivGoLeft;
    @BindView(R.id.iv_go_right)
    View ivGoRight;
    @BindView(R.id.magic_indicator)
    RecyclerView magicIndicator;

    @BindView(R.id.ll_input_part)
    LinearLayout llInputPart;//手动输入零件部分


    @BindView(R.id.ll_add_part)
    View llAddPart;

    @BindView(R.id.rv_model_part)
    RecyclerView rvModelPart;

    @BindView(R.id.rv_model3_part)
    RecyclerView rvModel3Part;


    @BindView(R.id.pic_car_rv)
    RecyclerView picCarRv;
    @BindView(R.id.ll_pic_car_title)
    LinearLayout llPicCarTitle;
    @BindView(R.id.nsv_root)
    MoreNestedScrollView nsvRoot;


    /**
     * Holds the part rows; its data list is read and changed directly by the observers and
     * listeners, and its positions are the keys that goods search results come back with.
     */
    private PartInputAdapter mPartAdapter;
    private PicturesAdapter mPicAdapter;
    private String mModelName, mVin;//车型,vin码
    /**
     * Car identity sent with every searchPart, searchGoods, addCart and createInquiry call; filled
     * from the intent or from the inquiry detail.
     */
    private String mMcid, mBrandCode;
    private QualityBottomSheetDialog mQualityDialog;
    /**
     * Sent with each goods search and with createInquiry; it is rewritten by the detail, by each
     * mQualityData result and by the quality dialog, so whichever of these runs last decides the
     * value.
     */
    private String mQualityJson;//品质json串
    /**
     * mCarPicJson is rebuilt from the car picture grid at submit time, so the value read from the
     * intent or the detail is replaced then.
     */
    private String mInsurance, mInsuranceCode, mCarPicJson, mLicenseNumber;
    private InquiryCreateViewModel mViewModel;
    /**
     * Non-empty only when the screen edits a saved inquiry; it selects the detail load in initData
     * and is passed back to createInquiry.
     */
    private String mInquiryId;

    /**
     * Local file of the last recording, played back when the duration label is tapped; the
     * uploaded URL goes into the remark field instead.
     */
    private String mRadioPath;//音频地址


    /**
     * Held as a JSON string when it comes from the detail, or as the raw string extra from the
     * intent, and passed unchanged to createInquiry.
     */
    private String mSeries;

    /**
     * With a non-empty id, kind 2 loads the model-part grid and kind 3 loads the tabbed worn-model
     * list; any other kind, including the intent default of 1, keeps the manual part input.
     */
    private String mSpecialId;
    private int mSpecialModel;

    /**
     * Tells takeSuccess and configLimit where picked images go: 0 for the picture of one part row,
     * 1 for car pictures, 2 for inquiry pictures.
     */
    private int mPicType;//1-汽车图片
    /**
     * Row whose part picture is being picked; set together with mPicType 0 before the picker
     * opens.
     */
    private int mPicPosition;

    private PicturesAdapter mCarPicAdapter;//汽车图片

    /**
     * Grid of model parts shown for special mode 2.
     */
    private ModelPartAdapter mModelAdapter;

    /**
     * Wrapping chip list of the selected worn-model tab's parts, shown for special mode 3.
     */
    private Model3PartAdapter mModel3Adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the shared precise-part list so that a later onNewIntent with global_part 1 only
        // imports parts chosen after this screen opened.
        GlobalVar.sAccuratePart.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the image preview opened from a part row's showBigPic, whose request code is
        // that row's position; an "img" extra of 1 drops the row's picture and redraws the row.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int img = data.getIntExtra("img", -1);
            if (img == 1) {
                mPartAdapter.getData().get(requestCode).part_img = null;
                mPartAdapter.notifyItemChanged(requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 400 is the code used for the RECORD_AUDIO request in onViewClicked; only a granted
        // result for it opens the recorder, and every other outcome shows the
        // insufficient-permission toast.
        if (requestCode == 400 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAudio();
        } else {
            ToastUtil.showToast("权限不足,无法正常使用");
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Compressed path of the first picked image; only the single part-picture branch uses it.
        String url = result.getImage().getCompressPath();
        // Car and inquiry pictures accept several images per pick, uploaded together; each
        // returned URL is appended to the matching grid, and a null URL list leaves the grid as it
        // was.
        if (mPicType == 1) {//汽车图片
            ArrayList<String> pics = new ArrayList<>();
            for (TImage image : result.getImages()) {
                pics.add(image.getCompressPath());
            }
            showLoading();
            mViewModel.uploadPic(pics).observe(this, urls -> {
                hideLoading();
                if (urls == null) {
                    return;
                }
                for (String s : urls) {
                    mCarPicAdapter.addImage(new ImageBean(s));
                }
            });
        } else if (mPicType == 2) {
            ArrayList<String> pics = new ArrayList<>();
            for (TImage image : result.getImages()) {
                pics.add(image.getCompressPath());
            }
            showLoading();
            mViewModel.uploadPic(pics).observe(this, urls -> {
                hideLoading();
                if (urls == null) {
                    return;
                }
                for (String s : urls) {
                    mPicAdapter.addImage(new ImageBean(s));
                }
            });
        } else {//零件配图
            showLoading();
            // A part row holds one picture, so only the first image is uploaded and the returned
            // URL replaces part_img of the row at mPicPosition.
            mViewModel.uploadPic(url).observe(this, s -> {
                hideLoading();
                mPartAdapter.getData().get(mPicPosition).part_img = s;
                mPartAdapter.notifyItemChanged(mPicPosition);
            });
        }
    }

    @Override
    protected int configLimit() {
        // How many more images the multi-picker may return: 9 minus the pictures already in the
        // target grid, so 3 present leaves 6; part pictures use the base class limit.
        if (mPicType == 1) {
            return 9 - mCarPicAdapter.getImages().size();
        } else if (mPicType == 2) {
            return 9 - mPicAdapter.getImages().size();
        }
        return super.configLimit();
    }


    /**
     * 显示音频弹窗
     */
    private void showAudio() {
        // On finish the text remark and its counter are hidden in favour of the recording row, and
        // the audio file is uploaded.
        AudioRemarkFragment audioRemarkFragment = AudioRemarkFragment.newInstance();
        audioRemarkFragment.setListener(new AudioRemarkFragment.OnConfirmListener() {
            @Override
            public void onAudioFinish(String duration, String path) {
                mRadioPath = path;
                tvStartRecording.setVisibility(View.GONE);
                llRecording.setVisibility(View.VISIBLE);
                remarkEt.setVisibility(View.GONE);
                textCount.setVisibility(View.GONE);
                showLoading();
                // After upload the remark field holds the returned URL and the label holds the
                // duration with a ″ mark; createInquiry later sends both, so a voice remark
                // travels in the remark text.
                mViewModel.uploadPic(path).observe(PartsInquiryActivity.this, s -> {
                    hideLoading();
                    tvRecordingTime.setText(duration + "″");
                    remarkEt.setText(s);
                });
            }
        });
        audioRemarkFragment.show(getSupportFragmentManager(), "audio");
    }

    @Override
    protected void initView() {
        title.setText("一键询价");
        ivGouwuche.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.VISIBLE);
        // The empty hint is shown from the start and hidden once rows are added.
        rvPart.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter = new PartInputAdapter();
        rvPart.setAdapter(mPartAdapter);
        tvEmpty.setVisibility(View.VISIBLE);

        // Three-column grid with 10dp spacing for the mode 2 model parts.
        rvModelPart.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(10), false);
        rvModelPart.addItemDecoration(decoration);
        mModelAdapter = new ModelPartAdapter();
        rvModelPart.setAdapter(mModelAdapter);

        // Wrapping, left-aligned row layout for the mode 3 chips, so chips of differing width flow
        // onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvModel3Part.setLayoutManager(flexboxLayoutManager);
        mModel3Adapter = new Model3PartAdapter();
        rvModel3Part.setAdapter(mModel3Adapter);


        //汽车图片列表
        mCarPicAdapter = new PicturesAdapter();
        // Car picture grid, three columns with 5dp spacing; getIntentCarInfo hides it when a VIN
        // is known.
        mCarPicAdapter.addImage(new ImageBean(""));
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        picCarRv.setLayoutManager(new GridLayoutManager(this, 3));
        picCarRv.addItemDecoration(spacingItemDecoration);
        picCarRv.setAdapter(mCarPicAdapter);


        // Inquiry picture grid, laid out the same way as the car picture grid.
        mPicAdapter = new PicturesAdapter();
        mPicAdapter.addImage(new ImageBean(""));
        GridSpacingItemDecoration spacingItemDecoration2 = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(spacingItemDecoration2);
        picRv.setAdapter(mPicAdapter);
    }

    @Override
    protected void initData() {
        // The observers are registered first so that the results of the requests made at the end
        // of this method reach them.
        mViewModel = ViewModelProviders.of(this).get(InquiryCreateViewModel.class);

        mViewModel.mInquiryDetailData.observe(this, new Observer<InquiryDetailBean>() {
            @Override
            public void onChanged(InquiryDetailBean bean) {
                // Fills the screen from a saved inquiry; a null bean is ignored and leaves the
                // screen as it was.
                if (bean == null) {
                    return;
                }
                // Copies the saved car identity into the fields that later searches and the submit
                // use.
                mMcid = bean.getCar_info().getMcid();
                mBrandCode = bean.getCar_info().getBrandCode();
                mVin = bean.getCar_info().getVin();
                mModelName = bean.getCar_info().getModel_name();
                Gson gson = new Gson();
                // Series and the quality alias list are stored as JSON by a default Gson, so every
                // field is written, unlike the @Expose-only Gson used for quality results.
                mSeries = gson.toJson(bean.getCar_info().getSeries());
                List<InquiryDetailBean.QualityAliasList> quality_alias_list = bean.quality_alias_list;
                gson = new Gson();
                mQualityJson = gson.toJson(quality_alias_list);
                mInsurance = bean.getInsurance_company();
                mInsuranceCode = bean.insurance_code;
                List<InquiryDetailBean.CarImgBean> car_img = bean.getCar_img();
                gson = new Gson();
                mCarPicJson = gson.toJson(car_img);
                // The saved pictures go into their lists, which are what a new submit sends.
                for (InquiryDetailBean.CarImgBean img : car_img) {
                    mCarPicAdapter.addImage(new ImageBean(img.url));
                }
                // Saved inquiry pictures are appended to the inquiry picture grid after whatever
                // it already holds.
                for (ImageBean img : bean.getInquiry_img()) {
                    mPicAdapter.addImage(img);
                }
                mLicenseNumber = bean.getLicense_number();
                mSpecialId = bean.special_id;
                mSpecialModel = bean.special_model;

                String title = bean.title;


                // Header shows the car picture, the model name in two places and the VIN, whose
                // line is hidden when the VIN is empty.
                Glide.with(PartsInquiryActivity.this).load(bean.getCar_info().getFullimg()).into(ivBrand);
                brandPreciseTv.setText(mModelName);
                tvTopCarInfo.setText(mModelName);
                brandDetailTv.setText(mVin);
                if (TextUtils.isEmpty(mVin)) {
                    brandDetailTv.setVisibility(View.GONE);
                }
                // Joins the quality names with "/" only between items, since the builder's
                // emptiness decides whether a separator goes first: ["A","B","C"] gives "A/B/C".
                StringBuilder builder = new StringBuilder();
                List<String> qualityList = bean.getQuality_list();
                for (String s : qualityList) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append("/");
                    }
                    builder.append(s);
                }
                tvQuality.setText(builder);
                // A saved title replaces the default heading; an empty one keeps it.
                if (!TextUtils.isEmpty(title)) {
                    PartsInquiryActivity.this.title.setText(title);
                }
                // Same mode switch as the intent branch of initData: mode 2 hides the intelligent
                // and maintenance entries and shows the model grid, mode 3 hides the add-part
                // entry and shows the tab indicator with its chip list, both modes hide the manual
                // input, and any other mode shows the manual input and neither model list.
                tvIntelligent.setVisibility(mSpecialModel == 2 ? View.INVISIBLE : View.VISIBLE);
                tvMaintain.setVisibility(mSpecialModel == 2 ? View.INVISIBLE : View.VISIBLE);
                llAddPart.setVisibility(mSpecialModel == 3 ? View.GONE : View.VISIBLE);
                rlModel3Indicator.setVisibility(mSpecialModel == 3 ? View.VISIBLE : View.GONE);
                llInputPart.setVisibility(mSpecialModel == 2 || mSpecialModel == 3 ? View.GONE : View.VISIBLE);
                rvModelPart.setVisibility(mSpecialModel == 2 ? View.VISIBLE : View.GONE);
                rvModel3Part.setVisibility(mSpecialModel == 3 ? View.VISIBLE : View.GONE);


                // Rebuilds each saved part as a row; a row with a pid gets a one-element candidate
                // list, the same shape onNewIntent gives imported precise parts.
                List<InquiryDetailBean.PartListBean> part_list = bean.getPart_list();
                List<PartInputBean> parts = new ArrayList<>();
                for (InquiryDetailBean.PartListBean inquiryParts : part_list) {
                    PartInputBean partInputBean;
                    ArrayList<PartSearchBean> searchBeans = new ArrayList<>();
                    if (!TextUtils.isEmpty(inquiryParts.pid)) {
                        searchBeans.add(new PartSearchBean());
                    }
                    partInputBean = new PartInputBean(inquiryParts.specialName, inquiryParts.name, inquiryParts.pid, inquiryParts.part_img, inquiryParts.price_4s,
                            inquiryParts.part_model, inquiryParts.part_remark, inquiryParts.struct_img, inquiryParts.mid,
                            inquiryParts.num, inquiryParts.subgroup, searchBeans, new ArrayList<>());
                    parts.add(partInputBean);
                }
                // With no parts in the detail, only the part rows are skipped; the remark and the
                // model lists below are still loaded.
                if (!parts.isEmpty()) {
                    tvEmpty.setVisibility(View.GONE);
                    // Rows are inserted at index 0, so row i of parts is adapter position i, the
                    // position its searchGoods call reports the goods back to.
                    mPartAdapter.addData(0, parts);
                    for (int i = 0; i < parts.size(); i++) {
                        PartInputBean partInputBean = parts.get(i);
                        if (!TextUtils.isEmpty(partInputBean.pid)) {
                            mViewModel.searchGoods(i, mBrandCode, partInputBean.pid, mQualityJson);
                        }
                    }
                }
                String remark = bean.getRemark();
                // Restores the saved text remark into the editable field.
                remarkEt.setText(remark);


                // On the edit path mSpecialId is still empty when the check near the end of
                // initData runs, because the detail arrives later. The model-part list for mode 2
                // and the worn-model list for mode 3 are therefore requested here, after
                // mSpecialId has been filled from the detail.
                if (!TextUtils.isEmpty(mSpecialId) && mSpecialModel == 2) {
                    showLoading();
                    mViewModel.getInquiryModelPartList(mSpecialId);
                } else if (!TextUtils.isEmpty(mSpecialId) && mSpecialModel == 3) {
                    showLoading();
                    mViewModel.getWornModelPartList(mSpecialId);
                }
            }
        });


        //购物车数量
        mViewModel.mShoppingCarData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Badge rules: 0 hides the badge, 1 to 98 show the number, and any other value, 99
                // included, shows "99+".
                if (integer == 0) {
                    tvNumber.setVisibility(View.GONE);
                } else if (integer > 0 && integer < 99) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.valueOf(integer));
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("99+");
                }
            }
        });

        mViewModel.mPartData.observe(this, new Observer<PartSearchVO>() {
            @Override
            public void onChanged(PartSearchVO vo) {
                // Result of searchPart for one query; the row is found by equality against a key
                // bean carrying only the query as name and specialName, so the match rests on how
                // PartInputBean compares those fields.
                hideLoading();
                if (vo == null) {
                    return;
                }
                ArrayList<PartSearchBean> list = vo.list;
                String query = vo.query;
                PartInputBean keyBean = new PartInputBean();
                keyBean.specialName = query;
                keyBean.name = query;
                int position = mPartAdapter.getData().indexOf(keyBean);
                // No candidates: the row stays as the bare name entry.
                if (list == null || list.isEmpty()) {
                    hideLoading();
                    mPartAdapter.getData().get(position).specialName = keyBean.specialName;
                } else if (list.size() == 1) {
                    //如果直接返回一个零件，就去获取一下匹配零件
                    PartSearchBean partBean = list.get(0);
                    // Exactly one match: the row is replaced by a full bean that keeps the query
                    // as specialName, and goods are then searched for its pid at the same
                    // position.
                    PartInputBean partInputBean = new PartInputBean(query, partBean.label, partBean.pid, partBean.price, partBean.model, partBean.remark,
                            partBean.url, partBean.mid, partBean.num, partBean.subgroup);
                    partInputBean.parts = list;
                    List<PartInputBean> data = mPartAdapter.getData();
                    // The replacement is compared against every current row; if it is equal to
                    // one, only the duplicate toast appears and the method returns, so the row
                    // keeps its bare name and is not redrawn.
                    if (data != null && !data.isEmpty() && data.contains(partInputBean)) {
                        ToastUtil.showToast("零件重复了");
                        return;
                    }
                    mPartAdapter.getData().set(position, partInputBean);
                    mViewModel.searchGoods(position, mBrandCode, partBean.pid, mQualityJson);
                } else {//如果返回多个零件，就保存候选零件让用户去选择
                    hideLoading();
                    // The row keeps only the name and stores every candidate; onSelectPart later
                    // offers them in SelectPartDialogFragment.
                    PartInputBean partInputBean = new PartInputBean();
                    partInputBean.specialName = query;
                    partInputBean.name = query;
                    partInputBean.parts = list;
                    mPartAdapter.getData().set(position, partInputBean);
                }
                mPartAdapter.notifyItemChanged(position);
            }
        });

        mViewModel.mGoodsData.observe(this, new Observer<GoodsSearchVO>() {
            @Override
            public void onChanged(GoodsSearchVO vo) {
                hideLoading();
                if (vo == null) {
                    return;
                }
                // vo.position is the adapter position passed to searchGoods; the goods are
                // attached to that row and only that row is redrawn.
                final PartInputBean bean = mPartAdapter.getData().get(vo.position);
                bean.goods = vo.goods;
                mPartAdapter.notifyItemChanged(vo.position);
            }
        });

        mViewModel.mInquiryModelPartData.observe(this, new Observer<List<InquiryModelPartBean>>() {
            @Override
            public void onChanged(List<InquiryModelPartBean> list) {
                hideLoading();
                // For every part row, marks the first model part whose name equals the row's
                // specialName, so parts already in the inquiry show as selected in the grid.
                List<PartInputBean> data = mPartAdapter.getData();
                if (data != null) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        PartInputBean bean = data.get(i);
                        String specialName = bean.specialName;
                        for (InquiryModelPartBean b : list) {
                            if (TextUtils.equals(specialName, b.name)) {
                                b.selected = true;
                                break;
                            }
                        }
                    }
                }
                // The list is handed to the grid only after the marking, so the grid draws with
                // the selected flags set.
                mModelAdapter.setData(list);
            }
        });

        mViewModel.mWornModelPartData.observe(this, new Observer<List<WornModelBean>>() {
            @Override
            public void onChanged(List<WornModelBean> list) {
                hideLoading();
                if (list == null) {
                    return;
                }
                // Each result replaces the tab adapter; tapping a tab shows that group's
                // secondaryList in the chip list.
                ModelTitleAdapter adapter = new ModelTitleAdapter();
                adapter.setData(list);
                magicIndicator.setAdapter(adapter);
                magicIndicator.setLayoutManager(new LinearLayoutManager(PartsInquiryActivity.this, LinearLayoutManager.HORIZONTAL, false));
                adapter.setOnItemClickListener(position -> mModel3Adapter.setData(list.get(position).secondaryList));
                // Shows the left arrow unless the first tab is visible and the right arrow unless
                // the last tab is visible; with 5 tabs and tabs 2 to 4 in view only the left arrow
                // shows. It is evaluated when the scroll state changes.
                magicIndicator.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            ivGoLeft.setVisibility(firstVisibleItemPosition == 0 ? View.GONE : View.VISIBLE);
                            ivGoRight.setVisibility(lastVisibleItemPosition == list.size() - 1 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                // Same marking as for the model-part grid, but over every group; the break leaves
                // only the inner loop, so a name found in several groups is marked in each of
                // them.
                List<PartInputBean> data = mPartAdapter.getData();
                if (data != null) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        PartInputBean bean = data.get(i);
                        String specialName = bean.specialName;
                        for (WornModelBean wornModelBean : list) {
                            for (WornModelBean.SecondaryListBean b : wornModelBean.secondaryList) {
                                if (TextUtils.equals(specialName, b.name)) {
                                    b.selected = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // The first tab's parts are shown at first, when the list is not empty.
                if (!list.isEmpty()) {
                    mModel3Adapter.setData(list.get(0).secondaryList);
                }

            }
        });

        mViewModel.mQualityData.observe(this, new Observer<ArrayList<QualityBean>>() {
            @Override
            public void onChanged(ArrayList<QualityBean> list) {
                // The label lists every alias joined by "/", and the JSON is written with only the
                // @Expose fields.
                hideLoading();
                if (list == null) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (QualityBean bean : list) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append("/");
                    }
                    builder.append(bean.alias);
                }
                tvQuality.setText(builder);
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
                mQualityJson = gson.toJson(list);
            }
        });


        // An inquiry_id means editing a saved inquiry whose detail fills the screen later; without
        // it the car data and special mode come straight from the intent, with special_model
        // defaulting to 1.
        Intent intent = getIntent();
        if (intent != null) {
            mInquiryId = intent.getStringExtra("inquiry_id");
            if (!TextUtils.isEmpty(mInquiryId)) {
                mViewModel.inquiryDetail(mInquiryId);
            } else {
                getIntentCarInfo(intent);
                mSpecialId = intent.getStringExtra("special_id");
                mSpecialModel = intent.getIntExtra("special_model", 1);
                tvIntelligent.setVisibility(mSpecialModel == 2 ? View.INVISIBLE : View.VISIBLE);
                tvMaintain.setVisibility(mSpecialModel == 2 ? View.INVISIBLE : View.VISIBLE);
                llAddPart.setVisibility(mSpecialModel == 3 ? View.GONE : View.VISIBLE);
                rlModel3Indicator.setVisibility(mSpecialModel == 3 ? View.VISIBLE : View.GONE);
                llInputPart.setVisibility(mSpecialModel == 2 || mSpecialModel == 3 ? View.GONE : View.VISIBLE);
                rvModelPart.setVisibility(mSpecialModel == 2 ? View.VISIBLE : View.GONE);
                rvModel3Part.setVisibility(mSpecialModel == 3 ? View.VISIBLE : View.GONE);
            }
        }

        // Loads the mode 2 or mode 3 list for the intent branch; the matching list observer hides
        // the loading indicator.
        if (!TextUtils.isEmpty(mSpecialId)) {
            showLoading();
            if (mSpecialModel == 2) {
                mViewModel.getInquiryModelPartList(mSpecialId);
            } else if (mSpecialModel == 3) {
                mViewModel.getWornModelPartList(mSpecialId);
            }
        }

        //查询汽车品质
        mViewModel.getQuality();

    }

    @Override
    protected void initListener() {

        mPartAdapter.setListener(new PartInputAdapter.OnItemClickListener() {
            @Override
            public void onAddPictureClick(int position, PartInputBean partBean) {
                // Mode 0 routes the picker result in takeSuccess to this row's picture.
                mPicType = 0;
                mPicPosition = position;
                openPickImageDialog();
            }

            @Override
            public void showBigPic(int position, PartInputBean partBean) {
                // Preview with deletion allowed, opened for a result with the row position as
                // request code, which onActivityResult uses to find the row.
                ArrayList<String> pics = new ArrayList<>();
                pics.add(partBean.part_img);
                ARouter.getInstance().build("/auto_part/image/preview").withStringArrayList("img", pics).withInt("position", 0)
                        .withBoolean("showDelete", true).navigation(PartsInquiryActivity.this, position);
            }

            @Override
            public void onShowConfig(int position, PartInputBean bean) {
                // Opens the part's structure diagram from the car identity and the row's num, mid,
                // subgroup and pid.
                ARouter.getInstance().build("/auto_part/intelligent/part_group_img_detail")
                        .withString("vin", mVin).withString("brandCode", mBrandCode).withString("mcid", mMcid)
                        .withString("num", bean.num).withString("mid", bean.mid)
                        .withString("subgroup", bean.subgroup).withString("pid", bean.pid).withString("pname", bean.name).navigation();
            }

            @Override
            public void onSelectPart(int position, PartInputBean bean) {
                // Lets the user choose among the candidates the mPartData observer stored on the
                // row.
                SelectPartDialogFragment dialogFragment = SelectPartDialogFragment.newInstance(bean.parts);
                dialogFragment.show(getSupportFragmentManager(), "part");
                dialogFragment.setListener(new SelectPartDialogFragment.OnListener() {
                    @Override
                    public void onSave(ArrayList<PartSearchBean> list) {

                        // Removes repeated choices while keeping first-seen order, by
                        // PartSearchBean equality.
                        Set<PartSearchBean> partSearchBeanSet = new LinkedHashSet<>(list);
                        list.clear();
                        list.addAll(partSearchBeanSet);

                        // Each choice becomes a row bean that keeps the tapped row's specialName
                        // and holds only itself as candidate list.
                        List<PartInputBean> inputBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            final PartSearchBean partSearchBean = list.get(i);
                            PartInputBean partInputBean = new PartInputBean(bean.specialName, partSearchBean.label, partSearchBean.pid, partSearchBean.price,
                                    partSearchBean.model, partSearchBean.remark, partSearchBean.url, partSearchBean.mid, partSearchBean.num, partSearchBean.subgroup);
                            ArrayList<PartSearchBean> searchBeans = new ArrayList<>();
                            searchBeans.add(partSearchBean);
                            partInputBean.parts = searchBeans;
                            inputBeans.add(partInputBean);
                        }
                        // Choices equal to any existing row are dropped, with a single duplicate
                        // toast however many were dropped.
                        boolean contain = false;
                        List<PartInputBean> data = mPartAdapter.getData();
                        if (data != null && !data.isEmpty()) {
                            Iterator<PartInputBean> iterator = inputBeans.iterator();
                            while (iterator.hasNext()) {
                                PartInputBean partInputBean = iterator.next();
                                if (data.contains(partInputBean)) {
                                    iterator.remove();
                                    contain = true;
                                }
                            }
                        }
                        if (contain) {
                            ToastUtil.showToast("零件重复了");
                        }
                        // The first remaining choice overwrites the tapped row in place and keeps
                        // its specialName. Any further choices are inserted as new rows just
                        // after it.
                        if (inputBeans.size() >= 1) {
                            PartInputBean inputBean = inputBeans.get(0);
                            bean.name = inputBean.name;
                            bean.pid = inputBean.pid;
                            bean.price_4s = inputBean.price_4s;
                            bean.part_model = inputBean.part_model;
                            bean.part_remark = inputBean.part_remark;
                            bean.struct_img = inputBean.struct_img;
                            bean.mid = inputBean.mid;
                            bean.num = inputBean.num;
                            bean.subgroup = inputBean.subgroup;
                            bean.parts = inputBean.parts;
                            // The overwritten row gets its goods searched at its own position.
                            mViewModel.searchGoods(position, mBrandCode, bean.pid, mQualityJson);

                            // With tapped row 2 and remaining choices A, B and C, A fills row 2, B
                            // and C are inserted as rows 3 and 4, and their goods searches report
                            // positions 3 and 4.
                            List<PartInputBean> inputBeans1 = inputBeans.subList(1, inputBeans.size());
                            for (int j = 0; j < inputBeans1.size(); j++) {
                                PartInputBean inputBean1 = inputBeans1.get(j);
                                mViewModel.searchGoods(position + 1 + j, mBrandCode, inputBean1.pid, mQualityJson);
                            }
                            if (!inputBeans1.isEmpty()) {
                                mPartAdapter.addData(position + 1, inputBeans1);
                            }
                        }
                    }

                    @Override
                    public void onDetail(int position, PartSearchBean partSearchBean) {

                        // Diagram for one candidate: same route as onShowConfig but with the
                        // candidate's own fields and label as name.
                        ARouter.getInstance().build("/auto_part/intelligent/part_group_img_detail")
                                .withString("vin", mVin).withString("brandCode", mBrandCode).withString("mcid", mMcid)
                                .withString("num", partSearchBean.num).withString("mid", partSearchBean.mid)
                                .withString("subgroup", partSearchBean.subgroup).withString("pid", partSearchBean.pid)
                                .withString("pname", partSearchBean.label).navigation();
                    }
                });

            }

            @Override
            public void onAddCart(int position, GoodsSearchBean goodsSearchBean, View startView) {
                // An empty reply leaves nothing else to do; otherwise an image flies from the
                // tapped view to the cart icon and the badge count is fetched again.
                mViewModel.addCart(goodsSearchBean.seller_id, goodsSearchBean.part_id, mModelName, mBrandCode, mVin).observe(PartsInquiryActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hideLoading();
                        if (TextUtils.isEmpty(s))
                            return;
                        new AnimManager.Builder()
                                .with(PartsInquiryActivity.this)
                                .startView(startView)
                                .endView(ivGouwuche)
                                .imageUrl(R.drawable.img_tianjia)
                                .build()
                                .startAnim();
                        mViewModel.getShoppingCarNumber();
                    }
                });
            }

            @Override
            public void onContactShops(int position, GoodsSearchBean goodsSearchBean) {
                // Opens a chat with the seller when it has an IM account id, otherwise shows a
                // toast.
                mViewModel.getContactIm(goodsSearchBean.seller_id).observe(PartsInquiryActivity.this, imContactBean -> {
                    if (imContactBean == null || TextUtils.isEmpty(imContactBean.accid)) {
                        ToastUtil.showToast("还没有开启即时通讯");
                    } else {
                        SessionHelper.startP2PSession(PartsInquiryActivity.this, imContactBean.accid);
                    }
                });
            }

            @Override
            public void onRemove(int position, PartInputBean bean) {
                // Removing a row also clears the selected flag of the entry with the same name in
                // both model lists, so that entry can be added again.
                String specialName = bean.specialName;
                mPartAdapter.getData().remove(position);
                mPartAdapter.notifyItemRemoved(position);
                InquiryModelPartBean dataByKey = mModelAdapter.getDataByKey(specialName);
                if (dataByKey != null) {
                    dataByKey.selected = false;
                    mModelAdapter.notifyDataSetChanged();
                }
                WornModelBean.SecondaryListBean dataByKey1 = mModel3Adapter.getDataByKey(specialName);
                if (dataByKey1 != null) {
                    dataByKey1.selected = false;
                    mModel3Adapter.notifyDataSetChanged();
                }


            }
        });
        // Counter shows the remark length over 100, so 37 characters show "37/100".
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = remarkEt.getText().length();
                textCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //滚动时渐变显示顶部栏
        nsvRoot.setOnScrollChangeListener(new MoreNestedScrollView.OnScrollChangeListener() {
            // Fades the top bar in between two scroll offsets: alpha = (scrollY - height1) /
            // (height2 - height1), clamped to 0..1, and the bar is gone while scrollY is below
            // height1. If they resolve to 230 and 300 pixels, scrollY 265 gives alpha 0.5.
            int height1 = UiUtil.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_230);
            int height2 = UiUtil.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_300);

            @Override
            public void onScrollChange(MoreNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = (scrollY - height1) * 1f / (height2 - height1);
                llTop.setVisibility(alpha >= 0 ? View.VISIBLE : View.GONE);
                alpha = alpha <= 0 ? 0 : (alpha >= 1 ? 1 : alpha);
                llTop.setAlpha(alpha);
            }
        });
        // Keeps the post button count in step with the rows; the overridden callbacks cover
        // notifyDataSetChanged, inserts and removals, while notifyItemChanged does not change the
        // count.
        mPartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setPartCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setPartCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setPartCount();
            }
        });
        mModelAdapter.setOnItemClickListener(new ModelPartAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick(int position, InquiryModelPartBean bean) {
                // Adds a bare row named after the model part, after a duplicate check, and starts
                // searchPart; the mPartData observer later fills or expands that row.
                PartInputBean b = new PartInputBean();
                b.name = bean.name;
                b.specialName = bean.name;
                List<PartInputBean> data = mPartAdapter.getData();
                if (data != null && !data.isEmpty() && data.contains(b)) {
                    ToastUtil.showToast("零件重复了");
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                mPartAdapter.addData(b);
                showLoading();
                mViewModel.searchPart(b.name, mMcid, mBrandCode, mVin);
            }

            @Override
            public void onItemDeleteClick(int position, InquiryModelPartBean bean) {
                // Removes every row whose specialName equals the part's name, which includes all
                // rows inserted from one multi-choice in onSave, since they share the tapped row's
                // specialName.
                List<PartInputBean> data = mPartAdapter.getData();
                Iterator<PartInputBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    PartInputBean partInputBean = iterator.next();
                    if (TextUtils.equals(partInputBean.specialName, bean.name)) {
                        iterator.remove();
                    }
                }
                mPartAdapter.notifyDataSetChanged();
            }
        });


        mModel3Adapter.setOnItemClickListener(new Model3PartAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick(int position, WornModelBean.SecondaryListBean bean) {
                // Same as the mode 2 add handler, for a worn-model chip.
                PartInputBean b = new PartInputBean();
                b.name = bean.name;
                b.specialName = bean.name;
                List<PartInputBean> data = mPartAdapter.getData();
                if (data != null && !data.isEmpty() && data.contains(b)) {
                    ToastUtil.showToast("零件重复了");
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                mPartAdapter.addData(b);
                showLoading();
                mViewModel.searchPart(b.name, mMcid, mBrandCode, mVin);
            }

            @Override
            public void onItemDeleteClick(int position, WornModelBean.SecondaryListBean bean) {
                // Same removal by specialName as for the mode 2 grid, for a worn-model chip.
                List<PartInputBean> data = mPartAdapter.getData();
                Iterator<PartInputBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    PartInputBean partInputBean = iterator.next();
                    if (TextUtils.equals(partInputBean.specialName, bean.name)) {
                        iterator.remove();
                    }
                }
                mPartAdapter.notifyDataSetChanged();
            }
        });
        mCarPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // Mode 1 sends picked images to the car picture grid, with configLimit capping the
                // count.
                mPicType = 1;
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(int position, ImageBean imageBean) {
                // Preview of all car pictures opened at the tapped one, without deletion.
                List<ImageBean> images = mCarPicAdapter.getImages();
                ArrayList<String> pics = new ArrayList<>();
                for (ImageBean image : images) {
                    pics.add(image.url);
                }

                ARouter.getInstance().build("/auto_part/image/preview").withStringArrayList("img", pics).withInt("position", position).withBoolean("showDelete", false)
                        .navigation();
            }
        });
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // Mode 2 sends picked images to the inquiry picture grid, with configLimit capping
                // the count.
                mPicType = 2;
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(int position, ImageBean imageBean) {
                // Preview of all inquiry pictures opened at the tapped one, without deletion.
                List<ImageBean> images = mPicAdapter.getImages();
                ArrayList<String> pics = new ArrayList<>();
                for (ImageBean image : images) {
                    pics.add(image.url);
                }

                ARouter.getInstance().build("/auto_part/image/preview").withStringArrayList("img", pics).withInt("position", position).withBoolean("showDelete", false)
                        .navigation();
            }
        });

        brandDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the VIN line copies the VIN when there is one.
                if (!TextUtils.isEmpty(mVin)) {
                    CopyUtil.copyText(mVin);
                    ToastUtil.showToast("复制成功");
                }
            }
        });
    }

    private void setPartCount() {
        // Button label shows the number of rows, so 3 rows give "发布询价（3）".
        int size = mPartAdapter.getData().size();
        btnPostInquiry.setText("发布询价（" + size + "）");
    }

    private void getIntentCarInfo(Intent intent) {
        // Reads the car identity from the intent and fills the header; used by the create branch
        // of initData and by onNewIntent when a new mcid arrives.
        mMcid = intent.getStringExtra("mcid");
        mBrandCode = intent.getStringExtra("brandCode");
        mVin = intent.getStringExtra("vin");
        mModelName = intent.getStringExtra("modelName");
        mSeries = intent.getStringExtra("series");
        String logo = intent.getStringExtra("logo");
        mCarPicJson = intent.getStringExtra("car_pic_json");
        mLicenseNumber = intent.getStringExtra("license_number");
        String special_title = intent.getStringExtra("special_title");

        Glide.with(this).load(logo).into(ivBrand);
        brandPreciseTv.setText(mModelName);
        tvTopCarInfo.setText(mModelName);
        brandDetailTv.setText(mVin);
        if (TextUtils.isEmpty(mVin)) {
            brandDetailTv.setVisibility(View.GONE);
        }
        // A special title from the intent replaces the default heading.
        if (!TextUtils.isEmpty(special_title)) {
            title.setText(special_title);
        }
        //有vin码就不显示汽车图片上传
        llPicCarTitle.setVisibility(TextUtils.isEmpty(mVin) ? View.VISIBLE : View.GONE);
        picCarRv.setVisibility(TextUtils.isEmpty(mVin) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty mcid reloads the header and identifiers for that car; the existing rows are
        // kept.
        String mcid = intent.getStringExtra("mcid");
        if (!TextUtils.isEmpty(mcid)) {
            getIntentCarInfo(intent);
        }
        List<PartInputBean> parts = new ArrayList<>();
        // global_part 1 imports the precise parts left in GlobalVar.sAccuratePart; any other value
        // turns the names in part_name into bare rows.
        int globalPart = intent.getIntExtra("global_part", 0);
        if (globalPart == 1) {
            for (CarModelPartDetailEntity partDetailEntity : GlobalVar.sAccuratePart) {
                PartInputBean partInputBean = new PartInputBean();
                partInputBean.name = partDetailEntity.label;
                partInputBean.pid = partDetailEntity.pid;
                partInputBean.price_4s = partDetailEntity.price;
                partInputBean.part_model = partDetailEntity.model;
                partInputBean.part_remark = partDetailEntity.remark;
                partInputBean.struct_img = partDetailEntity.img;
                partInputBean.mid = partDetailEntity.mid;
                partInputBean.num = partDetailEntity.num;
                partInputBean.subgroup = partDetailEntity.subgroup;
                // A part with a pid gets a one-element candidate list, the same shape as rows
                // restored from a saved inquiry.
                if (!TextUtils.isEmpty(partInputBean.pid)) {
                    partInputBean.parts = new ArrayList<>();
                    partInputBean.parts.add(new PartSearchBean());
                }
                parts.add(partInputBean);
            }
            // Emptied after import so a later global_part intent does not bring the same parts in
            // again.
            GlobalVar.sAccuratePart.clear();
        } else {
            ArrayList<String> names = intent.getStringArrayListExtra("part_name");
            if (names != null && !names.isEmpty()) {
                for (String s : names) {
                    PartInputBean partInputBean = new PartInputBean();
                    partInputBean.name = s;
                    parts.add(partInputBean);
                }
            }
        }
        if (parts.isEmpty()) {
            return;
        }
        // Removes repeats within the incoming parts, keeping first order, then drops those equal
        // to existing rows with a single duplicate toast.
        Set<PartInputBean> partSearchBeanSet = new LinkedHashSet<>(parts);
        parts.clear();
        parts.addAll(partSearchBeanSet);
        boolean contain = false;
        List<PartInputBean> data = mPartAdapter.getData();
        if (data != null && !data.isEmpty()) {
            Iterator<PartInputBean> iterator = parts.iterator();
            while (iterator.hasNext()) {
                PartInputBean partInputBean = iterator.next();
                if (data.contains(partInputBean)) {
                    iterator.remove();
                    contain = true;
                }
            }
        }
        if (contain) {
            ToastUtil.showToast("零件重复了");
        }
        // Nothing is added or searched when every incoming part was a duplicate.
        if (parts.isEmpty()) {
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        // New rows go to the top, so incoming row i is adapter position i, the position its goods
        // search reports.
        mPartAdapter.addData(0, parts);
        showLoading();
        for (int i = 0; i < parts.size(); i++) {
            // Rows without a pid are looked up by name, an empty pid being set to null first; rows
            // with one go straight to the goods search. Incoming [A with pid, B without] gives
            // goods for position 0 and searchPart for B.
            if (TextUtils.isEmpty(parts.get(i).pid)) {
                parts.get(i).pid = null;
                mViewModel.searchPart(parts.get(i).name, mMcid, mBrandCode, mVin);
            } else {
                mViewModel.searchGoods(i, mBrandCode, parts.get(i).pid, mQualityJson);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen resumes.
        mViewModel.getShoppingCarNumber();
    }

    @OnClick({2131296769, 2131296725, 2131296598, 2131297390, 2131297413, 2131297362, 2131296417, 2131296406,
            2131297304, 2131296812, 2131297501, 2131297461, 2131297493, 2131297469, 2131296748})
    public void onViewClicked(View view) {
        // These checks are taken before the switch and used only by the two submit branches.
        boolean partsEmpty = mPartAdapter.getData() == null || mPartAdapter.getData().isEmpty();
        boolean picEmpty = mPicAdapter.getImages() == null || mPicAdapter.getImages().isEmpty();
        boolean remarkEmpty = TextUtils.isEmpty(remarkEt.getText().toString().trim());
        switch (view.getId()) {
            case R.id.left:
                // The back arrow goes through onBackPressed and its confirmation dialog.
                onBackPressed();
                break;
            case R.id.tv_start_recording:
                String[] permissions = new String[]{
                        Manifest.permission.RECORD_AUDIO};
                // 没有权限进行申请
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // onRequestPermissionsResult opens the recorder only for this request code
                    // when access is granted.
                    requestPermissions(permissions, 400);
                } else {
                    showAudio();
                }
                break;
            case R.id.iv_recording_delete:
                // Discards the recording: clears the URL from the remark and the duration label,
                // and shows the text remark and counter again.
                tvRecordingTime.setText(null);
                remarkEt.setText(null);
                tvStartRecording.setVisibility(View.VISIBLE);
                llRecording.setVisibility(View.GONE);
                remarkEt.setVisibility(View.VISIBLE);
                textCount.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_recording_time:
                // Treats the label's left drawable as an AnimationDrawable and starts it; when
                // playback ends play_anim is set as the left drawable again, guarded against the
                // view field being null.
                final AnimationDrawable animation = (AnimationDrawable) tvRecordingTime.getCompoundDrawables()[0];
                animation.start();
                MediaManager.playSound(mRadioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (tvRecordingTime != null) {
                            tvRecordingTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_anim, 0, 0, 0);
                        }
                    }

                });
                break;
            case R.id.btn_temporary_inquiry://暂存询价
                // Without a VIN at least one car picture is needed; then at least one part row,
                // inquiry picture or non-blank remark.
                if (TextUtils.isEmpty(mVin)) {
                    if (mCarPicAdapter.getImages().isEmpty()) {
                        ToastUtil.showToast("请添加照片");
                        return;
                    }
                }
                if (partsEmpty && picEmpty && remarkEmpty) {
                    ToastUtil.showToast("请添加零件");
                    return;
                }
                // The two createInquiry calls differ only in the second argument, 1 here and 2 for
                // posting, and in what happens on a non-empty reply.
                mCarPicJson = new Gson().toJson(mCarPicAdapter.getImages());
                mViewModel.createInquiry(2, 1, mModelName, mVin, mBrandCode, mPartAdapter.getData(), mQualityJson, mInsurance, mInsuranceCode, mPicAdapter.getImages()
                        , mCarPicJson, remarkEt.getText().toString().trim(), mLicenseNumber, mInquiryId, mSeries, mMcid, mSpecialId, tvRecordingTime.getText().toString().trim()).observe(
                        this, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    // A non-empty reply confirms the save, opens the main screen
                                    // and closes this one.
                                    ToastUtil.showToast("已保存至暂存询价");
                                    MainActivity.startMainActivity(PartsInquiryActivity.this);
                                    finish();
                                }
                            }
                        });

                break;
            case R.id.btn_post_inquiry://发布询价
                if (TextUtils.isEmpty(mVin)) {
                    if (mCarPicAdapter.getImages().isEmpty()) {
                        ToastUtil.showToast("请添加照片");
                        return;
                    }
                }
                if (partsEmpty && picEmpty && remarkEmpty) {
                    ToastUtil.showToast("请添加零件");
                    return;
                }
                // Same checks and payload as the temporary save; a non-empty reply is shown as a
                // toast and leads to the finish screen.
                mCarPicJson = new Gson().toJson(mCarPicAdapter.getImages());
                mViewModel.createInquiry(2, 2, mModelName, mVin, mBrandCode, mPartAdapter.getData(), mQualityJson, mInsurance, mInsuranceCode, mPicAdapter.getImages(),
                        mCarPicJson, remarkEt.getText().toString().trim(), mLicenseNumber, mInquiryId, mSeries, mMcid, mSpecialId, tvRecordingTime.getText().toString().trim())
                        .observe(
                                this, new Observer<String>() {
                                    @Override
                                    public void onChanged(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            ToastUtil.showToast(s);
                                            ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_finish").navigation();
                                            finish();
                                        }
                                    }
                                });
                break;
            case R.id.tv_intelligent://智能询价
                // Opens intelligent inquiry for this car with the model, chassis and engine
                // support flags all set to 1.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_intelligent")
                        .withString("mcid", mMcid).withString("brandCode", mBrandCode)
                        .withString("vin", mVin).withInt("modelSupport", 1)
                        .withInt("chassisSupport", 1).withInt("engineSupport", 1)
                        .navigation();
                break;
            case R.id.tv_maintain://保养
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_maintain").navigation();
                break;
            case R.id.et_input_part:
                // Opens the part search screen with the car identity.
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_part_search")
                        .withString("mcid", mMcid).withString("brandCode", mBrandCode).withString("vin", mVin)
                        .navigation();
                break;
            case R.id.tv_add_part:
                // 获取scrollView的绝对坐标
                int[] startLocation = new int[2];
                // Scrolls the manual input to 30 pixels below the top: with scrollY 100, the input
                // at 900 and the scroll view at 200 on screen, the target is 100 + 700 - 30 = 770.
                nsvRoot.getLocationOnScreen(startLocation);
                // 获取targetView的绝对坐标
                int[] endLocation = new int[2];
                llInputPart.getLocationOnScreen(endLocation);
                // 计算目标位置距离顶部的偏移量
                int scrollTo = nsvRoot.getScrollY() + endLocation[1] - startLocation[1] - 30;
                // 滚动到指定位置
                nsvRoot.scrollTo(startLocation[0], scrollTo);
                break;
            case R.id.iv_gouwuche:
                // Opens the shopping cart.
                ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
                break;
            case R.id.tv_quality://品质
                // Built once, with the quality list current at that moment; its callback rebuilds
                // the label and JSON from the selected beans only, so selecting A and C gives
                // "A/C" and a two-element JSON.
                if (mQualityDialog == null) {
                    mQualityDialog = new QualityBottomSheetDialog(this, mViewModel.mQualityData.getValue(), () -> {
                        StringBuilder builder = new StringBuilder();
                        ArrayList<QualityBean> value = mViewModel.mQualityData.getValue();
                        ArrayList<QualityBean> qualityBeans = new ArrayList<>();
                        if (value != null) {
                            for (QualityBean bean : value) {
                                if (bean.isSelected) {
                                    qualityBeans.add(bean);
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append("/");
                                    }
                                    builder.append(bean.alias);
                                }
                            }
                        }

                        tvQuality.setText(builder);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
                        mQualityJson = gson.toJson(qualityBeans);
                    });
                }
                mQualityDialog.show();
                break;
            case R.id.ll_top:
                // Tapping the faded-in top bar scrolls back to the top.
                nsvRoot.scrollTo(0, 0);
                break;
            case R.id.tv_switch_car://换车
                // The dialog cannot be dismissed by back or an outside tap; the cancel callback
                // clears the shared precise parts and the rows and opens the VIN scan.
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(0);
                confirmDialogFragment.setMessage("询价信息将会清空，是否确认");
                confirmDialogFragment.setCancelable(false);
                confirmDialogFragment.setNegativeButton("确定");
                confirmDialogFragment.setPositiveButton("继续询价");
                confirmDialogFragment.setOnCancelClickListener(() -> {
                    GlobalVar.sAccuratePart.clear();
                    mPartAdapter.clearData();
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr").navigation();
                });
                confirmDialogFragment.show(getSupportFragmentManager(), "clear");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only the dialog's cancel callback clears the shared precise
        // parts and runs the default back handling, which closes the screen.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(0);
        confirmDialogFragment.setMessage("询价信息将会清空，是否确认");
        confirmDialogFragment.setCancelable(false);
        confirmDialogFragment.setNegativeButton("确定退出");
        confirmDialogFragment.setPositiveButton("继续询价");
        confirmDialogFragment.setOnCancelClickListener(() -> {
            GlobalVar.sAccuratePart.clear();
            super.onBackPressed();
        });
        confirmDialogFragment.show(getSupportFragmentManager(), "clear");
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_parts_inquiry;
    }
}
