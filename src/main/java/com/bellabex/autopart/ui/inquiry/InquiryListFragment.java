/*
 * Hosts the inquiry screen: a five-tab pager of InquiryVPDetailFragment pages, each told its tab
 * index through the "position" argument, with a MagicIndicator tab strip whose titles carry count
 * badges, plus a header that shows the shopping-cart count. initViewPager builds the TitleBean
 * list and the page list once, and both the pager adapter and the navigator adapter read that same
 * titleBeanList, so changing a bean's number and calling notifyDataSetChanged on the navigator
 * redraws its badge. Counts come from ShoppingCarNumberViewModel LiveData: the cart count is
 * requested on resume when the fragment is visible, and inquiry counts are requested whenever an
 * InquiryCountEvent arrives on the EventBus, which the pages post when they refresh.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.os.Bundle;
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
import com.bellabex.autopart.event.InquiryCountEvent;
import com.bellabex.autopart.model.bean.TitleBean;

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

public class InquiryListFragment extends BaseFragment {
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
    private CommonNavigator mCommonNavigator;

    /**
     * One page fragment per TitleBean, built in the same index order, so page i always matches tab
     * i.
     */
    private List<BaseFragment> fragmentsTitle;
    private InquiryListViewPagerAdapter mExamplePagerAdapter;
    private List<TitleBean> titleBeanList;
    /**
     * Tab index stored by setInquiryIndex while the view did not exist; initView applies it once
     * and then resets it to 0.
     */
    private int mIndex;

    private ShoppingCarNumberViewModel mViewModel;

    private int temp_inquiry1;
    private int inquiry_ing1;
    /**
     * Starting badge counts for the quoted and expired tabs; they are read only when initViewPager
     * builds the beans, and later counts are written straight into the beans.
     */
    private int all_quoted1 = 0;
    private int expire1 = 0;
    private int part_quoted1 = 0;

    public static InquiryListFragment newInstance() {
        return new InquiryListFragment();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_inquiry_list;
    }

    @Override
    protected void initView() {
        ivLeft.setVisibility(View.GONE);
        ivGouwuche.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.VISIBLE);
        title.setText("询价单");
        // The lists are created here, before initViewPager fills them; the count observer in
        // initData indexes into titleBeanList, so it assumes these five beans are already in
        // place.
        titleBeanList = new ArrayList<>();
        fragmentsTitle = new ArrayList<>();
        initViewPager();

        // Applies any index stored while detached; resetting it afterwards makes a later view
        // recreation open on the first tab unless a new index is stored.
        viewPager.setCurrentItem(mIndex);
        mIndex = 0;
    }

    private void initViewPager() {
        // Tab order matters: indices 2, 3 and 4 are the ones the count observer updates, and each
        // page maps its index to a server status in InquiryVPDetailFragment.loadData. Only these
        // three tabs start from a count field; the first two start at 0.
        titleBeanList.add(new TitleBean("暂存询价", 0, 1));
        titleBeanList.add(new TitleBean("询价中", 0, 1));
        titleBeanList.add(new TitleBean("部分报价", part_quoted1, 1));
        titleBeanList.add(new TitleBean("全部报价", all_quoted1, 1));
        titleBeanList.add(new TitleBean("已过期", expire1, 1));

        for (int i = 0; i < titleBeanList.size(); i++) {
            InquiryVPDetailFragment fragment = new InquiryVPDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragmentsTitle.add(fragment);
        }
        mExamplePagerAdapter = new InquiryListViewPagerAdapter(getChildFragmentManager(), fragmentsTitle, titleBeanList);
        // Keeping as many offscreen pages as there are tabs (5) stops the pager from destroying
        // pages, so each page keeps its list and refresh state while the user swipes.
        viewPager.setOffscreenPageLimit(titleBeanList.size());
        viewPager.setAdapter(mExamplePagerAdapter);

        mCommonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip width instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a navigator redraw that runs before the list exists.
                return titleBeanList == null ? 0 : titleBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view so a count can be attached beside its
                // text.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                int padding = UIUtil.dip2px(context, 4);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setText(titleBeanList.get(index).getTitle());
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_1890FF));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // No badge is attached when the count is 0, and a redraw after the count drops
                // back to 0 builds a fresh title without one. Counts 1 to 9 get the red stroked
                // background; 10 to 99 get it too, with 9sp text and tighter padding so two digits
                // fit; above 99 the text is capped at 99 and the inflated layout keeps its own
                // styling. Example: 150 shows 99, 12 shows 12 at 9sp.
                int number = titleBeanList.get(index).getNumber();
                if (number != 0) {
                    AppCompatTextView badgeTextView = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.layout_number_bg, null);
                    if (number > 99) {
                        badgeTextView.setText("99");
                    } else if (number > 0 && number <= 9) {
                        badgeTextView.setText(String.valueOf(number));
                        badgeTextView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_red_stroke_number_bg));
                    } else if (number != 0 && number > 9 && number <= 99) {
                        badgeTextView.setText(String.valueOf(number));
                        badgeTextView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_red_stroke_number_bg));
                        badgeTextView.setTextSize(9);
                        badgeTextView.setPadding(UIUtil.dip2px(getActivity(), 2), UIUtil.dip2px(getActivity(), 1), UIUtil.dip2px(getActivity(), 2), UIUtil.dip2px(getActivity(), 1));
                    }
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    // Negative offsets pull the badge 6dp left of the title text's right edge and
                    // 10 pixels above its top, so it overlaps the text corner.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -10));
                }

                // Badges stay visible when their tab is selected; otherwise selecting a tab would
                // clear its count.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getActivity().getResources().getColor(R.color.color_1890FF));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Binding lets swipes move the indicator, while the title click listeners above move the
        // pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initListener() {
        // Registration lasts until onDestroy, unlike the pages, which register in onResume and
        // unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is fetched only when this fragment is actually shown: not hidden by a
        // fragment transaction and with a true user-visible hint.
        if (isHidden() || !getUserVisibleHint()) {
        } else {
            getCarNumber();
        }
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(ShoppingCarNumberViewModel.class);
        mViewModel.mShoppingCarData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // A count of 0 hides the header number; 1 to 98 shows the number itself; anything
                // else, including 99, shows 99+.
                if (s == 0) {
                    tvNumber.setVisibility(View.GONE);
                } else if (s > 0 && s < 99) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.valueOf(s));
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("99+");
                }
            }
        });

        // Writes the three counts into the beans at fixed indices 2, 3 and 4 and rebuilds every
        // title view; the first two tabs never receive counts here.
        mViewModel.mInquiryCountData.observe(this, bean -> {
            titleBeanList.get(2).setNumber(bean.part_quoted);
            titleBeanList.get(3).setNumber(bean.all_quoted);
            titleBeanList.get(4).setNumber(bean.expire);
            mCommonNavigator.getAdapter().notifyDataSetChanged();
        });
    }

    private void getCarNumber() {
        mViewModel.getShoppingCarNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCountChangeEvent(InquiryCountEvent event) {
        // The event carries no data; it only triggers a fresh count request, whose result arrives
        // through mInquiryCountData.
        mViewModel.getInquiryCount();
    }


    @OnClick({R.id.search, R.id.iv_gouwuche})
    public void onViewClicked(View view) {
        // Search opens the inquiry search screen and the cart icon opens the shopping cart, both
        // by ARouter path.
        switch (view.getId()) {
            case R.id.search:
                ARouter.getInstance().build("/auto_part/inquiry/inquiry_search").navigation();
                break;
            case R.id.iv_gouwuche:
                ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
                break;
        }
    }

    /**
     * Lets a caller select a tab from outside. When the fragment is attached and bound, the pager
     * switches now; otherwise the index is kept in mIndex for initView.
     */
    public void setInquiryIndex(int index) {
        if (isAdded() && viewPager != null) {
            viewPager.setCurrentItem(index);
        } else {
            mIndex = index;
        }
    }
}
