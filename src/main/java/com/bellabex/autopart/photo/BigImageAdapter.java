/*
 * ViewPager adapter that shows one image per page from a list of URL or path strings, each loaded
 * by Glide into a new ImageView that fits the image inside the page.
 */
package com.bellabex.autopart.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class BigImageAdapter extends PagerAdapter {
    private List<String> mUrls;

    public BigImageAdapter(List<String> urls) {
        this.mUrls = urls;

    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager has no pages and instantiateItem is never
        // asked to read from it.
        return mUrls == null?0:mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The list is held by reference, so a caller that removes an entry and then calls
        // notifyDataSetChanged changes what each position loads.
        Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }

    //重写这个方法，将设置每次 更新都重新加载，
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and rebuild all pages on
        // notifyDataSetChanged, so a removed entry disappears instead of leaving a stale page.
        return POSITION_NONE;
    }
}
