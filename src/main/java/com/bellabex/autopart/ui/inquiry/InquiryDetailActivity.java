/*
 * Shows the details of one inquiry. initView reads the inquiry id and status from the launching
 * Intent, asks InquiryViewModel to load the detail and observes the result. Each non-null result
 * goes through handleData, which fills the text views and chooses between a text remark and voice
 * playback. It then refills three shared lists and rebuilds the three RecyclerView adapters over
 * them. Tapping a car or part photo opens a full-screen dialog that pages through every photo of
 * that list with a dot indicator. The re-send button asks the view model to recreate the inquiry
 * and toasts any message it returns.
 */
package com.bellabex.autopart.ui.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewConfigurationCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.CarApplication;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.callback.RecycleViewBottomCallback;
import com.bellabex.autopart.callback.RecycleViewItemCallback;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.audio.MediaManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class InquiryDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    ImageView ivLeft;
    @BindView(R.id.tv_peroid)
    TextView tvPeriod;
    @BindView(R.id.iv_car_model)
    ImageView ivCarModel;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewContent;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecyclerHeader;
    @BindView(R.id.horizontal_recycler_2)
    RecyclerView horizontalRecyclerPart;
    @BindView(R.id.tv_note)
    TextView tvNode;
    @BindView(R.id.tv_recording_time)
    TextView tvRecordingTime;
    @BindView(R.id.tv_inquirer_phone)
    TextView tvInquirerPhone;
    @BindView(R.id.tv_inquiry_order_number)
    TextView tvInquiryOrderNumber;
    @BindView(R.id.tv_inquiry_order_time)
    TextView tvInquiryOrderTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_again)
    Button btnAgain;


    /**
     * The adapters and photo click handlers keep references to these list objects and read them at
     * click time, so they are never reassigned.
     */
    private List<InquiryDetailBean.PartListBean> headerInfoList = new ArrayList<>();
    private List<InquiryDetailBean.CarImgBean> headerPhotoList = new ArrayList<>();
    private List<ImageBean> partPhotoList = new ArrayList<>();
    /**
     * Taken from the "id" extra; used both to load the detail and to recreate the inquiry.
     */
    private String id;
    private InquiryViewModel mViewModel;
    /**
     * Set only when the detail has a voice_time, in which case the remark field carries the audio
     * URL; while it stays null or empty, taps on the recording view do nothing.
     */
    private String mAudioUrl;
    /**
     * Kept as a field so the expand/collapse callback created alongside it can hand the adapter a
     * new list.
     */
    private InquiryDetailContentRecyclerAdapter inquiryDetailContentRecyclerAdapter;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_inquiry_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Defaults to -1 when the extra is missing, which leaves the re-send button hidden.
        int inquiryStatus = intent.getIntExtra("status", -1);
        title.setText("询价单详情");
        if (inquiryStatus == 5) {//5为订单已过期
            btnAgain.setVisibility(View.VISIBLE);
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Plays the voice remark. It starts the frame animation of the view's left compound
        // drawable, which must be an AnimationDrawable, and streams the audio through the
        // application's proxy URL.
        tvRecordingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mAudioUrl)) {
                    return;
                }
                ((AnimationDrawable) tvRecordingTime.getCompoundDrawables()[0]).start();

                MediaManager.playSound(CarApplication.getProxy(InquiryDetailActivity.this).getProxyUrl(mAudioUrl), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When playback ends, the view may already have been unbound, which nulls
                        // this field. Setting a fresh play_anim drawable puts the animation back
                        // in its idle state.
                        if (tvRecordingTime != null) {
                            tvRecordingTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_anim, 0, 0, 0);
                        }
                    }
                });
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The view model is scoped to this activity. The request is issued before observing, and
        // the LiveData still delivers the result to the observer registered next.
        mViewModel = ViewModelProviders.of(InquiryDetailActivity.this).get(InquiryViewModel.class);
        mViewModel.inquiryDetail(id);
        mViewModel.mInquiryDetailData.observe(this, new Observer<InquiryDetailBean>() {
            @Override
            public void onChanged(InquiryDetailBean bean) {
                // A null result, such as a failed load, leaves the screen as it is.
                if (bean == null) return;
                handleData(bean);
            }
        });
    }

    /**
     * 处理需要的数据并设置数据
     *
     * @param bean 询价单详情
     */
    private void handleData(InquiryDetailBean bean) {
        // car_info and buyer_info must be present, and part_list, car_img and inquiry_img must be
        // non-null lists, since all of them are dereferenced or passed to addAll below.
        InquiryDetailBean.CarInfoBean car_info = bean.getCar_info();
        String modelName = car_info.getModel_name();
        String fullImg = car_info.getFullimg();
        String vin = car_info.getVin();

        car_info.getBrandCode();
        List<InquiryDetailBean.PartListBean> partList = bean.getPart_list();
        List<InquiryDetailBean.CarImgBean> carImgs = bean.getCar_img();
        List<ImageBean> inquiryImgs = bean.getInquiry_img();
        String remain_time = bean.getRemain_time();
        String inquiryRemark = bean.getRemark();
        String inquiryId = bean.getInquiry_id();
        String createTime = bean.getCreate_time();
        int quotedNum = bean.getQuoted_num();
        String quotedTime = bean.getLast_quoted_time();
        // Without a voice_time the remark is shown as plain text. With one, the remark is treated
        // as the audio URL, and the duration text replaces the note.
        if (TextUtils.isEmpty(bean.voice_time)) {
            tvNode.setText(inquiryRemark);
            tvNode.setVisibility(View.VISIBLE);
            tvRecordingTime.setVisibility(View.GONE);
        } else {
            mAudioUrl = inquiryRemark;
            tvRecordingTime.setText(bean.voice_time);
            tvNode.setVisibility(View.GONE);
            tvRecordingTime.setVisibility(View.VISIBLE);
        }
        Glide.with(this)
                .load(fullImg)
                .error(R.drawable.icon_danzhangshangchuan)
                .into(ivCarModel);
        tvCarModel.setText(modelName);
        tvVin.setText(vin);
        tvPeriod.setText(remain_time);
        //询价人信息
        InquiryDetailBean.BuyerInfoBean buyerInfo = bean.buyer_info;
        // Shown as username and mobile joined by a slash.
        String inquirer = buyerInfo.buyer_username + "/" + buyerInfo.buyer_mobile;
        tvInquirerPhone.setText(inquirer);
        tvInquiryOrderNumber.setText(inquiryId);
        tvInquiryOrderTime.setText(createTime);
        // "--" stands in for a last quote time that is missing or empty, while the quote count is
        // always shown, as "0" when nothing is quoted.
        tvCurrentTime.setText(TextUtils.isEmpty(quotedTime) ? "--" : quotedTime);
        tvTime.setText(String.valueOf(quotedNum));


        // These lists are cleared and refilled, so each new detail result replaces the one
        // already shown.
        headerInfoList.clear();
        headerPhotoList.clear();
        partPhotoList.clear();
        headerInfoList.addAll(partList);
        headerPhotoList.addAll(carImgs);
        partPhotoList.addAll(inquiryImgs);

        int inquiryStatus = bean.getInquiry_status();
        // Maps status codes 1 to 5 to their labels. Any other code leaves the status text
        // unchanged.
        switch (inquiryStatus) {
            case 1:
                tvStatus.setText("暂存询价");
                break;
            case 2:
                tvStatus.setText("询价中");
                break;
            case 3:
                tvStatus.setText("部分报价");
                break;
            case 4:
                tvStatus.setText("全部报价");
                break;
            case 5:
                tvStatus.setText("已过期");
                break;
        }
        // The lists must be refilled before this point, because initRecyclerContent copies
        // headerInfoList while it builds its adapter.
        initRecyclerContent();
        initRecyclerHeader();
        initRecyclerParts();
    }

    /**
     * 最下面需要请求的key码信息数据recyclerView
     */
    private void initRecyclerContent() {
        // Turns off the list's own vertical scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewContent.setItemAnimator(new DefaultItemAnimator());
        recyclerViewContent.setLayoutManager(layoutManager);
        List<InquiryDetailBean.PartListBean> list = new ArrayList<>();
        // More than six parts start collapsed to the first half, rounded down. For example, 9
        // parts show 4 rows and 7 parts show 3. Six or fewer are all shown.
        if (headerInfoList.size() > 6) {
            for (int i = 0; i < headerInfoList.size() / 2; i++) {
                list.add(headerInfoList.get(i));
            }
        } else {
            list.addAll(headerInfoList);
        }
        // The adapter also gets the full part count, separate from the possibly shortened list it
        // displays.
        inquiryDetailContentRecyclerAdapter = new InquiryDetailContentRecyclerAdapter(this, list, headerInfoList.size(), new RecycleViewBottomCallback() {
            @Override
            public void onBottomClick(int position) {
                // Toggles between all parts and the first half. With 4 parts, everything is shown
                // at first, so the first tap collapses the list to 2 rows. The expand branch gives
                // the adapter headerInfoList itself while list is kept as a mirror of it, so the
                // next size comparison sees equal sizes and collapses again.
                if (list.size() == headerInfoList.size()) {
                    list.clear();
                    for (int i = 0; i < headerInfoList.size() / 2; i++) {
                        list.add(headerInfoList.get(i));
                    }
                    inquiryDetailContentRecyclerAdapter.setList(list);
                } else {
                    list.clear();
                    list.addAll(headerInfoList);
                    inquiryDetailContentRecyclerAdapter.setList(headerInfoList);
                }
            }

            @Override
            public void onClickPosition(int position) {
            }
        });
        recyclerViewContent.setAdapter(inquiryDetailContentRecyclerAdapter);
    }

    /**
     * 头部的照片信息列表
     */
    private void initRecyclerHeader() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        horizontalRecyclerHeader.setItemAnimator(new DefaultItemAnimator());
        horizontalRecyclerHeader.setLayoutManager(linearLayoutManager2);
        // The tapped position is not passed on, so the viewer always opens on the first car photo.
        InquiryDetailHeaderPhotoRecyclerViewAdapter headerPhotoRecyclerViewAdapter = new InquiryDetailHeaderPhotoRecyclerViewAdapter(this, headerPhotoList, new RecycleViewItemCallback() {
            @Override
            public void onClickPosition(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < headerPhotoList.size(); i++) {
                    list.add(headerPhotoList.get(i).getUrl());
                }
                checkPhotoDetail(list);
            }
        });
        horizontalRecyclerHeader.setAdapter(headerPhotoRecyclerViewAdapter);
    }

    /**
     * 底部的照片信息列表
     */
    private void initRecyclerParts() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        horizontalRecyclerPart.setItemAnimator(new DefaultItemAnimator());
        horizontalRecyclerPart.setLayoutManager(linearLayoutManager2);
        // Same as the header photos, but part images expose their URL as a public field; the
        // viewer again opens on the first photo.
        InquiryDetailPartsPhotoRecyclerViewAdapter partPhotoRecyclerViewAdapter = new InquiryDetailPartsPhotoRecyclerViewAdapter(this, partPhotoList, new RecycleViewItemCallback() {
            @Override
            public void onClickPosition(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < partPhotoList.size(); i++) {
                    list.add(partPhotoList.get(i).url);
                }
                checkPhotoDetail(list);
            }
        });
        horizontalRecyclerPart.setAdapter(partPhotoRecyclerViewAdapter);
    }

    /**
     * Builds and shows a full-screen dialog with one pager page per URL. The viewer is closed by a
     * tap on the background, by a tap on an image without a swipe, or by the usual cancel
     * gestures.
     */
    private void checkPhotoDetail(List<String> list) {
        Dialog mDialog = new Dialog(this, R.style.DialogWindowStyle_Shop_bg);
        // The content view is used as the parent only to resolve layout parameters; the dialog
        // view is not attached to it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_check_big_picture, (ViewGroup) findViewById(android.R.id.content), false);
        ViewPager viewPager = inflate.findViewById(R.id.view_pager);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.relativelayout);
        MagicIndicator magicIndicator = inflate.findViewById(R.id.magic_indicator);
        CheckBigPictureVPAdapter checkBigPictureVPAdapter = new CheckBigPictureVPAdapter(this, list);
        viewPager.setAdapter(checkBigPictureVPAdapter);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        // The paging touch slop is the threshold that tells a tap on an image from a swipe between
        // pages.
        ViewConfiguration configuration = ViewConfiguration.get(this);
        final float mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        // The listener only watches the gesture and returns false, so the ViewPager still receives
        // every event and can swipe.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            int touchFlag = 0; // 记录是否移动 0代表点击
            float x = 0;
            float y = 0;
            final static int TOUCH_CLICK = 0;
            final static int TOUCH_MOVE = -1;

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchFlag = TOUCH_CLICK;
                        // Each gesture starts counted as a tap, and its starting point is
                        // recorded.
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 判断手指抬起时，是否移动
                        if (touchFlag == TOUCH_CLICK) {
                            // A tap without a swipe closes the viewer.
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distances are measured from the down point. A move stays a tap only
                        // while the horizontal distance is under the slop and at least the
                        // vertical distance. With a slop of 16 px, dx 10 and dy 4 is a tap, while
                        // dx 10 and dy 12 or dx 20 is a move. Drifting back inside the slop turns
                        // the gesture into a tap again.
                        float move_x = Math.abs(event.getX() - x);
                        float move_y = Math.abs(event.getY() - y);
                        if (move_x < mTouchSlop && move_x >= move_y) {
                            touchFlag = TOUCH_CLICK;
                        } else {
                            touchFlag = TOUCH_MOVE;
                        }
                        break;
                }
                return false;
            }
        });
        // One dot per URL. Tapping a dot jumps to its page, and ViewPagerHelper keeps the dots in
        // step with pager scrolling.
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(list.size());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The transparent window background and the MATCH_PARENT width and height make the dialog
        // cover the whole screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        int[] widthAndHeight = {WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT};
        lp.width = widthAndHeight[0];
        lp.height = widthAndHeight[1];
        window.setAttributes(lp);
        mDialog.show();

    }

    /**
     * Shows loading, then observes the LiveData returned by inquiryRecreate. Any emission hides
     * the loading state, and a non-null message is shown as a toast.
     */
    @OnClick(R.id.btn_again)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_again:
                //重新发起
                showLoading();
                mViewModel.inquiryRecreate(id).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hideLoading();
                        if (s != null) {
                            ToastUtil.showToast(s);
                        }
                    }
                });
                break;
        }
    }


}
