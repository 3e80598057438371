package com.bellabex.autopart.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; links open inside the same WebView.
 */
public class ShowWebActivity extends BaseActivity {

    @BindView(R.id.content_wv)
    WebView contentWv;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_show_web;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = contentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        contentWv.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        title.setText(getIntent().getStringExtra("title"));
        contentWv.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked() {
        finish();
    }
}
