/*
 * Process-wide setup for the app. MultiDex is installed while the base context attaches. onCreate
 * then stores the static instance and context, initializes the utility, router and WeChat handles,
 * and sets up the NetEase IM SDK. Android runs onCreate in every process of the app. For that
 * reason initIM puts the push, pinyin, UIKit and notification setup behind a main-process check,
 * and on Android P and later gives each other process its own WebView data suffix. A video cache
 * proxy is built lazily on first request.
 */
package com.bellabex.autopart;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nim.DemoCache;
import com.netease.nim.NIMInitManager;
import com.netease.nim.NimSDKOptionConfig;
import com.netease.nim.common.util.crash.AppCrashHandler;
import com.netease.nim.config.preference.Preferences;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.event.DemoOnlineStateContentProvider;
import com.netease.nim.mixpush.DemoMixPushMessageHandler;
import com.netease.nim.mixpush.DemoPushContentProvider;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class CarApplication extends Application {

    /**
     * Stays null until onCreate runs, so getAPPContext returns null if called before then.
     */
    private static Context sApplicationContext;
    /**
     * Built only on the first getProxy call, and that same instance is returned afterwards.
     */
    private HttpProxyCacheServer proxy;
    private static CarApplication instance;
    public IWXAPI wxapi;

    public static Context getAPPContext() {
        return sApplicationContext;
    }

    public static CarApplication getApplication() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes from secondary dex files can load before onCreate
        // and any code it reaches.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance and context are set before anything else, so the getters already
        // return them while the init calls below run.
        instance = this;
        sApplicationContext = getApplicationContext();
        DevicesUtil.init(this);
        SPUtil.init(this);
        ARouter.init(this);
        // The WeChat handle, created as AutoApplication creates it.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initJPush();
        WalleChannelReader.getChannel(getApplicationContext());
        initIM();
    }


    /**
     * NIMClient.init runs in every process. DemoCache gets the context first, and the login comes
     * from getLoginInfo, which may be null when no account is saved.
     */
    private void initIM()
    {
        DemoCache.setContext(this);
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        AppCrashHandler.getInstance(this);
        if (NIMUtil.isMainProcess(this))
        {
            // 注册混合推送
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());

            // init pinyin
            PinYin.init(this);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();

            // 设置是否显示消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // 初始化消息提醒配置
            NIMInitManager.getInstance().init(true);
        }

        // Android P 及以上为WebView数据目录加上当前进程相关的后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // On Android P and later, WebView refuses to share one data directory across
            // processes, so each non-main process gets its own suffix from its process name.
            if (!NIMUtil.isMainProcess(this))
            {
                // Application.getProcessName needs API 28, so it only appears inside the P check.
                WebView.setDataDirectorySuffix(Application.getProcessName());
            }
        }
    }


    /**
     * A LoginInfo is returned only when both the stored account and the token are non-empty;
     * otherwise the result is null. DemoCache gets the account in lower case, but LoginInfo keeps
     * it as stored, so "Alice" is cached as "alice" while logging in as "Alice".
     */
    private LoginInfo getLoginInfo()
    {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token))
        {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else
        {
            return null;
        }
    }


    /**
     * NimUIKit.init runs first, and the session, push-text and online-state providers are attached
     * to it afterwards.
     */
    private void initUIKit()
    {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());
        // IM会话窗口的定制初始化
        SessionHelper.init();
        // 自定义推送文案
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        // 在线状态
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());

    }


    private UIKitOptions buildUIKitOptions()
    {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
        return options;
    }


    private void initJPush() {
    }

    /**
     * 获取配置好的 HttpProxyCacheServer,用于缓存视频
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The context's application must be a CarApplication, or this cast throws
        // ClassCastException.
        CarApplication app = (CarApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * Caches at most 20 video files in "video-cache" under the external cache directory.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(20)
                .cacheDirectory(new File(getExternalCacheDir(), "video-cache"))
                .build();
    }
}
