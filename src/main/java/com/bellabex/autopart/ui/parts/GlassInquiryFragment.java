/*
 * Glass-part inquiry form. The user sets a brand, either by hand through the host or by scanning a
 * vehicle licence into the VIN OCR screen, then picks glass parts from a grid, adds up to nine
 * uploaded pictures, chooses an invoice option and writes a remark. The host calls setArgs or
 * setVinArgs to fill in the brand. The flags mPicEnable and mPartEnable, together with mBrandCode,
 * feed switchEnable, which enables saving and shows the invoice options. Saving sends everything
 * to InquiryViewModel.createInquiry, and when a non-empty result comes back the host is asked to
 * move to its third step. The host activity must implement InquiryListener.
 */
package com.bellabex.autopart.ui.parts;

import android.Manifest;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoFragment;
import com.bellabex.autopart.model.bean.GlassNameBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.PartInputEntity;
import com.bellabex.autopart.ui.listener.InquiryListener;
import com.bellabex.autopart.ui.mine.client.PicturesAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class GlassInquiryFragment extends BaseTakePhotoFragment {
    /**
     * Scoped to this fragment, so it holds the glass list, uploads and the inquiry call for the
     * fragment's lifetime.
     */
    private InquiryViewModel mViewModel;

    @BindView(R.id.no_invoice_rb)
    RadioButton noInvoiceRb;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.tip_tv)
    View tipTv;
    @BindView(R.id.invoice_rg)
    RadioGroup invoiceRg;
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.select_brand_ll)
    LinearLayout selectBrandLl;
    @BindView(R.id.brand_ll)
    LinearLayout brandLl;
    @BindView(R.id.vin_ll)
    LinearLayout vinLl;


    private GlassPartAdapter mGlassAdapter;
    private PicturesAdapter mPicAdapter;

    private InquiryListener mListener;
    /**
     * True when there is at least one picture, or when a VIN-derived precise brand is shown, which
     * makes pictures optional. switchEnable recomputes it every time.
     */
    private boolean mPicEnable;
    /**
     * True while at least one glass part is selected in the grid.
     */
    private boolean mPartEnable;

    /**
     * Set only by setArgs or setVinArgs. While it is empty, saving stays disabled.
     */
    private String mBrandCode;

    public static GlassInquiryFragment newInstance() {
        Bundle args = new Bundle();
        GlassInquiryFragment fragment = new GlassInquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int findLayoutId() {
        return R.layout.fragment_glass_inquiry;
    }

    @Override
    protected void initView() {
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);
        // The form opens with the brand-selection prompt visible and the chosen-brand row hidden
        // until one of the args setters runs.
        selectBrandLl.setVisibility(View.VISIBLE);
        brandLl.setVisibility(View.GONE);

        partRv.setNestedScrollingEnabled(false);
        picRv.setNestedScrollingEnabled(false);
        // Pictures and parts both sit in three-column grids, with 5dp and 10dp spacing
        // respectively.
        picRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridSpacingItemDecoration pictureItemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        picRv.addItemDecoration(pictureItemDecoration);
        mPicAdapter = new PicturesAdapter();
        mPicAdapter.addImage(new ImageBean(""));
        picRv.setAdapter(mPicAdapter);

        partRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(10), false);
        partRv.addItemDecoration(spacingItemDecoration);
        mGlassAdapter = new GlassPartAdapter();
        partRv.setAdapter(mGlassAdapter);
        // Defaults to no invoice, which is what save sends unless the other option is picked.
        noInvoiceRb.setChecked(true);
    }

    @Override
    protected void initData() {
        // Every new glass list replaces the grid's data, and glassList starts the fetch.
        mViewModel.mGlassData.observe(this, new Observer<List<GlassNameBean>>() {
            @Override
            public void onChanged(@Nullable List<GlassNameBean> glassNameBeans) {
                mGlassAdapter.setData(glassNameBeans);
            }
        });
        mViewModel.glassList();
    }

    @Override
    protected void initListener() {
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void showBigPic(ImageBean imageBean) {

            }

            @Override
            public void onAddPictureClick() {
                openPickMoreImageDialog();
            }
        });

        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 100, for example "37/100".
                int length = remarkEt.getText().length();
                textCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any insert, removal or full refresh of the pictures recomputes the save state. Item
        // changes and moves are not overridden, so they do not.
        mPicAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                mPicEnable = mPicAdapter.getImages().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mPicEnable = mPicAdapter.getImages().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mPicEnable = mPicAdapter.getImages().size() > 0;
                switchEnable();
            }
        });

        // Each part tap re-reads the selection, so deselecting the last part turns mPartEnable
        // off.
        mGlassAdapter.setOnItemClickListener(new GlassPartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mPartEnable = mGlassAdapter.getSelectedData().size() > 0;
                switchEnable();
            }
        });
    }

    /**
     * Example: after setArgs with one part selected and no pictures, mPicEnable is false and save
     * stays disabled. After setVinArgs with a precise brand, the same selection enables save with
     * no pictures. The invoice options are shown only while save is enabled. The host is told
     * whether there is any content, meaning pictures or parts.
     */
    public void switchEnable() {
        if (!TextUtils.isEmpty(brandPreciseTv.getText().toString().trim())) {
            mPicEnable = true;
        } else {
            mPicEnable = mPicAdapter.getImages().size() > 0;
        }
        saveTv.setEnabled(mPicEnable && mPartEnable && !TextUtils.isEmpty(mBrandCode));
        invoiceLl.setVisibility(saveTv.isEnabled() ? View.VISIBLE : View.GONE);
        if (mListener != null) {
            mListener.setHasPartContent(mPicEnable || mPartEnable);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host lacks InquiryListener, so mListener is set from attach onward.
        if (context instanceof InquiryListener) {
            mListener = (InquiryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.select_fl, R.id.scan_fl, R.id.save_tv, R.id.change_brand_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands control back to the host to pick a brand manually.
            case R.id.select_fl:
                if (mListener != null) {
                    mListener.onSwitchOne(this);
                }
                break;
            case R.id.scan_fl://扫描行驶证
                // Without the camera permission, a request is made under code 200 and the scan
                // continues in onRequestPermissionsResult. With it, the OCR route opens right away
                // with type 3.
                String[] permissions = {Manifest.permission.CAMERA};
                //开始识别
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 200);
                } else {
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr").withInt("type", 3).navigation();
                }
                break;
            case R.id.save_tv:
                String brandPrecise = brandPreciseTv.getText().toString().trim();
                String brandDetail = brandDetailTv.getText().toString().trim();
                String brand = brandTv.getText().toString().trim();
                String brandText = "";
                // The VIN remark is preferred as the brand text. If it is empty, the manually
                // chosen brand name is used.
                if (TextUtils.isEmpty(brandDetail)) {
                    brandText = brand;
                } else {
                    brandText = brandDetail;
                }
                List<ImageBean> picImages = mPicAdapter.getImages();
                // Every picture in the adapter is serialised to JSON and sent as a single string.
                String picLists = new Gson().toJson(picImages);
                //零件名
                List<GlassNameBean> partList = mGlassAdapter.getSelectedData();
                ArrayList<PartInputEntity> parts = new ArrayList<>();
                // Only the part name is carried into each PartInputEntity.
                for (int i = 0; i < partList.size(); i++) {
                    PartInputEntity entity = new PartInputEntity();
                    entity.name = partList.get(i).name;
                    parts.add(entity);
                }
                int checkedRadioButtonId = invoiceRg.getCheckedRadioButtonId();
                String invoice = "不需要发票";
                // Any checked id other than the no-invoice button, including none checked, is sent
                // as needing an invoice.
                if (checkedRadioButtonId == R.id.no_invoice_rb) {
                    invoice = "不需要发票";
                } else {
                    invoice = "需要发票";
                }
                String remark = remarkEt.getText().toString().trim();

                // Each tap starts a new request with its own observer. A non-empty returned string
                // is treated as success and moves the host on.
                mViewModel.createInquiry(brandPrecise, mBrandCode, brandText, 2, parts, "", "", picLists, null, invoice, remark)
                        .observe(this, new Observer<String>() {
                            @Override
                            public void onChanged(@Nullable String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    if (mListener != null) {
                                        mListener.onSwitchThird();
                                    }

                                }

                            }
                        });
                break;
            case R.id.change_brand_iv:
                // When the VIN row is showing, the brand is changed by scanning again. Otherwise
                // the host's manual brand selection opens.
                if (vinLl.getVisibility() == View.VISIBLE) {
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr").withInt("type", 3).navigation();
                } else {
                    if (mListener != null) {
                        mListener.onSwitchOne(this);
                    }
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array, as when the dialog is dismissed, falls through to the
                // toast just like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr").withInt("type", 3).navigation();
                } else {
                    ToastUtil.showToast("需要相机权限");
                }
                break;
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uses each image's compressed path. Loading stays shown until the upload observer fires,
        // and a null result adds no pictures.
        List<TImage> images = result.getImages();
        ArrayList<String> imagesPath = new ArrayList<>();
        for (TImage image : images) {
            String compressPath = image.getCompressPath();
            imagesPath.add(compressPath);
        }
        showLoading();
        mViewModel.uploadPic(imagesPath).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                hideLoading();
                if (strings != null) {
                    for (String path : strings) {
                        mPicAdapter.addImage(new ImageBean(path));
                    }
                }
            }
        });

    }

    @Override
    protected int configLimit() {
        // Remaining picks out of nine. For example, 4 pictures already present leaves 5.
        return 9 - mPicAdapter.getImages().size();
    }


    /**
     * VIN path. It clears the manual brand text, shows the VIN row, logo, precise name and remark,
     * and hides the tip.
     */
    public void setVinArgs(String BrandName, String code, String remark, String logo) {
        brandTv.setText("");
        mBrandCode = code;
        brandLl.setVisibility(View.VISIBLE);
        selectBrandLl.setVisibility(View.GONE);
        vinLl.setVisibility(View.VISIBLE);
        brandTv.setVisibility(View.GONE);
        Glide.with(this).load(logo).into(brandIv);
        brandPreciseTv.setText(BrandName);
        brandDetailTv.setText(remark);
        // Runs after the precise name is set, so switchEnable sees it and makes pictures optional.
        switchEnable();
        tipTv.setVisibility(View.GONE);
    }

    /**
     * Manual brand path. It clears the VIN precise and detail text so that switchEnable again
     * requires a picture, shows the brand name and tip, and can upload one starting picture.
     */
    public void setArgs(String code, String BrandName, String logo, String picPath) {
        brandPreciseTv.setText("");
        brandDetailTv.setText("");
        mBrandCode = code;
        brandLl.setVisibility(View.VISIBLE);
        selectBrandLl.setVisibility(View.GONE);
        vinLl.setVisibility(View.GONE);
        brandTv.setVisibility(View.VISIBLE);
        Glide.with(this).load(logo).into(brandIv);
        brandTv.setText(BrandName);
        switchEnable();
        tipTv.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(picPath)) {
            // When nine pictures are already present, the brand is still applied but the extra
            // picture is skipped.
            if (mPicAdapter.getImages().size() == 9) {
                return;
            }
            ArrayList<String> pics = new ArrayList<>();
            pics.add(picPath);
            mViewModel.uploadPic(pics).observe(this, new Observer<List<String>>() {
                @Override
                public void onChanged(@Nullable List<String> strings) {
                    hideLoading();
                    if (strings != null) {
                        for (String path : strings) {
                            mPicAdapter.addImage(new ImageBean(path));
                        }
                    }
                }
            });
        }
    }
}
