/*
 * Base RxJava observer for network calls that turns every error into one of two outcomes. A
 * server-reported code goes to onCustomError; any other failure gets a local numeric status, which
 * is passed to the onServiceError hook and shown as a toast. Subclasses must implement onNext and
 * may override onServiceError, onCustomError, onSubscribe and onComplete; isNetError recognises
 * the statuses produced for I/O failures.
 */
package com.bellabex.autopart.model.net;

import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.ui.user.login.LoginActivity;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // Order of checks matters: ConnectException is a SocketException, and every socket and
        // host error here is an IOException, so the narrower types must be tested first or they
        // would be reported as 863 or 865. ApiException errors skip onServiceError entirely.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onCustomError(exception.getCode(), e.getMessage());
        } else if (e instanceof UnknownHostException) {
            onServiceError(861, "网络连接失败");
            ToastUtil.showToast("网络连接失败");
            e.printStackTrace();
        } else if (e instanceof ConnectException) {
            onServiceError(862, "网络连接失败");
            ToastUtil.showToast("网络连接失败");
            e.printStackTrace();
        } else if (e instanceof SocketException) {
            onServiceError(863, "网络异常");
            ToastUtil.showToast("网络异常");
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {
            onServiceError(864, "网络连接超时");
            ToastUtil.showToast("网络连接超时");
            e.printStackTrace();
        } else if (e instanceof IOException) {
            onServiceError(865, "网络错误");
            ToastUtil.showToast("网络错误");
            e.printStackTrace();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onServiceError(881, "数据解析错误");
            ToastUtil.showToast("数据解析错误");
            e.printStackTrace();
        } else if (e instanceof HttpException) {
            onServiceError(((HttpException) e).code(), "服务器网络错误");
            ToastUtil.showToast("服务器网络错误");
            e.printStackTrace();
        } else {
            onServiceError(882, "服务器繁忙");
            ToastUtil.showToast("服务器繁忙");
            e.printStackTrace();
        }


    }

    public void onCustomError(int code, String message) {
        // 205: the session is no longer valid, so the user must log in again
        if (code == 205) {
            UserManager.clear();
            // Starting an activity from the application context rather than from an activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtil.getAppContext().startActivity(intent);
        } else {
            ToastUtil.showToast(message);
        }
    }

    /**
     * True for 861 to 865, the statuses onError assigns to host, connect, socket, timeout and
     * other I/O failures; the parse status, HTTP statuses and 882 return false.
     */
    public boolean isNetError(int code) {
        return code == 861 ||
                code == 862 ||
                code == 863 ||
                code == 864 ||
                code == 865;
    }

    public void onServiceError(int status, String msg) {
    }

    @Override
    public void onComplete() {
    }
}
