/*
 * Home screen. It shows an auto-scrolling banner, a cart badge, inquiry counts, a list of recent
 * inquiries and a grid of inquiry models. Everything comes from HomeViewModel LiveData that is
 * observed in initData. initView must run before initListener, because the listener setup uses the
 * adapters created there. Counts and lists are fetched again in onResume and onHiddenChanged when
 * the user is logged in. A version check can start an app download. DownloadEvent messages from
 * EventBus drive its progress dialog, and when the download finishes the app is installed and the
 * host activity is finished.
 */
package com.bellabex.autopart.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.event.DownloadEvent;
import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.bean.InquiryModelBean;
import com.bellabex.autopart.model.bean.VersionBean;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.DownloadDialog;
import com.bellabex.autopart.util.FileSizeUtil;
import com.bellabex.autopart.util.FileUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;
import com.bellabex.autopart.widget.RectNavigator;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.left)
    ImageView ivLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.banner_vp)
    ViewPager bannerVp;
    @BindView(R.id.pageIndicatorView)
    MagicIndicator pageIndicatorView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_have_inquiry)
    TextView tvHaveInquiry;
    @BindView(R.id.tv_temporary_inquiry)
    TextView tvTemporaryInquiry;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    private HomeViewModel mViewModel;
    /**
     * The handler holds the fragment only through a WeakReference, so delayed banner messages do
     * not keep it in memory. onDestroy clears every pending message.
     */
    private Handler mHandler = new MyHandler(this);
    /**
     * This is the number of banner pages. It is the modulus used to wrap the auto-scroll back to
     * the first page.
     */
    private int mBannerSize;
    private QuoteMessageAdapter mAdapter;

    private InquiryModelAdapter mModelAdapter;
    private GridLayoutManager mModelLayout;
    /**
     * This is the model chosen from the grid. It is kept across a permission request so that
     * onRequestPermissionsResult can open OCR with that model. Null means the generic inquiry
     * button was used.
     */
    private InquiryModelBean mInquiryModelBean;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private DownloadDialog mProgressDialog;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    static class MyHandler extends Handler {
        private WeakReference<HomeFragment> mReference;

        public MyHandler(HomeFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment fragment = mReference.get();
            // A message that arrives after the fragment has been collected, or after its views are
            // unbound, is dropped. The loop is not rescheduled in that case.
            if (fragment == null || fragment.bannerVp == null) return;
            switch (msg.what) {
                case 100: {
                    // With 3 banners on page 2, the index becomes 3, and 3 % 3 = 0 returns to the
                    // first page. The message then schedules itself again for 3 s later, which
                    // keeps the loop going.
                    int index = fragment.bannerVp.getCurrentItem() + 1;
                    fragment.bannerVp.setCurrentItem(index % fragment.mBannerSize);
                    sendEmptyMessageDelayed(100, 3000);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        ivLeft.setVisibility(View.GONE);
        ivGouwuche.setVisibility(View.VISIBLE);
        title.setText(R.string.app_name);

        mAdapter = new QuoteMessageAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMessage.setAdapter(mAdapter);

        mModelLayout = new GridLayoutManager(getContext(), 4);
        rvType.setLayoutManager(mModelLayout);
        mModelAdapter = new InquiryModelAdapter();
        rvType.setAdapter(mModelAdapter);
    }

    @Override
    protected void initData() {
        // The ViewModel is scoped to this fragment. Every LiveData below is observed before
        // getBanner and getInquiryTypeList are called at the end.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.mBannerData.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> banners) {
                // Every banner emission builds a new adapter and a new indicator whose dot count
                // equals the banner count.
                BannerPagerAdapter adapter = new BannerPagerAdapter(banners);
                // The registered listener has an empty body, so tapping a banner with a redirect
                // has no visible effect.
                adapter.setOnBannerClickListener(bannerBean -> {
                });
                bannerVp.setAdapter(adapter);
                RectNavigator rect = new RectNavigator(getContext());
                mBannerSize = banners.size();
                rect.setCircleCount(mBannerSize);
                rect.setCircleColor(ContextCompat.getColor(UiUtil.getAppContext(), R.color.color_APP));
                rect.setBackColor(ContextCompat.getColor(UiUtil.getAppContext(), R.color.color_E8E8E8));
                pageIndicatorView.setNavigator(rect);
                ViewPagerHelper.bind(pageIndicatorView, bannerVp);
                // Auto-scroll starts only when there are banners, because the handler's index %
                // mBannerSize would divide by zero with none.
                if (mBannerSize != 0) {
                    mHandler.sendEmptyMessageDelayed(100, 3000);
                }
            }
        });

        mViewModel.mShoppingCarData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Zero hides the badge, and 1 to 98 show the number. Anything else, including 99
                // and negatives, falls into the last branch and shows "99+".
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
        mViewModel.mInquiryCountData.observe(this, inquiryCountBean -> {
            // The quoted count is part_quoted plus all_quoted, so 2 and 3 show 5.
            tvHaveInquiry.setText(getString(R.string.have_quote,inquiryCountBean.part_quoted + inquiryCountBean.all_quoted));
            // The temporary inquiry text is grey when the count is 0 and uses color_1890FF
            // otherwise.
            tvTemporaryInquiry.setTextColor(UiUtil.getColor(inquiryCountBean.temp_inquiry == 0 ? R.color.color_666666 : R.color.color_1890FF));
            tvTemporaryInquiry.setText(getString(R.string.temporary_inquiry,inquiryCountBean.temp_inquiry));
        });
        mViewModel.mInquiryData.observe(this, list -> {
            // The adapter receives the list even when it is null or empty. The empty panel then
            // shows either a login prompt or a no-data message, depending on login state.
            mAdapter.setData(list);
            if (list == null || list.isEmpty()) {
                if (!UserManager.isLogin()) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.VISIBLE);
                    tvEmptyMessage.setText("你还没有登录哦～");
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.GONE);
                    tvEmptyMessage.setText("暂无数据 ~");

                }
            } else {
                llEmpty.setVisibility(View.GONE);
                tvLogin.setVisibility(View.GONE);
                tvEmptyMessage.setText("");
            }

        });
        mViewModel.mInquiryTypeData.observe(this, list -> {

            // With fewer than 4 models, the grid uses one column per model, at least 1, so an
            // empty list still gets a valid span count. For example, 2 models give 2 columns and 7
            // models give 4 columns in 2 rows.
            if(list.size()<4){
                mModelLayout.setSpanCount(Math.max(1, list.size()));
            }else{
                mModelLayout.setSpanCount(4);
            }

            mModelAdapter.setData(list);

        });

        mViewModel.versionCheck().observe(this, new Observer<VersionBean>() {
            @Override
            public void onChanged(VersionBean bean) {
                // The update dialog appears only when upgrade is 1. It cannot be cancelled, and
                // force_update == 1 is passed through as a forced update.
                if (bean.upgrade == 1) {
                    ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
                    fragment.setForceUpdate(bean.force_update == 1);
                    fragment.setMessage("检测到当前不是最新版本，\n请立即下载最新版本");
                    fragment.setPositiveButton("立即更新");
                    fragment.setCancelable(false);
                    fragment.setOnConfirmClickListener(() -> {
                        //确认更新
                        mProgressDialog = new DownloadDialog(getContext());
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // This observer only dismisses the progress dialog when the download
                        // LiveData emits. Installing is handled in onDownloadAppEvent.
                        mViewModel.downloadApp(bean.download_url)
                                .observe(HomeFragment.this, s -> {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                });

                    });
                    fragment.show(getChildFragmentManager(), "version");
                }
            }
        });
        mViewModel.getBanner();
        mViewModel.getInquiryTypeList();
    }

    @Override
    protected void initListener() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mAdapter.setOnItemClickListener(new QuoteMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, InquiryBean bean) {
                // A guest who taps an item sees the login panel instead of navigating.
                if (!UserManager.isLogin()) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.VISIBLE);
                    tvEmptyMessage.setText("你还没有登陆哦");
                    return;
                }
                // Status 1 reopens the inquiry editor: method 1 opens the fast form and method 2
                // the precise form. Any other method does nothing. Status 2 opens the inquiry
                // detail, keyed by "id". Every other status opens the quote detail with the
                // method.
                if (bean.inquiry_status == 1) {
                    int method = bean.inquiry_method;
                    String inquiryId = bean.inquiry_id;
                    if (method == 1) {
                        //快速询价
                        ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_fast")
                                .withString("inquiry_id", inquiryId)
                                .navigation();
                    } else if (method == 2) {
                        //精准询价
                        ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                                .withString("inquiry_id", inquiryId)
                                .navigation();
                    }

                } else if (bean.inquiry_status == 2) {
                    //询价单详情
                    ARouter.getInstance().build("/auto_part/inquiry/inquiry_detail")
                            .withString("id", bean.inquiry_id)
                            .navigation();
                } else {
                    String inquiryId = bean.inquiry_id;
                    int method = bean.inquiry_method;
                    ARouter.getInstance().build("/auto_part/inquiry/quote_detail")
                            .withString("inquiry_id", inquiryId)
                            .withInt("inquiryMethod", method)
                            .navigation();
                }
            }
        });

        mModelAdapter.setOnItemClickListener(new InquiryModelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, InquiryModelBean bean) {
                if (!UserManager.isLogin()){
                    //去登陆界面
                    ARouter.getInstance().build("/auto_part/user/login").navigation();
                }else {
                    // The bean is stored before the permission check, because the result callback
                    // reads it if a request is needed.
                    mInquiryModelBean=bean;
                    //判断照相机写的相册权限
                    String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                    //验证是否有摄像头和存储权限
                    if (!(ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)) {
                        // Request code 200 is the code onRequestPermissionsResult checks.
                        requestPermissions(permissions, 200);

                    }else{
                        ARouter.getInstance().build("/auto_part/ocr/vin_ocr")
                                .withString("special_id", mInquiryModelBean.special_id)
                                .withInt("special_model", mInquiryModelBean.special_model)
                                .withString("special_title", mInquiryModelBean.title)
                                .navigation();               }


                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops download events from reaching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, a logged-in user gets fresh cart, count and list data.
        if (!hidden && UserManager.isLogin()) {
            mViewModel.getShoppingCarNumber();
            mViewModel.getInquiryCount();
            mViewModel.inquiryList();

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 and the first two results are checked, which are the camera and
        // write-storage entries in request order. A failure shows a toast, and navigation to OCR
        // still follows.
        if (requestCode != 200 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("权限不足,部分无法正常使用");
        }
        // A null model means the request came from btn_inquiry, so OCR opens without the special
        // extras.
        if (mInquiryModelBean==null){

        //去拍照界面
        ARouter.getInstance().build("/auto_part/ocr/vin_ocr").navigation();
        }else {
            ARouter.getInstance().build("/auto_part/ocr/vin_ocr")
                    .withString("special_id", mInquiryModelBean.special_id)
                    .withInt("special_model", mInquiryModelBean.special_model)
                    .withString("special_title", mInquiryModelBean.title)
                    .navigation();
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        if (!UserManager.isLogin()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
            tvEmptyMessage.setText("你还没有登录哦～");
        } else {
            llEmpty.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            tvEmptyMessage.setText("");
            // Data is fetched only while the fragment is not hidden and its user-visible hint is
            // set.
            if (!isHidden() && getUserVisibleHint()) {
                mViewModel.getShoppingCarNumber();
                mViewModel.getInquiryCount();
                mViewModel.inquiryList();

            }
        }
    }

    /**
     * The temporary inquiry count opens inquiry tab 0, and the quoted count opens tab 2 without a
     * login check. Both cast the host to MainActivity.
     */
    @OnClick({R.id.iv_gouwuche, R.id.tv_temporary_inquiry, R.id.btn_inquiry, R.id.tv_login, R.id.tv_have_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gouwuche: //客户端首页-点击购物车
                if (!UserManager.isLogin()){
                    ARouter.getInstance().build("/auto_part/user/login").navigation();
                }else {
                    ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
                }
                break;
            case R.id.tv_temporary_inquiry://客户端首页-点击今日暂存询价件数
                // 去询价界面查看用户的暂存询价列表(已暂存的询价列表)
                if (!UserManager.isLogin()){
                    //去登陆界面
                    ARouter.getInstance().build("/auto_part/user/login").navigation();
                }else {
                    ((MainActivity) getActivity()).goInquiry(0);
                }
                break;
            case R.id.btn_inquiry://客户端首页-点击启用询价
                //去询价界面
                if (!UserManager.isLogin()){
                    //去登陆界面
                    ARouter.getInstance().build("/auto_part/user/login").navigation();
                }else {
                    // Clearing the stored model makes a later permission result open plain OCR,
                    // not the last chosen model.
                    mInquiryModelBean=null;
                    //判断照相机写的相册权限
                    String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                    //验证是否有摄像头和存储权限
                    if (!(ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions(permissions, 200);
                    }else{
                        //去拍照界面
                        ARouter.getInstance().build("/auto_part/ocr/vin_ocr").navigation();

                    }

                }
                break;
            case R.id.tv_have_inquiry: //客户端首页-点击今日有报价询价件数
                //去询价界面查看用户的询价列表(有报价的询价列表)
                ((MainActivity) getActivity()).goInquiry(2);
                break;
            case R.id.tv_login: //客户端首页-点击登录
                //去登陆界面
                ARouter.getInstance().build("/auto_part/user/login").navigation();
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so the dialog can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadAppEvent(DownloadEvent event) {
        // Events are ignored unless the progress dialog is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Long arithmetic gives a percentage, so progress 512 of max 2048 gives 25.
            int i = (int) (event.progress * 100L / event.max);
            String pInfo = FileSizeUtil.formatShortFileSize(event.progress);
            String maxInfo = FileSizeUtil.formatShortFileSize(event.max);
            mProgressDialog.setProgress(i, "正在下载 " + pInfo + "/" + maxInfo);
            // The download counts as finished when the event says complete or progress equals max.
            // The APK is then installed, the dialog dismissed and the host activity finished.
            if (event.complete || event.progress == event.max) {
                //下载完成 安装APP
                FileUtil.installApkO(FileUtil.getAppFile());
                mProgressDialog.dismiss();
                FragmentActivity hostActivity = getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            }
        }

    }
}
