/*
 * A standalone JavaScript bridge tied to a WebView, with the same call names as MallWebActivity's
 * inner bridge. Bridge methods arrive on a background thread, so mallPay, mallLogin, mallShop and
 * mallCall post their work to the WebView's message queue to run it on the UI thread. mallInfo and
 * mallUserInfo answer directly from device data and stored data.
 */
package com.bellabex.autopart.ui.mall;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.ui.user.login.LoginActivity;
import com.bellabex.autopart.util.ChannelUtil;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.SPUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeInterface {
    /**
     * Serves both as the UI-thread handler for posting and as the context used to start the
     * dialer.
     */
    private WebView mWebView;

    public NativeInterface(WebView webView) {
        mWebView = webView;
    }

    @JavascriptInterface
    public String mallInfo() {
        // Seconds since the epoch, sent as a string.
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
            // The stack trace is printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public String mallUserInfo() {
        // Returns the string saved under user_data unchanged.
        String userData = SPUtil.getString("user_data");
        return userData;
    }

    @JavascriptInterface
    public void mallBack() {

    }

    @JavascriptInterface
    public void mallTo(String url) {
        ARouter.getInstance().build("/auto_part/mall/mall_web")
                .withString("url", url).navigation();
    }

    @JavascriptInterface
    public void mallPay(String orderId, String amount) {
        mWebView.post(() -> {
            ARouter.getInstance().build("/auto_part/pay/checkstand")
                    .withInt("scene_code", 10)
                    .withString("order_id", orderId)
                    .withString("amount", amount).navigation();
        });
    }

    @JavascriptInterface
    public void mallLogin() {
        mWebView.post(() -> {
            UserManager.clear();
            // The application context is not an activity, so NEW_TASK is needed to start the login
            // screen from it.
            Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtil.getAppContext().startActivity(intent);
        });
    }

    @JavascriptInterface
    public void mallShop() {
        mWebView.post(() -> {
            ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity").navigation();
        });
    }

    @JavascriptInterface
    public void mallCall(String phone) {
        mWebView.post(() -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // The WebView's context starts the dialer; ACTION_DIAL only fills in the number and
            // leaves the call to the user.
            mWebView.getContext().startActivity(intent);
        });
    }
}
