/*
 * Builds a parts inquiry for a vehicle chosen without a VIN. The user enters part rows, fills two
 * photo grids, records voice clips, picks an invoice option and writes a remark, then submits
 * everything through InquiryViewModel.createInquiry. Photos and recordings go through the view
 * model's upload calls first, and the returned strings are added to the adapters. Each adapter has
 * a data observer that updates its own content flag and calls switchEnable, which controls the
 * save button and the invoice section and reports to the host InquiryListener. Data to restore
 * must be handed over with setExitData before initView runs, and mAddPicType decides which photo
 * grid a picker result fills.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoFragment;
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
 * The host context must implement InquiryListener; onAttach enforces this. Brand arguments come
 * from newInstance or from setArgs later.
 */
public class InquiryNoVinFragment extends BaseTakePhotoFragment {

    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.invoice_rg)
    RadioGroup invoiceRg;
    @BindView(R.id.no_invoice_rb)
    RadioButton noInvoiceRb;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.voice_btn)
    View voiceBtn;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.brand_ll)
    View brandLl;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;
    @BindView(R.id.pic1_rv)
    RecyclerView pic1Rv;

    /**
     * Content flags, one per input list, each kept current by that adapter's data observer and
     * combined only in switchEnable.
     */
    private boolean mPartEnable;
    private boolean mPicEnable;
    private boolean mVoiceEnable;
    private boolean mPic1Enable;
    private InquiryListener mListener;
    private PartInputAdapter mPartAdapter;
    private PicturesAdapter mPicAdapter;
    AudioAdapter mVoiceAdapter;
    private PicturesAdapter mPicAdapter1;
    InquiryViewModel mViewModel;
    /**
     * The voice item animation that is currently running, or null; it is used to tell a stop tap
     * from a play tap on another item.
     */
    private AnimationDrawable animationDrawable = null;
    VoiceBottomSheetDialog mVoiceDialog;
    /**
     * Static, so every instance of this fragment shares it; set from the arguments or from
     * setArgs, and sent as the brand code on save.
     */
    private static String mBrandCode;
    /**
     * 1 selects picRv/mPicAdapter and 2 selects pic1Rv/mPicAdapter1; set just before the picker
     * opens, then read by configLimit and takeSuccess.
     */
    private int mAddPicType;
    /**
     * Restored state stored by setExitData and only read once, in initView.
     */
    private List<PartInputEntity> mPartData;
    private List<ImageBean> mPicData;
    private List<AudioBean> mVoiceData;
    private String mFailedImg;

    public static InquiryNoVinFragment newInstance(String brandCode, String modelName, String img) {
        InquiryNoVinFragment fragment = new InquiryNoVinFragment();
        Bundle args = new Bundle();
        args.putString("brandCode", brandCode);
        args.putString("modelName", modelName);
        args.putString("img", img);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the upload and create LiveData calls below share one view
        // model.
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mBrandCode = bundle.getString("brandCode");
            String modelName = bundle.getString("modelName");
            String img = bundle.getString("img");
            // The brand row is hidden only when both model name and image are empty; on save, that
            // visibility picks inquiry type 0 or 3.
            if (TextUtils.isEmpty(modelName) && TextUtils.isEmpty(img)) {
                brandLl.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(img).into(brandIv);
                brandTv.setText(modelName);
            }
        }

        // Nested scrolling is turned off so the four lists scroll with the page and not on their
        // own.
        partRv.setNestedScrollingEnabled(false);
        picRv.setNestedScrollingEnabled(false);
        pic1Rv.setNestedScrollingEnabled(false);
        voiceRv.setNestedScrollingEnabled(false);
        partRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartAdapter = new PartInputAdapter();
        partRv.setAdapter(mPartAdapter);
        mPicAdapter = new PicturesAdapter();
        // Each grid is seeded with an ImageBean whose path is empty before any restored or
        // uploaded image is added.
        mPicAdapter.addImage(new ImageBean(""));
        // One decoration object is shared by both 3-column grids, with 5dp converted to pixels as
        // the spacing.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        picRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        picRv.addItemDecoration(gridSpacingItemDecoration);
        picRv.setAdapter(mPicAdapter);
        mPicAdapter1 = new PicturesAdapter();
        mPicAdapter1.addImage(new ImageBean(""));
        pic1Rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pic1Rv.addItemDecoration(gridSpacingItemDecoration);
        pic1Rv.setAdapter(mPicAdapter1);
        voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVoiceAdapter = new AudioAdapter();
        voiceRv.setAdapter(mVoiceAdapter);

        noInvoiceRb.setChecked(true);

        // Restored parts are placed at index 0, ahead of whatever rows the adapter already holds.
        if (mPartData != null && !mPartData.isEmpty()) {
            mPartAdapter.getData().addAll(0, mPartData);
        }
        // Restored pictures go into the second grid (mPicAdapter1), not the first.
        if (mPicData != null && !mPicData.isEmpty()) {
            for (ImageBean img : mPicData) {
                mPicAdapter1.addImage(img);
            }
        }
        // endVoice is reused to append each restored clip as a finished item.
        if (mVoiceData != null && !mVoiceData.isEmpty()) {
            for (AudioBean audio : mVoiceData) {
                mVoiceAdapter.endVoice(audio);
            }
        }
        // A stored image path is sent through uploadPic again, and the returned strings are added
        // to the first grid.
        if (!TextUtils.isEmpty(mFailedImg)) {
            List<String> list = new ArrayList<>();
            list.add(mFailedImg);
            mViewModel.uploadPic(list).observe(this, imgList -> {
                hideLoading();
                if (imgList != null) {
                    for (String s : imgList) {
                        mPicAdapter.addImage(new ImageBean(s));
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // When the keyboard closes, the last part row is checked against every earlier row by
        // name, and a toast is shown for each match; for example, names [A, B, A] match once, at
        // index 0. The adapter is then told the keyboard is hidden.
        new SoftKeyboardStateHelper(rootView).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                Log.i("dev", "onSoftKeyboardOpened: 打开");
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.i("dev", "onSoftKeyboardClosed: 关闭");
                // warn when the last entered part repeats an earlier one
                List<PartInputEntity> partList = mPartAdapter.getData();
                int currentPosi = partList.size() - 1;
                PartInputEntity currentPart = partList.get(currentPosi);
                for (int i = 0; i < currentPosi; i++) {
                    if (TextUtils.equals(currentPart.name, partList.get(i).name)) {
                        ToastUtil.showToast("零件重复了");
                    }
                }
                mPartAdapter.setSoftShow(false);
            }
        });
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // Records that the first grid asked for photos, so the limit and the result both
                // target mPicAdapter.
                mAddPicType = 1;
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(ImageBean bean) {

            }
        });
        mPicAdapter1.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // As above, but for the second grid.
                mAddPicType = 2;
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(ImageBean bean) {

            }
        });
        mVoiceAdapter.setOnItemClickLIstener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position, AudioBean data) {
                mVoiceAdapter.deleteVoice(position);
                // Deleting a clip brings back the record button, which is hidden after the third
                // clip is added.
                voiceBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayAudioClick(int position, AudioBean data, Drawable startVoice) {
                // Any running animation is stopped and reset to frame 0 first. Tapping the item
                // that is already playing then only stops playback, while tapping another item
                // starts its animation and plays its source.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                if (animationDrawable == startVoice) {
                    animationDrawable = null;
                    MediaManager.release();
                    return;
                } else if (startVoice != null) {
                    animationDrawable = (AnimationDrawable) startVoice;
                    animationDrawable.start();
                }
                // On completion the animation is reset and animationDrawable cleared, so the next
                // tap on the same item plays it again.
                MediaManager.playSound(data.src, new MediaPlayer.OnCompletionListener() {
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
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = remarkEt.getText().length();
                // The counter shows the current length over 100; for example, 12 characters
                // display as 12/100.
                textCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Part rows count as content only from two items up; a single item leaves the flag false.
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
        // Either grid counts as content once getImages reports at least one entry.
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
        mPicAdapter1.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mPic1Enable = mPicAdapter1.getImages().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mPic1Enable = mPicAdapter1.getImages().size() > 0;
                switchEnable();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mPic1Enable = mPicAdapter1.getImages().size() > 0;
                switchEnable();
            }
        });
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
     * Save needs a first-grid image plus at least one other kind of content. With only first-grid
     * images, save stays disabled and the invoice row hidden, yet the listener is still told
     * content exists, because its check is an OR of all four flags.
     */
    public void switchEnable() {
        boolean b = mPicEnable && (mPartEnable || mPic1Enable || mVoiceEnable);
        saveTv.setEnabled(b);
        invoiceLl.setVisibility(b ? View.VISIBLE : View.GONE);
        if (mListener != null)
            mListener.setHasPartContent(mPicEnable || mPartEnable || mPic1Enable || mVoiceEnable);
    }

    @Override
    protected int configLimit() {
        // Remaining picks out of 9 for the grid chosen by mAddPicType; for example, 4 images
        // already there leaves 5.
        return 9 - (mAddPicType == 1 ? mPicAdapter : mPicAdapter1).getImages().size();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.inquiry_no_vin_fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only RECORD_AUDIO is requested, so only the first result is checked and requestCode is
        // not compared.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showVoice();
        } else {
            ToastUtil.showToast("需要录音权限");
        }
    }

    /**
     * A new dialog is created on each call. onStart adds a pending item through startVoice, and
     * onFinished must end it with endVoice, given either a real clip or an empty AudioBean.
     */
    private void showVoice() {
        mVoiceDialog = new VoiceBottomSheetDialog(getContext(), new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onStart() {
                mVoiceAdapter.startVoice();
            }

            @Override
            public void onFinished(float seconds, String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    showLoading();
                    mViewModel.uploadVoice(filePath).observe(InquiryNoVinFragment.this, url -> {
                        hideLoading();
                        if (!TextUtils.isEmpty(url)) {
                            // The duration is rounded to whole seconds; for example, 2.6 s becomes
                            // "3 ″".
                            String duration = Math.round(seconds) + " ″";
                            mVoiceAdapter.endVoice(new AudioBean(url, duration));
                            // Reaching three items hides the button but keeps its space
                            // (INVISIBLE, not GONE); the delete handler shows it again.
                            if (mVoiceAdapter.getItemCount() == 3) {
                                voiceBtn.setVisibility(View.INVISIBLE);
                            }
                            if (mVoiceDialog != null) {
                                mVoiceDialog.dismiss();
                            }
                        } else {
                            // If the upload returns no URL, the pending item is ended with an
                            // empty bean and the dialog stays open.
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

    @Override
    public void takeSuccess(TResult result) {
        // The target adapter is captured before the async upload, so results land in the grid that
        // opened the picker even if mAddPicType changes in the meantime.
        PicturesAdapter adapter = mAddPicType == 1 ? mPicAdapter : mPicAdapter1;
        List<String> urlList = new ArrayList<>();
        for (TImage t : result.getImages()) {
            // The compressed file paths, not the originals, are what get uploaded.
            urlList.add(t.getCompressPath());
        }
        showLoading();
        mViewModel.uploadPic(urlList).observe(this, imgList -> {
            hideLoading();
            if (imgList != null) {
                for (String s : imgList) {
                    adapter.addImage(new ImageBean(s));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InquiryListener) {
            mListener = (InquiryListener) context;
        } else {
            // Attaching to a context that does not implement InquiryListener fails right away.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.change_brand_iv, R.id.voice_btn, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_brand_iv:
                if (mListener != null) {
                    mListener.onSwitchOne(this);
                }
                break;
            case R.id.voice_btn:
                String[] perms = {Manifest.permission.RECORD_AUDIO};
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 200; the answer arrives in onRequestPermissionsResult, which
                    // opens the recorder if access is granted.
                    requestPermissions(perms, 200);
                } else {
                    showVoice();
                }
                break;
            case R.id.save_tv:
                // Submission reads the current UI state directly: the model name from the brand
                // label, part rows from getContentData, the first grid as the img JSON and the
                // second as the moveablePart JSON.
                String modelName = brandTv.getText().toString().trim();
                List<PartInputEntity> part = mPartAdapter.getContentData();
                List<ImageBean> img1 = mPicAdapter.getImages();
                Gson gson = new Gson();
                String img = gson.toJson(img1);
                String moveablePart = gson.toJson(mPicAdapter1.getImages());
                List<AudioBean> voice = mVoiceAdapter.getData();
                // The invoice value is the label text of the checked option; anything other than
                // the no-invoice button counts as needing one.
                String isReceipt = invoiceRg.getCheckedRadioButtonId() == R.id.no_invoice_rb ? "不需要发票" : "需要发票";
                String remark = remarkEt.getText().toString().trim();
                int type = brandLl.getVisibility() == View.VISIBLE ? 0 : 3;
                mViewModel.createInquiry("", mBrandCode, modelName, type, part, "", moveablePart, img, voice, isReceipt, remark).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String inquiryId) {
                        // The host moves to the next step only when a non-empty inquiry id comes
                        // back.
                        if (!TextUtils.isEmpty(inquiryId) && mListener != null) {
                            mListener.onSwitchThird();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Updates the brand code, image and label in place but leaves brandLl's visibility unchanged,
     * so the type sent on save stays as initView set it. The views must already be bound.
     */
    public void setArgs(String brandCode, String modelName, String img) {
        mBrandCode = brandCode;
        Glide.with(this).load(img).into(brandIv);
        brandTv.setText(modelName);
    }

    /**
     * Only stores the lists; they take effect when initView runs, so this must be called before
     * the view is created, and later calls do not refresh the screen.
     */
    public void setExitData(List<PartInputEntity> mPartData, List<ImageBean> mPicData, List<AudioBean> mVoiceData, String mFailedImg) {
        this.mPartData = mPartData;
        this.mPicData = mPicData;
        this.mVoiceData = mVoiceData;
        this.mFailedImg = mFailedImg;
    }
}
