/*
 * Pages through a list of image URLs in a ViewPager, building one ImageView per page when the
 * pager asks for it. instantiateItem shows a placeholder drawable at once, then lets Glide load
 * the URL into the same view, with an error drawable if loading fails. destroyItem removes that
 * view again. The view itself serves as the page key, so isViewFromObject compares by identity.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt whenever the adapter is notified
 * of a change.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class CheckBigPictureVPAdapter extends PagerAdapter {
    private List<String> list;
    /**
     * Held weakly so the adapter does not keep the hosting screen's context reachable.
     */
    private WeakReference<Context> weakReference;

    public CheckBigPictureVPAdapter(Context context, List<String> list) {
        this.list = list;
        weakReference = new WeakReference<>(context);
    }

    //返回数据源的大小
    @Override
    public int getCount() {
        return list.size();
    }

    //实例化Item
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The context must still be reachable here, because both the placeholder lookup and
        // Glide.with use it.
        Context context = weakReference.get();
        ImageView view = new ImageView(container.getContext());
        view.setImageDrawable(weakReference.get().getResources().getDrawable(R.drawable.ic_welcome));
        String url = list.get(position);
        Glide.with(context)
                .load(url)
                .error(R.drawable.icon_danzhangshangchuan)
                .into(view);
        container.addView(view);
        return view;
    }

    //销毁Item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //item复用标志
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //获取当前位置的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

    //手动刷新数据
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
