// Stand-in for TakePhoto's TContextWrap (com.jph.takephoto.model), which no registry serves: the activity
// or fragment that starts the pickers and receives their results.
package com.jph.takephoto.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class TContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    /** Null when an activity was wrapped. */
    public Fragment getFragment() {
        return fragment;
    }
}
