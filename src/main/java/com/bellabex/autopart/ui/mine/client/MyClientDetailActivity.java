/*
 * Shows one client's detail screen as two swipeable pages, an inquiry list and an order list, both
 * keyed by the sale id passed in the launching intent. initView reads the intent extras, sets the
 * header text, puts both fragments into an adapter on the ViewPager, and then calls
 * initMagicIndicator. initMagicIndicator builds a tab strip whose tabs and underline follow the
 * pager. The titles array and the fragments list must stay the same length and in the same order,
 * because tab i selects pager page i.
 */
package com.bellabex.autopart.ui.mine.client;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.ui.mine.order.OrderFragmentPagerAdapter;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;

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

/**
 * Opened by this route path; callers supply the "sale_id" and "client" string extras that initView
 * reads.
 */
@Route(path = "/auto_part/user/my_client_detail")
public class MyClientDetailActivity extends BaseActivity {

    
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pageIndicatorView)
    MagicIndicator pageIndicatorView;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    /**
     * Tab labels; index 0 pairs with the inquiry fragment and index 1 with the order fragment
     * added in initView, so reorder both together.
     */
    private final String[] titles = {"询价单", "订单"};
    /**
     * Filled only in initView; each add appends to the list, so it would grow if initView ran more
     * than once.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int findLayoutId() {
        return R.layout.activity_my_client_detail;
    }

    @Override
    protected void initView() {
        // Either extra is null if the launcher omitted it; the header then shows no text and both
        // fragments are created with a null sale id.
        String sale_id = getIntent().getStringExtra("sale_id");
        String client = getIntent().getStringExtra("client");
        title.setText(client);
        fragments.add(ClientInquiryFragment.newInstance(sale_id));
        fragments.add(ClientOrderFragment.newInstance(sale_id));
        // Both fragments are added before the adapter is built, so it is created over the complete
        // list.
        final OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        contentVp.setAdapter(adapter);

        // Called last so the indicator binds to a pager that already has its adapter.
        initMagicIndicator();
    }

    /**
     * Builds the tab strip. Adjust mode spreads the tabs across the full width, a click on a tab
     * title switches the pager, and ViewPagerHelper.bind forwards pager scroll and selection
     * events so the underline and colors follow swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so the two must match or a tab
                // would point at a missing page.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color fades between the normal and selected colors as the page
                // scrolls. The 15 dp padding is converted to pixels for the screen density, e.g.
                // 45 px at density 3.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                int padding = UIUtil.dip2px(context, 15);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.setNormalColor(UiUtil.getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(UiUtil.getColor(R.color.color_1890FF));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab jumps to its own page.
                        contentVp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the tab's text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(UiUtil.getColor(R.color.color_1890FF));
                return indicator;
            }
        });
        pageIndicatorView.setNavigator(commonNavigator);
        ViewPagerHelper.bind(pageIndicatorView, contentVp);
    }

    /**
     * Bound to both the back arrow and the header text. Only the back arrow has an action, which
     * closes the screen; a tap on the header matches no branch and does nothing.
     */
    @OnClick({R.id.left, R.id.title})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left) {
            finish();
        }
    }
}
