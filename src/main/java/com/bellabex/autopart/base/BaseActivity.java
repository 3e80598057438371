/*
 * Base activity for screens. onCreate sets the layout from findLayoutId, binds the ButterKnife
 * views, then calls initView, initData and initListener in that order. onDestroy dismisses the
 * loading dialog and unbinds the views. showLoading and hideLoading share one lazily created
 * LoadingDialog.
 */
package com.bellabex.autopart.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellabex.autopart.base.dialog.LoadingDialog;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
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

    protected void initListener() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the views inside
        // it.
        setContentView(findLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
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
        if (mLoadingDialog == null) {
            // The dialog is created once and reused; hideLoading only dismisses it, so later calls
            // show the same dialog again.
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
