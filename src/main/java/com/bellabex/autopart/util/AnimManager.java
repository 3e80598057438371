package com.bellabex.autopart.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The "added to cart" flight: a small image flies from the tapped view to the target icon over
 * the activity's content, then is removed.
 */
public class AnimManager {
    private final Activity mActivity;
    private final View mStartView;
    private final View mEndView;
    private final int mImageRes;

    private AnimManager(Builder builder) {
        mActivity = builder.activity;
        mStartView = builder.startView;
        mEndView = builder.endView;
        mImageRes = builder.imageRes;
    }

    public void startAnim() {
        ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        int[] start = new int[2];
        int[] end = new int[2];
        mStartView.getLocationInWindow(start);
        mEndView.getLocationInWindow(end);
        ImageView image = new ImageView(mActivity);
        image.setImageResource(mImageRes);
        int size = UiUtil.dip2px(20);
        root.addView(image, new ViewGroup.LayoutParams(size, size));
        image.setX(start[0]);
        image.setY(start[1]);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(image, View.X, start[0], end[0]),
                ObjectAnimator.ofFloat(image, View.Y, start[1], end[1]));
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(image);
            }
        });
        set.start();
    }

    public static class Builder {
        private Activity activity;
        private View startView;
        private View endView;
        private int imageRes;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(ImageView endView) {
            this.endView = endView;
            return this;
        }

        public Builder imageUrl(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
