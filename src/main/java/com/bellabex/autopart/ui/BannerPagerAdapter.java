/*
 * Supplies ViewPager pages for a list of banners, one full-size ImageView per entry, loading each
 * entry's img through Glide. A tap on a page is forwarded to the listener set with
 * setOnBannerClickListener, but only when that entry's url is not empty.
 */
package com.bellabex.autopart.ui;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.model.bean.BannerBean;

import java.util.List;

/**
 * 轮播viewpager adapter
 */
public class BannerPagerAdapter extends PagerAdapter {

    private List<BannerBean> mUrls;
    private OnBannerClickListener mListener;

    public BannerPagerAdapter(List<BannerBean> urls) {
        mUrls = urls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        ImageView.ScaleType fitXY = ImageView.ScaleType.FIT_XY;
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(fitXY);
        Glide.with(container.getContext()).load(mUrls.get(position).img).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up again at click time, using the captured position. The
                // listener takes no arguments, so it is not told which banner was tapped.
                if (TextUtils.isEmpty(mUrls.get(position).url)) {
                    return;
                }
                if (mListener != null) {
                    mListener.onBannerClick();
                }
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.mListener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick();
    }
}
