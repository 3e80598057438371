/*
 * Shows a bill detail screen with three tabs, each backed by a RefundDetailFragment created with
 * its tab index, and switches between them with hide and show inside one content container.
 * initView first removes any RefundDetailFragment the FragmentManager restored. initMagicIndicator
 * then builds the tab strip and selects index 1. A tab click runs switchTabFragment and then moves
 * the indicator through the shared FragmentContainerHelper, so the visible fragment and the
 * highlighted tab stay in step. currentFragment records the visible fragment so the next switch
 * knows what to hide.
 */
package com.bellabex.autopart.ui.user.credit.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.util.UiUtil;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_mi)
    MagicIndicator tabMi;

    /**
     * Tab titles; their count drives getCount and bounds the positions switchTabFragment accepts
     * (0 to 2).
     */
    private static final String[] tabs = {"全部", "待还款", "已还款"};
    /**
     * Owned by this activity instance; index i matches tabs[i].
     */
    private final BaseFragment[] fragments = {RefundDetailFragment.newInstance(0), RefundDetailFragment.newInstance(1), RefundDetailFragment.newInstance(2)};
    /**
     * The fragment to hide on the next switch; null until the first switch made in
     * initMagicIndicator.
     */
    private BaseFragment currentFragment;
    private FragmentManager mFragmentManager;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initView() {
        title.setText("账单详情");
        mFragmentManager = getSupportFragmentManager();
        // Drop tab fragments restored by the system so only this instance's fragments are shown.
        FragmentTransaction restoredTransaction = mFragmentManager.beginTransaction();
        for (Fragment restored : mFragmentManager.getFragments()) {
            if (restored instanceof RefundDetailFragment) {
                restoredTransaction.remove(restored);
            }
        }
        // commitNow applies the removals at once, before the asynchronous adds queued by
        // switchTabFragment, so restored and fresh fragments never share content_fl.
        restoredTransaction.commitNow();
        initMagicIndicator();
    }

    /**
     * Hides the visible fragment, then adds the target on first use or shows it afterwards, all in
     * one transaction. Clicking the current tab again hides and shows the same fragment, which
     * leaves it visible. commit is asynchronous, but currentFragment is updated at once so the
     * next switch hides the right one.
     */
    private void switchTabFragment(int position) {
        BaseFragment targetFragment = fragments[position];
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (currentFragment != null) {
            mFragmentTransaction.hide(currentFragment);
        }
        if (!targetFragment.isAdded()) {
            mFragmentTransaction.add(R.id.content_fl, targetFragment, targetFragment.getClass().getSimpleName());
        } else {
            mFragmentTransaction.show(targetFragment);
        }
        mFragmentTransaction.commit();
        currentFragment = targetFragment;
    }

    private void initMagicIndicator() {
        tabMi.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(RefundDetailActivity.this);
        // Adjust mode spreads the three titles across the full strip width.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // 5dp converted to pixels for the device density.
                int padding = (int) UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(UiUtil.getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(UiUtil.getColor(R.color.color_APP));
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment is swapped first, then the helper moves the indicator to
                        // the same index.
                        switchTabFragment(index);
                        helper.handlePageSelected(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(UiUtil.getColor(R.color.color_APP));

                return linePagerIndicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        tabMi.setNavigator(commonNavigator);
        // The helper is attached to tabMi before handlePageSelected so that the initial selection
        // reaches the strip.
        helper.attachMagicIndicator(tabMi);
        // Starts on index 1, the second tab; the indicator and the fragment are both set to it so
        // they agree.
        helper.handlePageSelected(1);
        switchTabFragment(1);
    }

    /**
     * Set by the field initializer during construction, so it already exists when initView runs,
     * even though it is declared after the methods that use it.
     */
    private FragmentContainerHelper helper = new FragmentContainerHelper();


    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            default:
                break;
        }
    }
}
