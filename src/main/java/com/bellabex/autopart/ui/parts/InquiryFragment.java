/*
 * Collects a parts inquiry for one vehicle and submits it through InquiryViewModel: typed part
 * names, pictures capped by configLimit, up to three voice clips, an invoice choice and a remark.
 * Arguments from newInstance, or later from setArgs, fill the vehicle header and the auth, brand
 * code and VIN used for navigation and submission. A data observer on each of the three adapters
 * keeps one content flag, and switchEnable combines the flags to enable saving, show the invoice
 * section and tell the host InquiryListener whether any content exists. Pictures and recordings
 * are uploaded through the view model first, and only the paths or URLs it returns are added to
 * the adapters.
 */
package com.bellabex.autopart.ui.parts;

import android.Manifest;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.maintenance.CarDetailMaintenanceActivity;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.PartInputEntity;
import com.bellabex.autopart.ui.dialog.VoiceBottomSheetDialog;
import com.bellabex.autopart.ui.listener.InquiryListener;
import com.bellabex.autopart.ui.mine.client.PicturesAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.voice.AudioRecordButton;
import com.bellabex.autopart.widget.voice.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be attached to a context that implements InquiryListener, because onAttach throws
 * otherwise. The view fields are filled by InquiryFragment_ViewBinding and nulled by its unbind,
 * so they are usable only between those two points.
 */
