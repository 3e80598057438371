/*
 * Base fragment that turns one abstract layout id into a view. It binds ButterKnife views, then
 * calls the view, data and listener setup hooks in that order. It also keeps one reusable loading
 * dialog and releases both the dialog and the bindings when destroyed.
 */
package com.bellabex.autopart.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.util.UiUtil;

/**
 * fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected AlertDialog mLoadingDialog;

    /**
     * 布局id
     */
    protected abstract int findLayoutId();

    /**
     * 找到控件
     */
    protected abstract void initView();


    /**
     * 初始化数据
     */
    protected void initData() {

    }


    /**
     * Uses the application context, so it works without an attached activity, but the view must
     * still have a window token.
     */
    public void hideSoft(View view) {
        InputMethodManager imm = (InputMethodManager) UiUtil.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void initListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hooks run after binding, so initView, initData and initListener can already use the
        // bound fields.
        View v = inflater.inflate(findLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        initView();
        initData();
        initListener();
        return v;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped here, so a later showLoading creates a fresh one for
        // the new context.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showLoading() {
        // Created on first use and reused; hideLoading only dismisses it, so showLoading again
        // shows the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
