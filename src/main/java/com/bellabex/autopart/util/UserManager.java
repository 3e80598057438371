/*
 * Persists the logged-in user and their profile as Gson JSON strings in SPUtil under two separate
 * keys. A user counts as logged in whenever the stored user JSON decodes to a non-null object.
 * clear() wipes both records, resets the saved token and ends the instant-messaging session and
 * its cache.
 */
package com.bellabex.autopart.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.DemoCache;
import com.netease.nim.config.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.model.bean.UserInfoBean;

import java.lang.reflect.Type;

public class UserManager {

    public static final String KEY_USER = "user_data";

    private static final String KEY_INFO_USER = "user_info_data";


    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        return getUser() != null;
    }

    public static UserBean getUser() {
        Gson son = new Gson();
        Type type = new TypeToken<UserBean>() {
        }.getType();
        // An unset key reads as "" and a cleared one as the JSON text "null"; Gson returns null
        // for both, which isLogin treats as logged out.
        return son.fromJson(SPUtil.getString(KEY_USER), type);
    }

    public static void setUser(UserBean user) {
        SPUtil.setString(KEY_USER, new Gson().toJson(user));
    }

    public static UserInfoBean getUserInfo() {
        Gson son = new Gson();
        Type type = new TypeToken<UserInfoBean>() {
        }.getType();
        return son.fromJson(SPUtil.getString(KEY_INFO_USER), type);
    }

    public static void setUserInfo(UserInfoBean info) {
        SPUtil.setString(KEY_INFO_USER, new Gson().toJson(info));
    }

    public static void clear() {
        // Passing null stores the string "null" rather than removing the key, which getUser and
        // getUserInfo still decode to null.
        setUser(null);
        setUserInfo(null);
        Preferences.saveUserToken("");

        NimUIKit.logout();
        DemoCache.clear();
    }

    public static String getPushId() {
        return "";
    }

}
