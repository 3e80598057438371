package com.bellabex.autopart.ui.mine.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bellabex.autopart.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen whose tab titles are drawn by its own indicator: one fragment a page.
 */
public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;

    /**
     * The list is held as given, not copied, so later changes to it show through the pager. The
     * pager only picks them up after notifyDataSetChanged.
     */
    public OrderFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1, one fragment for each entry of the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
