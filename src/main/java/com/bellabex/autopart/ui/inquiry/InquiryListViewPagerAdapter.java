/*
 * Serves pages from two parallel lists that share indices: page i shows fragments.get(i), titled
 * by titles.get(i). The page count comes from fragments alone, so titles must hold at least as
 * many entries as fragments.
 */
package com.bellabex.autopart.ui.inquiry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.TitleBean;

import java.util.List;

/**
 * Pages of a tabbed list screen: one fragment a tab, titled from the tab's TitleBean.
 */
public class InquiryListViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<TitleBean> titles;

    public InquiryListViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<TitleBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list instead of creating a new one for each request.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
