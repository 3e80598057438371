/*
 * Shows the home screen: an auto-scrolling banner pager with a dot indicator, plus five entry
 * buttons that open other screens through ARouter. initData observes the banner list, rebuilds the
 * adapter and indicator on each change, and starts a Handler loop that advances the pager every
 * 3000 ms. onDestroy ends that loop by clearing the Handler's queue. The camera entry checks the
 * camera permission first and, if it has to be requested, continues in onRequestPermissionsResult.
 */
package com.bellabex.autopart.ui;

import android.Manifest;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.ui.mine.UserViewModel;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.RectNavigator;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner_vp)
    ViewPager bannerVp;
    @BindView(R.id.pageIndicatorView)
    MagicIndicator pageIndicatorView;

    /**
     * Page count of the current banner list, which MyHandler uses as the modulus for wrapping. It
     * is set before the first scroll message is posted.
     */
    private int mBannerSize;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, and handleMessage runs on that thread.
     */
    private Handler mHandler = new MyHandler(this);

    private UserViewModel mViewModel;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mBannerData.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(@Nullable List<BannerBean> bannerBeans) {
                // Each emission replaces both the adapter and the navigator, so the pager and its
                // dots follow the latest list.
                BannerPagerAdapter adapter = new BannerPagerAdapter(bannerBeans);
                bannerVp.setAdapter(adapter);

                //设置viewpager显示几个圆
                RectNavigator commonNavigator = new RectNavigator(getContext());
                mBannerSize = bannerBeans.size();
                commonNavigator.setCircleCount(mBannerSize);
                //设置圆显示的颜色
                commonNavigator.setCircleColor(ContextCompat.getColor(UiUtil.getAppContext(), R.color.color_1890FF));
                //设置圆的背景显示的颜色
                commonNavigator.setBackColor(ContextCompat.getColor(UiUtil.getAppContext(), R.color.color_E8E8E8));
                pageIndicatorView.setNavigator(commonNavigator);
                ViewPagerHelper.bind(pageIndicatorView, bannerVp);
                // Scrolling starts only for a non-empty list, which also keeps the modulo in
                // handleMessage from dividing by zero.
                if (mBannerSize != 0)
                    mHandler.sendEmptyMessageDelayed(100, 3000);
            }
        });
        mViewModel.getBanner();
        mViewModel.getUserInfo();
    }

    /**
     * {@link MyHandler} 静态内部类防止内存泄露
     */
    static class MyHandler extends Handler {
        /**
         * A delayed message keeps its Handler reachable. Holding the fragment weakly lets the
         * fragment be collected while messages are still queued.
         */
        private WeakReference<HomeFragment> mReference;

        public MyHandler(HomeFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment fragment = mReference.get();
            // Only what code 100 drives the loop. Each handled message posts the next one 3000 ms
            // later, so the scrolling continues until the queue is cleared.
            if (msg.what == 100) {
                int item = fragment.bannerVp.getCurrentItem() + 1;
                // Advances one page and wraps back to the first. Example: with three banners on
                // page 2, (2 + 1) % 3 = 0.
                fragment.bannerVp.setCurrentItem(item % fragment.mBannerSize);
                //每次轮播时间
                sendEmptyMessageDelayed(100, 3000);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and callback, which ends the scroll loop
        // before the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.vin_ocr_tv, R.id.manual_tv, R.id.none_vin_tv, R.id.glass_tv, R.id.Pickup_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vin_ocr_tv:
                String[] array = new String[1];
                array[0] = Manifest.permission.CAMERA;
                // Without camera permission, the request is made with code 200 and navigation
                // waits for onRequestPermissionsResult. Otherwise the OCR screen opens at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(array, 200);
                } else {
                    ARouter.getInstance().build("/auto_part/ocr/vin_ocr").withInt("type", 1).navigation();
                }
                break;
            case R.id.manual_tv:
                // Each entry passes a type extra to its destination: 1 here and for OCR, and 2, 3
                // and 4 for the three buttons that share the parts inquiry route.
                ARouter.getInstance().build("/auto_part/vin/vin_query").withInt("type", 1).navigation();
                break;
            case R.id.none_vin_tv:
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry").withInt("type", 2).navigation();
                break;
            case R.id.glass_tv:
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry").withInt("type", 3).navigation();
                break;
            case R.id.Pickup_tv:
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry").withInt("type", 4).navigation();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single camera permission that was
        // requested. A denial or an empty result does nothing.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ARouter.getInstance().build("/auto_part/ocr/vin_ocr").withInt("type", 1).navigation();
        }
    }
}
