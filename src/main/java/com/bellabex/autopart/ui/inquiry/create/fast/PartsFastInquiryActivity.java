/*
 * Builds a quick parts-inquiry form and sends it through InquiryCreateViewModel, either as a saved
 * draft or as a posted inquiry. The form has a vehicle header (image, model name, VIN, quality
 * text), a three-column grid of part images and a remark box. initData picks where the vehicle
 * fields come from: with an inquiry id in the intent, the existing inquiry's detail is loaded and
 * fills the form; without one, the values are read straight from intent extras. Picked photos
 * reach takeSuccess and are uploaded, and the returned URLs are appended to the shared adapter,
 * whose image list is later sent with the inquiry.
 */
package com.bellabex.autopart.ui.inquiry.create.fast;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.inquiry.create.InquiryCreateViewModel;
import com.bellabex.autopart.ui.vin.PicturesAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo picking comes from BaseTakePhotoActivity; this class supplies the layout, the remaining
 * picture limit and the handling of picked results.
 */
@Deprecated
public class PartsFastInquiryActivity extends BaseTakePhotoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.brand_iv)
    ImageView ivBrand;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.btn_temporary_inquiry)
    Button btnTemporaryInquiry;
    @BindView(R.id.btn_post_inquiry)
    Button btnPostInquiry;

    /**
     * Holds every image sent with the inquiry; initView seeds it with one ImageBean carrying an
     * empty URL before any real image is added.
     */
    private PicturesAdapter mPicAdapter;
    /**
     * The fields from here to mSpecialId are set in initData, from either the loaded detail or the
     * intent, and both buttons pass them unchanged to createInquiry; mSeries, mQualityJson and
     * mCarPicJson hold JSON text rather than objects.
     */
    private String mMcid;
    private String mBrandCode;
    private String mModelName;
    private String mSeries;
    private String mQualityJson;
    private String mVin;
    /**
     * Stays null or empty when the intent carries no inquiry id; when set, the detail request is
     * made and the same id is passed back with createInquiry.
     */
    private String mInquiryId;
    private String mInsurance;
    private String mInsuranceCode;
    private String mCarPicJson;
    private String mLicenseNumber;
    private String mSpecialId;
    private InquiryCreateViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_parts_fast_inquiry;
    }

    @Override
    protected void initView() {
        title.setText("快速询");
        mPicAdapter = new PicturesAdapter();
        // The empty-URL entry is added before any loaded or uploaded images, so it always sits at
        // position 0 of the adapter list.
        mPicAdapter.addImage(new ImageBean(""));
        // Three columns with 5dp spacing converted to pixels, matching the GridLayoutManager span
        // of 3 below so the spacing lines up with the columns.
        GridSpacingItemDecoration spaceItemDecoration = new GridSpacingItemDecoration(3,
                UiUtil.dip2px(5f), false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(spaceItemDecoration);
        picRv.setAdapter(mPicAdapter);
    }

    @Override
    protected void initData() {
        // The view model is scoped to this activity, so the observers below and the button
        // handlers share one instance.
        mViewModel = ViewModelProviders.of(this).get(InquiryCreateViewModel.class);
        // Registered before inquiryDetail is requested further down; a null value leaves the form
        // untouched.
        mViewModel.mInquiryDetailData.observe(this, data -> {
            if (data != null) {
                mMcid = data.getCar_info().getMcid();
                mBrandCode = data.getCar_info().getBrandCode();
                mVin = data.getCar_info().getVin();
                mModelName = data.getCar_info().getModel_name();
                Gson gson = new Gson();
                // Series, quality aliases and car images are turned into JSON with Gson so they
                // are held as strings in the same fields that the intent path fills from extras.
                mSeries = gson.toJson(data.getCar_info().getSeries());
                List<InquiryDetailBean.QualityAliasList> qualityAliasLists = data.quality_alias_list;
                mQualityJson = new Gson().toJson(qualityAliasLists);
                mInsurance = data.getInsurance_company();
                mInsuranceCode = data.insurance_code;
                List<InquiryDetailBean.CarImgBean> picList = data.getCar_img();
                mCarPicJson = new Gson().toJson(picList);
                mLicenseNumber = data.getLicense_number();
                mSpecialId = data.special_id;
                Glide.with(this)
                        .load(data.getCar_info().getFullimg())
                        .into(ivBrand);
                brandPreciseTv.setText(mModelName);
                brandDetailTv.setText(mVin);
                // The VIN row is hidden when there is no VIN; the intent path does the same.
                if (TextUtils.isEmpty(mVin)) {
                    brandDetailTv.setVisibility(View.GONE);
                }
                // Joins the quality names with slashes, adding a separator only once the builder
                // is non-empty: for ["A","B","C"] the label reads "A/B/C", and an empty list
                // leaves it blank.
                StringBuilder builder = new StringBuilder();
                for (String string : data.getQuality_list()) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append("/");
                    }
                    builder.append(string);
                }
                tvQuality.setText(builder);
                // Loaded images are appended after the existing entries, so the seeded entry stays
                // first.
                List<ImageBean> parts = data.getInquiry_img();
                for (int i = 0; i < parts.size(); i++) {
                    mPicAdapter.addImage(parts.get(i));
                }
                remarkEt.setText(data.getRemark());
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            mInquiryId = intent.getStringExtra("inquiry_id");
            // An inquiry id selects the load path; without one the form is filled directly from
            // the extras and no request is made.
            if (!TextUtils.isEmpty(mInquiryId)) {
                mViewModel.inquiryDetail(mInquiryId);
            } else {
                mMcid = intent.getStringExtra("mcid");
                mBrandCode = intent.getStringExtra("brandCode");
                mVin = intent.getStringExtra("vin");
                mModelName = intent.getStringExtra("modelName");
                mSeries = intent.getStringExtra("series");
                // Logo and quality are only displayed; here the quality text arrives
                // ready-formatted in its own extra, while qualityJson is kept for submission.
                String logo = intent.getStringExtra("logo");
                String quality = intent.getStringExtra("quality");
                mQualityJson = intent.getStringExtra("qualityJson");
                mInsurance = intent.getStringExtra("insurance");
                mInsuranceCode = intent.getStringExtra("insurance_code");
                mCarPicJson = intent.getStringExtra("car_pic_json");
                mLicenseNumber = intent.getStringExtra("license_number");
                mSpecialId = intent.getStringExtra("special_id");
                Glide.with(this)
                        .load(logo)
                        .into(ivBrand);
                brandPreciseTv.setText(mModelName);
                brandDetailTv.setText(mVin);
                if (TextUtils.isEmpty(mVin)) {
                    brandDetailTv.setVisibility(View.GONE);
                }
                tvQuality.setText(quality);
            }
        }
    }

    @Override
    protected void initListener() {
        // Uses mPicAdapter created in initView, so initView must run before this method.
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(int position, ImageBean imageBean) {
                // Collects the URL of each adapter entry in order, so the tapped position indexes
                // the same list the adapter shows.
                List<ImageBean> vinPics = mPicAdapter.getImages();
                ArrayList<String> imgUrlList = new ArrayList<>();
                for (ImageBean pVinPic : vinPics) {
                    imgUrlList.add(pVinPic.url);
                }
                // Opens the preview at the tapped position with deletion turned off.
                ARouter.getInstance().build("/auto_part/image/preview")
                        .withStringArrayList("img", imgUrlList)
                        .withInt("position", position)
                        .withBoolean("showDelete", false)
                        .navigation();
            }
        });
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's full text length on every change and shows it over 100, for
                // example "37/100"; this only displays the count and does not cut the text.
                int length = remarkEt.getText().length();
                textCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Collects the compressed file path of each picked image, in pick order.
        ArrayList<String> pathList = new ArrayList<>();
        for (TImage image : result.getImages()) {
            pathList.add(image.getCompressPath());
        }
        showLoading();
        // Loading is shown until the upload returns; a null result only hides it, otherwise each
        // returned URL becomes a new adapter entry after the existing ones.
        mViewModel.uploadPic(pathList).observe(this, s -> {
            hideLoading();
            if (s != null) {
                for (String url : s) {
                    mPicAdapter.addImage(new ImageBean(url));
                }
            }
        });
    }

    @Override
    protected int configLimit() {
        // Remaining number of pictures the picker may return, with 9 as the total: with 4 entries
        // in the adapter list, up to 5 more can be picked.
        return 9 - mPicAdapter.getImages().size();
    }

    @OnClick({R.id.left, R.id.btn_temporary_inquiry, R.id.btn_post_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_temporary_inquiry:
                // Both buttons require at least one adapter image or a non-blank remark; the
                // remark is trimmed, so whitespace alone does not count.
                if (mPicAdapter.getImages().size() == 0 && TextUtils.isEmpty(remarkEt.getText().toString().trim())) {
                    ToastUtil.showToast("需上传配件清单或填写备注信息");
                    return;
                }
                // The draft and post calls differ only in their second argument, 1 here and 2
                // below, and in how the result is handled; the sixth argument is always null and
                // the last is always an empty string.
                mViewModel.createInquiry(1
                        , 1
                        , mModelName
                        , mVin
                        , mBrandCode
                        , null
                        , mQualityJson
                        , mInsurance
                        , mInsuranceCode
                        , mPicAdapter.getImages()
                        , mCarPicJson
                        , remarkEt.getText().toString().trim(), mLicenseNumber
                        , mInquiryId
                        , mSeries
                        , mMcid
                        , mSpecialId
                        , "").observe(this, s -> {
                    // An empty or null result changes nothing on screen; on success the user is
                    // sent to MainActivity and this screen closes.
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast("已保存至暂存询价");
                        MainActivity.startMainActivity(this);
                        finish();
                    }
                });
                break;
            case R.id.btn_post_inquiry:
                if (mPicAdapter.getImages().size() == 0 && TextUtils.isEmpty(remarkEt.getText().toString().trim())) {
                    ToastUtil.showToast("需上传配件清单或填写备注信息");
                    return;
                }
                mViewModel.createInquiry(1
                        , 2
                        , mModelName
                        , mVin
                        , mBrandCode
                        , null
                        , mQualityJson
                        , mInsurance
                        , mInsuranceCode
                        , mPicAdapter.getImages()
                        , mCarPicJson
                        , remarkEt.getText().toString().trim()
                        , mLicenseNumber
                        , mInquiryId
                        , mSeries
                        , mMcid
                        , mSpecialId
                        , "").observe(this, s -> {
                    // On success the returned text itself is shown as the toast before the finish
                    // page opens.
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s);
                        ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_finish").navigation();
                        finish();
                    }
                });
                break;
        }
    }
}
