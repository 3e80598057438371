/*
 * Displays one inquiry order: the vehicle, the parts list, voice clips, two photo grids, invoice,
 * remark, number and time. initView builds the four lists and their adapters. initData asks the
 * view model for the order named by the "order_no" intent extra and observes mInquiryDetailData.
 * Each value that arrives goes to updateUi, which fills the text views and hands each list to its
 * adapter. initListener registers on mVoiceAdapter, so it needs initView to have run first. Voice
 * playback goes through MediaManager, with animationDrawable tracking the bar icon currently
 * animating.
 */
package com.bellabex.autopart.ui.inquiry.detail;

import androidx.lifecycle.ViewModelProviders;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.ui.inquiry.InquiryListViewModel;
import com.bellabex.autopart.ui.inquiry.PictureShowVerticalAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.voice.MediaManager;

@Route(path = "/auto_part/inquiry/inquiry_detail")
public class InquiryDetailActivity extends BaseActivity {
    private InquiryListViewModel mViewModel;

    private PartDetailAdapter mPartAdapter;
    private AudioDetailAdapter mVoiceAdapter;
    private PictureShowVerticalAdapter mPicAdapter;
    private PictureShowVerticalAdapter mPicAdapter1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.part_rv)
    RecyclerView partRv;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.pic1_rv)
    RecyclerView pic1Rv;
    @BindView(R.id.invoice_tv)
    TextView invoiceTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.inquiry_number_tv)
    TextView inquiryNumberTv;
    @BindView(R.id.inquiry_time_tv)
    TextView inquiryTimeTv;
    /**
     * The icon animating for the clip now playing, or null when none is; shared by the click
     * handler and the playback completion callback.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_inquiry_detail;
    }

    @Override
    protected void initView() {
        title.setText("询价单详情");
        // Nested scrolling is turned off on all four lists before their layout managers and
        // adapters are set.
        partRv.setNestedScrollingEnabled(false);
        picRv.setNestedScrollingEnabled(false);
        pic1Rv.setNestedScrollingEnabled(false);
        voiceRv.setNestedScrollingEnabled(false);
        partRv.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter = new PartDetailAdapter();
        partRv.setAdapter(mPartAdapter);

        voiceRv.setLayoutManager(new LinearLayoutManager(this));
        mVoiceAdapter = new AudioDetailAdapter();
        voiceRv.setAdapter(mVoiceAdapter);

        mPicAdapter = new PictureShowVerticalAdapter();
        // One spacing decoration, 3 columns with 5 dp gaps converted to pixels, is shared by both
        // photo grids; its column count matches their grid span of 3.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3,
                UiUtil.dip2px(5), false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(decoration);
        picRv.setAdapter(mPicAdapter);

        mPicAdapter1 = new PictureShowVerticalAdapter();
        pic1Rv.setLayoutManager(new GridLayoutManager(this, 3));
        pic1Rv.addItemDecoration(decoration);
        pic1Rv.setAdapter(mPicAdapter1);
    }

    @Override
    protected void initData() {
        String ordersNo = getIntent().getStringExtra("order_no");
        mViewModel = ViewModelProviders.of(this).get(InquiryListViewModel.class);
        // Each inquiry the view model publishes is drawn by updateUi. getStringExtra returns null
        // when the intent has no "order_no", and that null is passed to inquiryDetail as is.
        mViewModel.mInquiryDetailData.observe(this, this::updateUi);
        mViewModel.inquiryDetail(ordersNo);
    }

    @Override
    protected void initListener() {
        mVoiceAdapter.setOnItemClickLIstener(new AudioDetailAdapter.OnItemClickListener() {
            @Override
            public void onPlayAudioClick(int position, AudioBean audioBean, Drawable drawable) {
                // Any running animation is stopped and reset to its first frame before deciding
                // what this tap does.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                // Tapping the bar that is already animating acts as stop: the player is released
                // and nothing restarts. When the tapped bar has no left drawable and nothing is
                // animating, both sides are null, so the tap likewise only releases the player.
                if (animationDrawable == drawable) {
                    animationDrawable = null;
                    MediaManager.release();
                    return;
                }

                if (drawable != null) {
                    // The cast expects the bar's left drawable to be an AnimationDrawable; any
                    // other drawable type throws ClassCastException.
                    animationDrawable = (AnimationDrawable) drawable;
                    animationDrawable.start();
                }

                // Playback starts whether or not a drawable was found. When it ends, the callback
                // stops, resets and clears whatever drawable the field holds at that moment.
                MediaManager.playSound(audioBean.src,
                        new MediaPlayer.OnCompletionListener() {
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
    }

    /**
     * data is read field by field, so it must not be null. When carvin is empty, brandPreciseTv
     * shows carmodel and brandDetailTv is hidden. Otherwise carvin goes in brandPreciseTv and
     * carmodel in the visible brandDetailTv. The order's four lists go straight to their adapters.
     */
    public void updateUi(InquiryBean data) {
        Glide.with(this).load(data.fullimg).into(brandIv);
        if (TextUtils.isEmpty(data.carvin)) {
            brandDetailTv.setVisibility(View.GONE);
            brandPreciseTv.setText(data.carmodel);
        } else {
            brandDetailTv.setVisibility(View.VISIBLE);
            brandPreciseTv.setText(data.carvin);
            brandDetailTv.setText(data.carmodel);
        }
        invoiceTv.setText(data.invoice);
        remarkTv.setText(data.others);
        inquiryNumberTv.setText(data.order_no);
        inquiryTimeTv.setText(data.create_time);
        mPartAdapter.setData(data.partname);
        mVoiceAdapter.setData(data.voice);
        mPicAdapter.setData(data.carimg);
        mPicAdapter1.setData(data.partimg);
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        // Only R.id.left is bound to this handler; a click on it finishes the activity.
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            default:
                break;
        }
    }
}
