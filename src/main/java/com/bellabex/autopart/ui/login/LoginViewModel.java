/*
 * Each call starts a UserClient request and subscribes a BaseObserver. Results reach the caller
 * through a fresh MutableLiveData that is returned before the request finishes, so nothing is
 * cached in the view model between calls. On failure, BaseObserver's onError runs first and null
 * is then emitted, so observers tell failure apart by a null value.
 */
package com.bellabex.autopart.ui.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UserManager;

/**
 * 登录、发送验证码、校验验证码、重置密码
 */
public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Emits the user and keeps it in UserManager on success, null on failure.
     */
    public MutableLiveData<UserBean> login(String mobile, String password) {
        final MutableLiveData<UserBean> data = new MutableLiveData<>();
        UserClient.getInstance().postLogin(mobile, password).subscribe(new BaseObserver<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                // The user is stored in UserManager before it is emitted, so an observer reading
                // UserManager already sees the new user.
                UserManager.setUser(userBean);
                data.setValue(userBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * No result is exposed: onNext ignores the response, and errors reach only BaseObserver's own
     * handling.
     */
    public void sendSms(String mobile, String smsType) {
        UserClient.getInstance().postSendSms(mobile, smsType).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
            }
        });
    }

    /**
     * Emits the server message when the code is right, null otherwise.
     */
    public MutableLiveData<String> smsCheck(String mobile, String code) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().postSmsCheck(mobile, code).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                // response.msg is emitted as it is. A null or empty message looks the same as a
                // failure to an observer that checks for emptiness.
                data.setValue(response.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Sets a new password with the SMS code; emits the server message on success, null on failure.
     */
    public MutableLiveData<String> updatePassword(String mobile, String code, String password) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        // The password is passed twice, as the new value and as its confirmation. The caller has
        // already compared the user's two entries before this call.
        UserClient.getInstance().postResetPassword(mobile, code, password, password).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                data.setValue(response.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }
}
