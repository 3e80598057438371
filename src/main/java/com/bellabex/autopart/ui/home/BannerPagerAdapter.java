/*
 * Feeds banner images to a ViewPager, building one ImageView per page that Glide loads from the
 * bean's img. Clicks are passed to an optional listener, but only for beans that have a redirect.
 */
package com.bellabex.autopart.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.model.bean.BannerBean;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * This list is held by reference. A null list counts as zero pages.
     */
    private List<BannerBean> mUrls;

    private OnBannerClickListener mListener;

    public interface OnBannerClickListener{
        void onBannerClick(BannerBean bean);
    }

    public BannerPagerAdapter(List<BannerBean> list) {
        this.mUrls = list;
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough here.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The ImageView is added to the container before it is returned. destroyItem removes that
        // same view.
        Glide.with(container.getContext()).load(mUrls.get(position).img).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so a banner without a redirect
                // ignores taps.
                if (TextUtils.isEmpty(mUrls.get(position).redirect)) {
                    return;
                }
                // The listener is read at click time, so one set after the pages are built still
                // receives clicks.
                if (mListener != null) {
                    mListener.onBannerClick(mUrls.get(position));
                }

            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener){
        this.mListener = listener;
    }
}
