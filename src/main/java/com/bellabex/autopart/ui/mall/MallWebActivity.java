/*
 * Hosts a mall web page in a WebView and exposes a JavaScript bridge named AndroidNative. Through
 * it the page reads device and login data and asks the app to open screens, pay, log in, dial or
 * go back. The page address is the network base URL joined with the intent's url extra. The
 * WebViewClient records each starting page's URL, and mallUserInfo checks that URL's origin
 * against the base URL before returning stored user data. A LoginEvent makes the page refresh its
 * user info and reload.
 */
package com.bellabex.autopart.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.LoginEvent;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.ui.user.login.LoginActivity;
import com.bellabex.autopart.util.ChannelUtil;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MallWebActivity extends BaseActivity {
    @BindView(R.id.content_wv)
    WebView contentWv;
    /**
     * Written on the UI thread by onPageStarted and read by bridge methods, which WebView calls on
     * another thread, hence volatile.
     */
    private volatile String mPageUrl;
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    };

    /**
     * A same-origin test: scheme and host must match case-insensitively and the ports must be
     * equal. Uri.getPort returns -1 when no port is written, so a page with an explicit :443 does
     * not match a base URL with no port.
     */
    private boolean isMallPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(NetClient.getBaseUrl());
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    WebChromeClient chromeClient = new WebChromeClient() {

    };

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the activity only when there is
        // nothing left to go back to.
        if (contentWv.canGoBack()) {
            contentWv.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Calls the page's getUserInfo function, then reloads so the page picks up the new login
        // state.
        contentWv.loadUrl("javascript:getUserInfo()");
        contentWv.reload();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it EventBus would keep holding and
        // notifying the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        String baseUrl = NetClient.getBaseUrl();
        // Drops the base URL's last character before appending the path. With a base ending in a
        // slash and a path starting with one, exactly one slash separates them.
        String s = baseUrl.substring(0, baseUrl.length() - 1);
        String url = s + getIntent().getStringExtra("url");

        //允许js运行
        WebSettings webSettings = contentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //是否启用本地数据库。如果加载的应用需要用本地数据库的话，就需要把他设置为true。
        webSettings.setDatabaseEnabled(false);
        //设置是否应该保存表单数据。
        webSettings.setSaveFormData(false);
        //是否启用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //是否启用文件访问权限
        webSettings.setAllowFileAccess(true);
        //是否 使用UseWideViewPort
        webSettings.setUseWideViewPort(true);
        // 加载页面以概览模式显示.
        webSettings.setLoadWithOverviewMode(true);
        // 是否开启 DOM 存储接口
        webSettings.setDomStorageEnabled(true);
        // 是否开启应用程序缓存 接口
        webSettings.setAppCacheEnabled(true);
        // 开启 Geolocation 权限
        webSettings.setGeolocationEnabled(true);

        //让WebView去加载h5页面
        contentWv.loadUrl(url);
        //页面跳转在WebView内处理
        contentWv.setWebViewClient(webClient);
        contentWv.setWebChromeClient(chromeClient);

        //【JavaScript调用Native方法】：增加对象映射
        //NativeInterface is a Java object which will bridge Java and JavaScript
        contentWv.addJavascriptInterface(new NativeInterface(this), "AndroidNative");
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_mall_web;
    }

    /**
     * Bridge methods run on a WebView background thread, so every method that touches UI or starts
     * a screen hands its work to runOnUiThread.
     */
    public class NativeInterface {
        private Context mContext;

        public NativeInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public String mallInfo() {
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String deviceId = DevicesUtil.getDeviceUuid().toString();
            String channel = ChannelUtil.getChannel();

            JSONObject json = new JSONObject();
            try {
                json.put("device", "android");
                json.put("device_id", deviceId);
                json.put("version", "2.0.1");
                json.put("channel", channel);
                json.put("time", time);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        @JavascriptInterface
        public String mallUserInfo() {
            // Returns null unless the current page shares the base URL's origin. mPageUrl is null
            // before any page has started, which also gives null.
            if (!isMallPage(mPageUrl)) {
                return null;
            }
            String userData = SPUtil.getString("user_data");
            return userData;
        }

        @JavascriptInterface
        public void mallTo(String url) {
            runOnUiThread(() -> {
                ARouter.getInstance().build("/auto_part/mall/mall_web")
                        .withString("url", url).navigation();
            });
        }

        @JavascriptInterface
        public void mallBack() {
            runOnUiThread(() -> {
                onBackPressed();
            });
        }

        @JavascriptInterface
        public void mallPay(String orderId, String amount) {
            runOnUiThread(() -> {
                ARouter.getInstance().build("/auto_part/pay/checkstand")
                        .withInt("scene_code", 10)
                        .withString("order_id", orderId)
                        .withString("amount", amount).navigation();
            });
        }

        @JavascriptInterface
        public void mallLogin() {
            runOnUiThread(() -> {
                // Clears the stored user before opening login. The application context has no task
                // of its own, so NEW_TASK is required.
                UserManager.clear();
                Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UiUtil.getAppContext().startActivity(intent);
            });
        }

        @JavascriptInterface
        public void mallShop() {
            runOnUiThread(() -> {
                ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
            });
        }

        @JavascriptInterface
        public void mallCall(String phone) {
            runOnUiThread(() -> {
                // ACTION_DIAL only fills in the dialer with the number, so no call permission is
                // needed and the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            });
        }
    }
}
