/*
 * Shows a protocol page for the scene passed in the launching intent. initView configures the
 * WebView, and initData asks ProtocolViewModel for the protocol. When the protocol arrives, its
 * description goes into the title and its protocol URL is loaded. A loading indicator is shown
 * before the request and hidden when a value is emitted. The left view closes the screen.
 */
package com.bellabex.autopart.ui.web;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.ProtocolBean;

public class ShowWebProtocolActivity extends BaseActivity {

    @BindView(R.id.content_wv)
    WebView contentWv;
    @BindView(R.id.title)
    TextView title;
    private ProtocolViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_show_web;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = contentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 得到设置属性，设置适应屏幕，用WebView显示图片，可缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缩放操作
        webSettings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        contentWv.setWebChromeClient(new WebChromeClient());
        contentWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This is null if the launcher sent no "scene" extra, and it is passed on to the request
        // as is.
        String scene = intent.getStringExtra("scene");
        mViewModel = ViewModelProviders.of(this).get(ProtocolViewModel.class);
        showLoading();
        mViewModel.getProtocol(scene).observe(this, new Observer<ProtocolBean>() {
            @Override
            public void onChanged(ProtocolBean protocolBean) {
                hideLoading();
                // Loading is hidden before this check, so a null bean still clears the indicator
                // but leaves the title and page unchanged.
                if (protocolBean == null) return;
                title.setText(protocolBean.description);
                contentWv.loadUrl(protocolBean.protocol);
            }
        });
    }

    @OnClick(R.id.left)
    public void onViewClicked() {
        finish();
    }
}
