/*
 * Shows the order screen: a titled header, a six-tab indicator over a ViewPager of
 * OrderContentFragment pages, and count badges. initView builds titleBeanList and fragments side
 * by side, so tab i shows fragment i, then binds the MagicIndicator to the pager. initData
 * observes OrderViewModel. One stream drives tvNumber, and the other writes per-tab counts into
 * titleBeanList and rebuilds the tab titles so the badges follow. Both the call at the end of
 * initData and any OrderCountEvent ask the view model to reload the counts, so mViewModel must
 * exist before an event arrives.
 */
package com.bellabex.autopart.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.event.OrderCountEvent;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.TitleBean;
import com.bellabex.autopart.ui.inquiry.InquiryListViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单分组
 */
public class OrderFragment extends BaseFragment {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.left)
    ImageView ivLeft;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private InquiryListViewPagerAdapter mExamplePagerAdapter;
    private List<TitleBean> titleBeanList;
    private OrderViewModel mViewModel;
    private List<BaseFragment> fragments;
    private CommonNavigator commonNavigator;
    /**
     * Tab requested through setOrderIndex before the view existed; initView applies it once and
     * then resets it to 0.
     */
    private int mOrderIndex;// 订单下标

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected void initView() {
        title.setText("我的订单");
        initViewPager();
        // Applies any tab stored by setOrderIndex. Resetting it to 0 afterwards means a later
        // rebuild of the view opens on the first tab unless a new index is set.
        viewPager.setCurrentItem(mOrderIndex);
        mOrderIndex = 0;
    }

    /**
     * 初始化orderviewpager导航
     */
    private void initViewPager() {
        titleBeanList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each TitleBean starts with number 0, so no badge is drawn until counts arrive. Positions
        // here must match the fragments list and the statusCount mapping in initData.
        titleBeanList.add(new TitleBean("全部", 0, 1));
        titleBeanList.add(new TitleBean("待付款", 0, 1));
        titleBeanList.add(new TitleBean("待发货", 0, 1));
        titleBeanList.add(new TitleBean("待收货", 0, 1));
        titleBeanList.add(new TitleBean("已完成", 0, 1));
        titleBeanList.add(new TitleBean("售后", 0, 1));

        fragments.add(OrderContentFragment.newInstance(0));
        fragments.add(OrderContentFragment.newInstance(1));
        fragments.add(OrderContentFragment.newInstance(2));
        fragments.add(OrderContentFragment.newInstance(3));
        fragments.add(OrderContentFragment.newInstance(4));
        // The sixth tab passes 6, not 5, to OrderContentFragment.newInstance; page position and
        // that argument differ only here.
        fragments.add(OrderContentFragment.newInstance(6));


        mExamplePagerAdapter = new InquiryListViewPagerAdapter(getChildFragmentManager(), fragments, titleBeanList);
        // A limit equal to the tab count (6) keeps every page's fragment from being torn down as
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(titleBeanList.size());
        viewPager.setAdapter(mExamplePagerAdapter);

        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the six titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 only if titleBeanList were null; initViewPager fills the list before
                // this adapter is set.
                return titleBeanList == null ? 0 : titleBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a badge wrapper around a color-changing text title, and clicking the
                // title moves the pager to that tab's index.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                int padding = UIUtil.dip2px(context, 4);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setText(titleBeanList.get(index).getTitle());
                titleView.setNormalColor(getActivity().getResources().getColor(R.color.color_333333));
                titleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_1890FF));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                // Badge styling by count: 5 shows "5" on the red stroke background. 42 shows "42"
                // with that background, 9sp text and tighter 2dp/1dp padding. 150 is capped to the
                // text "99" and keeps the inflated layout's own background.
                int number = titleBeanList.get(index).getNumber();
                if (number != 0) {
                    AppCompatTextView badgeView = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.layout_number_bg, null);
                    if (number > 99) {
                        badgeView.setText("99");
                    } else if (number > 0 && number <= 9) {
                        badgeView.setText(String.valueOf(number));
                        badgeView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_red_stroke_number_bg));
                    } else if (number != 0 && number > 9 && number <= 99) {
                        badgeView.setText(String.valueOf(number));
                        badgeView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_red_stroke_number_bg));
                        badgeView.setTextSize(9);
                        badgeView.setPadding(UIUtil.dip2px(getActivity(), 2), UIUtil.dip2px(getActivity(), 1), UIUtil.dip2px(getActivity(), 2), UIUtil.dip2px(getActivity(), 1));
                    }
                    badgeTitleView.setBadgeView(badgeView);
                    // The badge sits at the title text's top-right corner, pulled 6dp left; the
                    // vertical offset of -10 is used as given, not converted from dp.
                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -10));
                }
                // Keeps the badge visible when its tab is selected, so a badge only disappears
                // when new data sets its number to 0.
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getActivity().getResources().getColor(R.color.color_1890FF));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.mShoppingCarData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 hides tvNumber; 1 to 98 show the exact value; 99 and above show "99+", so 99
                // itself is rendered as "99+".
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

        mViewModel.mOrderListCountData.observe(this, new Observer<OrderHeadCountBean>() {
            @Override
            public void onChanged(OrderHeadCountBean orderHeadCount) {
                // Tab 0 (all orders) never gets a count, so it never shows a badge. Tabs 1 to 5
                // take statusCount1 to statusCount5 in order.
                titleBeanList.get(1).setNumber(orderHeadCount.statusCount1);
                titleBeanList.get(2).setNumber(orderHeadCount.statusCount2);
                titleBeanList.get(3).setNumber(orderHeadCount.statusCount3);
                titleBeanList.get(4).setNumber(orderHeadCount.statusCount4);
                titleBeanList.get(5).setNumber(orderHeadCount.statusCount5);
                // Rebuilding the navigator makes getTitleView run again for every tab, which is
                // how the new numbers reach the badges.
                commonNavigator.getAdapter().notifyDataSetChanged();
            }
        });
        // Initial load of the tab counts; later reloads come from onOrderCountChangeEvent.
        mViewModel.orderListCount();
    }

    @Override
    protected void initListener() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice without an unregister in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * If the fragment is attached and its pager is bound, the tab switches at once. Otherwise the
     * index is stored and initView applies it when the view is built. Indexes 0 to 5 match the six
     * tabs.
     */
    public void setOrderIndex(int mOrderIndex) {
        if (isAdded() && viewPager != null) {
            viewPager.setCurrentItem(mOrderIndex);
        } else {
            this.mOrderIndex = mOrderIndex;
        }
    }

    @OnClick({R.id.left, R.id.iv_gouwuche, R.id.search})
    public void onViewClicked(View view) {
        // Handles the three clicks wired by the view binding: left finishes the hosting activity,
        // and the other two open ARouter routes.
        switch (view.getId()) {
            case R.id.left:
                getActivity().finish();
                break;
            case R.id.iv_gouwuche:
                ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
                break;
            case R.id.search:
                ARouter.getInstance().build("/auto_part/inquiry/order_search").navigation();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the view model call starts there. It uses mViewModel, which
     * initData creates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCountChangeEvent(OrderCountEvent orderCountEvent) {
        mViewModel.orderListCount();
    }
}
