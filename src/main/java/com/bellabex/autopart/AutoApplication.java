/*
 * Application subclass that, when the process starts, keeps static references to itself and its
 * application context, initializes the device and shared-preference utilities and the ARouter
 * router, and creates a WeChat open SDK API handle. Both static getters return null until onCreate
 * has run.
 */
package com.bellabex.autopart;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AutoApplication extends Application {

    private static Context sApplicationContext;
    private static AutoApplication instance;
    public IWXAPI wxapi;

    public static Context getAPPContext() {
        return sApplicationContext;
    }

    public static AutoApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sApplicationContext = getApplicationContext();

        DevicesUtil.init(this);
        SPUtil.init(this);

        ARouter.init(this);

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }
}