public class InquiryFragment extends BaseTakePhotoFragment {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.voice_btn)
    View voiceBtn;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.no_invoice_rb)
    RadioButton noInvoiceRb;
    @BindView(R.id.invoice_rg)
    RadioGroup invoiceRg;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;

    private InquiryListener mListener;

    private PartInputAdapter mPartAdapter;
    private PicturesAdapter mPicAdapter;
    AudioAdapter mVoiceAdapter;
    VoiceBottomSheetDialog mVoiceDialog;

    /**
     * These are per-section content flags, each recomputed by its adapter's data observer and ORed
     * together in switchEnable.
     */
    private boolean mPartEnable;
    private boolean mPicEnable;
    private boolean mVoiceEnable;
    /**
     * Set from the arguments in initView and replaced by setArgs. All three go to
     * CarDetailMaintenanceActivity, and mBrandCode also goes to createInquiry.
     */
    private String mAuth;
    private String mBrandCode;
    private String mVin;
    /**
     * Holds the play animation of the voice item that is currently playing, or null when nothing
     * plays. It is compared by identity to detect a second tap on the same item.
     */
    private AnimationDrawable animationDrawable;


    public InquiryFragment() {
    }

    /**
     * The keys auth, vin, brandCode, modelName and img are read back in initView, so renaming a
     * key on one side requires renaming it on the other.
     */
    public static InquiryFragment newInstance(String auth, String vin, String brandCode,
                                              String modelName, String img) {
        InquiryFragment fragment = new InquiryFragment();
        Bundle args = new Bundle();
        args.putString("auth", auth);
        args.putString("vin", vin);
        args.putString("brandCode", brandCode);
        args.putString("modelName", modelName);
        args.putString("img", img);
        fragment.setArguments(args);
        return fragment;
    }

    InquiryViewModel mViewModel;

    @Override
    protected void initView() {
        // Scoped to this fragment, so the same view model instance is returned for the fragment's
        // lifetime.
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuth = bundle.getString("auth");
            mVin = bundle.getString("vin");
            mBrandCode = bundle.getString("brandCode");
            String modelName = bundle.getString("modelName");
            String img = bundle.getString("img");
            // mVin starts from the bundle's vin. A later setArgs updates both the displayed VIN and
            // mVin.
            showBrandInfo(mVin, modelName, img);
        }
        brandTv.setVisibility(View.GONE);
        // Nested scrolling is turned off on all three lists so that they move with the enclosing
        // scroll instead of scrolling on their own.
        partRv.setNestedScrollingEnabled(false);
        picRv.setNestedScrollingEnabled(false);
        voiceRv.setNestedScrollingEnabled(false);

        partRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartAdapter = new PartInputAdapter();
        partRv.setAdapter(mPartAdapter);

        //图片列表
        mPicAdapter = new PicturesAdapter();
        mPicAdapter.addImage(new ImageBean(""));
        // Three columns with 5dp gaps converted to pixels; the decoration's span count must match
        // the GridLayoutManager's 3.
        final int spacingInPixels = UiUtil.dip2px(5);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, spacingInPixels, false);
        picRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        picRv.addItemDecoration(itemDecoration);
        picRv.setAdapter(mPicAdapter);

        //语音列表
        voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVoiceAdapter = new AudioAdapter();
        voiceRv.setAdapter(mVoiceAdapter);

        //发票情况切换
        noInvoiceRb.setChecked(true);
        invoiceRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

    }

    /**
     * Loads the image URL with Glide and shows the VIN and model name. It touches bound views, so
     * it needs the view binding in place.
     */
    private void showBrandInfo(String vin, String modelName, String imageUrl) {
        Glide.with(this).load(imageUrl).into(brandIv);
        brandPreciseTv.setText(vin);
        brandDetailTv.setText(modelName);
    }

    @Override
    protected void initListener() {
        // Closing the keyboard is when a just-typed part name is checked: the last entry's name is
        // compared with every earlier one.
        new SoftKeyboardStateHelper(rootView)
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeight) {
                        Log.i("dev", "onSoftKeyboardOpened: 打开");
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        Log.i("dev", "onSoftKeyboardClosed: 关闭");
                        List<PartInputEntity> data = mPartAdapter.getData();
                        // Requires at least one entry. With names [A, B, A], index is 2 and the
                        // loop compares A against A and B, so the toast shows once.
                        // TextUtils.equals counts two null names as equal.
                        int index = data.size() - 1;
                        PartInputEntity entity = data.get(index);
                        for (int i = 0; i < index; i++) {
                            if (TextUtils.equals(entity.name, data.get(i).name)) {
                                ToastUtil.showToast("零件重复了");
                            }
                        }
                        mPartAdapter.setSoftShow(false);
                    }
                });

        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(ImageBean bean) {

            }
        });
        mVoiceAdapter.setOnItemClickLIstener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int pos, AudioBean bean) {
                // Removing a clip frees a slot under the three-clip limit, so the record button is
                // shown again.
                mVoiceAdapter.deleteVoice(pos);
                voiceBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayAudioClick(int pos, AudioBean bean, Drawable drawable) {
                // Any running animation is stopped and rewound to its first frame before deciding
                // what the tap means.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                // A second tap on the item already playing acts as stop: its animation was stopped
                // above, and the player is released without starting new playback.
                if (animationDrawable == drawable) {
                    animationDrawable = null;
                    MediaManager.release();
                    return;
                }
                // The drawable is cast to AnimationDrawable, so item views must pass that type or
                // null.
                if (drawable != null) {
                    animationDrawable = (AnimationDrawable) drawable;
                    animationDrawable.start();
                }

                // On completion the animation is reset and cleared, so the next tap on the same
                // item starts playback again instead of stopping it.
                MediaManager.playSound(bean.src, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                            animationDrawable = null;
                        }
                    }
                });
            }
        });

        //备注栏字数监听
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100; for example, 37 characters gives 37/100.
                int currentCount = remarkEt.getText().length();
                textCount.setText(currentCount + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Parts count as content only above one entry, so a list of 1 gives false and a list of 2
        // gives true. Each callback recomputes from the whole list, so inserts, removals and
        // notifyDataSetChanged (as in setPrecisePart) all update the flag.
        mPartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mPartEnable = mPartAdapter.getData().size() > 1;
                switchEnable();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mPartEnable = mPartAdapter.getData().size() > 1;
                switchEnable();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mPartEnable = mPartAdapter.getData().size() > 1;
                switchEnable();
            }
        });

        // Any image returned by getImages counts as content.
        mPicAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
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

        // Any recorded clip counts as content.
        mVoiceAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mVoiceEnable = mVoiceAdapter.getData().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mVoiceEnable = mVoiceAdapter.getData().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mVoiceEnable = mVoiceAdapter.getData().size() > 0;
                switchEnable();
            }
        });
    }

    /**
     * Example: parts at one entry, no pictures and one clip give enable true, so save is enabled,
     * the invoice section appears and the host is told true.
     */
    public void switchEnable() {

        boolean enable = mPartEnable || mPicEnable || mVoiceEnable;

        saveTv.setEnabled(enable);
        invoiceLl.setVisibility(enable ? View.VISIBLE : View.GONE);

        if (mListener != null) {
            mListener.setHasPartContent(enable);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast gives the fragment its host callback; a host of any other type fails fast here
        // with a RuntimeException.
        if (context instanceof InquiryListener) {
            mListener = (InquiryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.inquiry_fragment;
    }

    @OnClick({R.id.change_brand_iv, R.id.save_tv, R.id.precise_query_ll, R.id.voice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Camera permission is checked first. If it is missing, the request uses code 200, and
            // onRequestPermissionsResult opens the same scanner route once it is granted.
            case R.id.change_brand_iv: { //扫描VIN码
                String[] permission = {Manifest.permission.CAMERA};
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permission, 200);
                } else {
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr")
                            .withInt("type", 1)
                            .navigation();
                }
                break;
            }
            case R.id.precise_query_ll: {//精调车型
                // Passes the current auth, brand code and VIN, which reflect the latest setArgs
                // call.
                CarDetailMaintenanceActivity.startActivity(getContext(), mAuth, mBrandCode, mVin);
                break;
            }
            case R.id.save_tv: {
                // The VIN and model name are read back from the header text views, so they match
                // whatever showBrandInfo last displayed.
                String vinNum = brandPreciseTv.getText().toString().trim();
                String vinName = brandDetailTv.getText().toString().trim();

                // Part entries come from getContentData. Pictures are sent as one JSON string
                // built by Gson, and voice clips as the adapter's list.
                List<PartInputEntity> parts = mPartAdapter.getContentData();
                List<ImageBean> picturePaths = mPicAdapter.getImages();
                String pShow = new Gson().toJson(picturePaths);
                List<AudioBean> voice = mVoiceAdapter.getData();
                // The invoice value is one of two fixed strings, chosen by whether the no-invoice
                // button is the checked one.
                String invoicing = invoiceRg.getCheckedRadioButtonId() == R.id.no_invoice_rb ?
                        "不需要发票" : "需要发票";
                String remark = remarkEt.getText().toString().trim();

                // The result is observed with this fragment as lifecycle owner. Only a non-empty
                // inquiry id moves the host on through onSwitchThird; an empty or null id leaves
                // the screen as it is.
                mViewModel.createInquiry(vinNum, mBrandCode, vinName, 1, parts, "", pShow, "", voice, invoicing, remark)
                        .observe(this, new Observer<String>() {
                            @Override
                            public void onChanged(@Nullable String inquiryId) {
                                if (!TextUtils.isEmpty(inquiryId)) {
                                    if (null != mListener) {
                                        mListener.onSwitchThird();
                                    }
                                }
                            }
                        });
                break;
            }

            case R.id.voice_btn: {
                // Recording uses request code 1122, which onRequestPermissionsResult matches to
                // open the dialog once permission is granted.
                String[] permission = {Manifest.permission.RECORD_AUDIO};
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permission, 1122);
                } else {
                    showVoice();
                }
                break;
            }
        }
    }

    private void showVoice() {
        // Each call builds a new dialog and keeps it in mVoiceDialog, so a successful upload
        // dismisses the latest one.
        mVoiceDialog = new VoiceBottomSheetDialog(getContext(), new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onStart() {
                // startVoice and endVoice bracket a recording. Every onFinished branch ends with
                // one endVoice call, using an empty AudioBean when there is no file or the upload
                // returns nothing.
                mVoiceAdapter.startVoice();
            }

            @Override
            public void onFinished(float seconds, String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    showLoading();
                    mViewModel.uploadVoice(filePath)
                            .observe(InquiryFragment.this, voicePath -> {
                                hideLoading();
                                if (!TextUtils.isEmpty(voicePath)) {
                                    // Seconds are rounded to the nearest whole number, so 4.6
                                    // gives 5.
                                    String time = Math.round(seconds) + " ″";
                                    mVoiceAdapter.endVoice(new AudioBean(voicePath, time));
                                    // At three clips the button becomes invisible but keeps its
                                    // space in the layout; deleting a clip shows it again.
                                    if (mVoiceAdapter.getItemCount() == 3) { //最多3条语音
                                        voiceBtn.setVisibility(View.INVISIBLE);
                                    }

                                    // The dialog is dismissed only after a successful upload; on
                                    // an empty result it stays open.
                                    if (mVoiceDialog != null) {
                                        mVoiceDialog.dismiss();
                                    }
                                } else {
                                    mVoiceAdapter.endVoice(new AudioBean());
                                }
                            });
                } else {
                    mVoiceAdapter.endVoice(new AudioBean());
                }
            }
        });
        mVoiceDialog.show();
    }

    /**
     * This and the next two getters hand the adapters' current lists to callers outside the
     * fragment.
     */
    public List<PartInputEntity> getExistPartData() {
        return mPartAdapter.getContentData();
    }

    public List<ImageBean> getExistPicData() {
        return mPicAdapter.getImages();
    }

    public List<AudioBean> getExistVoiceData() {
        return mVoiceAdapter.getData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty array, which a cancelled request can return, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/auto_part/ocr/vin_ocr")
                        .withInt("type", 1)
                        .navigation();
            } else {
                ToastUtil.showToast("需要相机权限");
            }
        } else if (requestCode == 1122) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showVoice();
            } else {
                ToastUtil.showToast("需要录音权限");
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed path of each picked image, not its original path.
        List<TImage> list = result.getImages();
        ArrayList<String> paths = new ArrayList<>();
        for (TImage image : list) {
            String path = image.getCompressPath();
            paths.add(path);
        }
        showLoading();
        // A null result adds nothing, and the loading indicator is hidden either way. Each
        // returned URL becomes one picture entry, which fires the picture observer.
        mViewModel.uploadPic(paths).observe(this, picPaths -> {
            hideLoading();
            if (picPaths != null) {
                for (String url : picPaths) {
                    mPicAdapter.addImage(new ImageBean(url));
                }
            }
        });
    }

    @Override
    protected int configLimit() {
        // Gives the room left under nine pictures; for example, 4 existing pictures gives 5.
        return 9 - mPicAdapter.getImages().size();
    }

    /**
     * Unlike newInstance, this updates a live fragment: the fields change at once and the header
     * is redrawn, so the views must already be bound.
     */
    public void setArgs(String auth, String vin, String brandCode,
                        String modelName, String img) {
        mAuth = auth;
        mVin = vin;
        mBrandCode = brandCode;
        showBrandInfo(vin, modelName, img);
    }

    public void setPrecisePart() {
        ArrayList<String> parts = GlobalVar.sAccuratePartName;
        if (parts != null && !parts.isEmpty()) {
            // Walking backwards while inserting at index 0 keeps the global order: [A, B] inserts
            // B and then A, giving [A, B, ...existing].
            for (int i = parts.size() - 1; i >= 0; i--) {
                PartInputEntity entity = new PartInputEntity();
                entity.name = parts.get(i);
                mPartAdapter.getData().add(0, entity);
            }
            // A single notification after all inserts; the part observer's onChanged then
            // recomputes mPartEnable.
            mPartAdapter.notifyDataSetChanged();
        }
        // The shared list is emptied so the same names are not added again on a later call.
        GlobalVar.sAccuratePartName.clear();
    }


}
