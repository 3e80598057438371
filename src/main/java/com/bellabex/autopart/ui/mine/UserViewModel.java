/*
 * Sends the user's profile changes, registration, logout and picture uploads through UserClient
 * and ConfigClient, and turns each network answer into LiveData. One-shot actions return a new
 * LiveData on every call: it later holds 1 or 0, or a URL list or null. Profile, client pages,
 * company types and banners go to shared fields on the instance instead. The paged client loaders
 * also set the inherited mStatus, so a screen observes mStatus for the load state and the matching
 * data field for the rows. Every request starts as soon as its method is called.
 */
package com.bellabex.autopart.ui.mine;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AgencyBean;
import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.model.bean.CompanyTypeBean;
import com.bellabex.autopart.model.bean.MyClientOrderBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class UserViewModel extends BaseViewModel {
    /**
     * Holds the latest profile from getUserInfo, which is also copied into UserManager.
     */
    public final MutableLiveData<UserInfoBean> mInfoData = new MutableLiveData<>();
    /**
     * Holds the latest page object from clientList; it is posted only after mStatus has been set.
     */
    public final MutableLiveData<AgencyBean> mClientData = new MutableLiveData<>();
    public final MutableLiveData<List<CompanyTypeBean>> mCompanyTypeData = new MutableLiveData<>();
    /**
     * Inquiry and order pages use the same bean type but have separate holders, so a result from
     * one loader never overwrites the other's rows.
     */
    public final MutableLiveData<List<MyClientOrderBean>> mClientInquiryData = new MutableLiveData<>();
    public final MutableLiveData<List<MyClientOrderBean>> mClientOrderData = new MutableLiveData<>();
    public final MutableLiveData<List<BannerBean>> mBannerData = new MutableLiveData<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> updateInfo(String company, String role, String username, String relation,
                                               String url, String vice_users, String main_users, String companyType,
                                               String privacy, String brand, String watchTown, String business,
                                               String desc, String tel, String salesman, String model) {
        // Each call gets its own holder, so a caller sees only its own request's outcome. The
        // holder stays empty until the request ends, then holds 1 if a response arrived or 0 on
        // error.
        MutableLiveData<Integer> data = new MutableLiveData<>();
        UserClient.getInstance().updateInfo(company, role, username, relation, url, vice_users, main_users,
                companyType, privacy, brand, watchTown, business, desc, tel, salesman, model)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        // Any delivered response counts as success here; the HttpResponse contents
                        // are not checked.
                        data.setValue(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then 0 is stored so the observer can
                        // stop waiting.
                        super.onError(e);
                        data.setValue(0);
                    }
                });
        return data;
    }

    /**
     * This method does not override error handling, so after a failure mInfoData keeps its old
     * value and only BaseObserver's default handling runs.
     */
    public void getUserInfo() {
        UserClient.getInstance().getUserInfo().subscribe(new BaseObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                mInfoData.setValue(bean);
                // The same bean goes to UserManager as well as to the LiveData.
                UserManager.setUserInfo(bean);
            }
        });
    }

    public MutableLiveData<Integer> uploadAvatarPic(String path) {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // The two steps run in sequence: the upload must finish before its returned url is sent as
        // the fifth argument, the url slot, of updateInfo, with all other fields null. If the
        // upload fails, no update is sent, and onError stores 0.
        ConfigClient.getInstance().uploadingPic(path)
                .flatMap(bean -> UserClient.getInstance().updateInfo(
                        null, null, null, null, bean.url,
                        null, null, null, null,
                        null, null, null, null, null,
                        null, null))
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        data.setValue(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(0);
                    }
                });
        return data;
    }

    public MutableLiveData<Integer> logout() {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // Uses the same outcome pattern as updateInfo: 1 once a response arrives, 0 on any error.
        UserClient.getInstance().postLogout().subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(0);
            }
        });
        return data;
    }

    public MutableLiveData<Integer> register(String phone, String smsCode, String password, String company,
                                             String role, String username, String relation, String url,
                                             String vice_users, String main_users, String companyType,
                                             String privacy, String brand, String watchTown, String business,
                                             String desc, String tel) {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // Gives the same 1/0 outcome as updateInfo. Phone, smsCode and password come first,
        // followed by the profile fields in updateInfo's order, but without salesman and model.
        UserClient.getInstance().registerClient(phone, smsCode, password, company, role, username, relation, url,
                vice_users, main_users, companyType, privacy, brand, watchTown, business, desc, tel)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        data.setValue(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(0);
                    }
                });
        return data;
    }

    public void clientList(final int page) {
        // Loads one page of clients and reports through both mStatus and mClientData.
        UserClient.getInstance().clientList(page).subscribe(new BaseObserver<AgencyBean>() {
            @Override
            public void onNext(AgencyBean agencyBean) {
                List<AgencyBean.MyClientBean> data = agencyBean.data;
                // A null list always gives 258, but an empty list gives 258 only on page 1. For
                // example, page 3 returning an empty list sets 257, and the empty page is still
                // posted.
                if (data == null || (data.isEmpty() && page == 1)) {
                    mStatus.setValue(258);
                } else {
                    mStatus.setValue(257);
                }
                // setValue above reaches observers at once, while postValue is queued to the main
                // thread. As a result, status observers see the new status before the rows arrive.
                mClientData.postValue(agencyBean);
            }

            @Override
            public void onCustomError(int code, String msg) {
                super.onCustomError(code, msg);
                mStatus.setValue(259);
            }

            @Override
            public void onServiceError(int code, String msg) {
                super.onServiceError(code, msg);
                if (isNetError(code)) {
                    mStatus.setValue(260);
                } else {
                    mStatus.setValue(259);
                }
            }
        });
    }

    public MutableLiveData<List<String>> uploadPic(List<String> paths){
        MutableLiveData<List<String>> data = new MutableLiveData<>();
        // Each path is uploaded and only the url of the result is kept. toList waits for every
        // upload and emits one list. An empty paths list yields an empty list, and a failure in
        // any upload yields null with no partial list.
        Observable.fromIterable(paths)
                .flatMap(path -> ConfigClient.getInstance().uploadingPic(path))
                .map(uploadingBean -> uploadingBean.url)
                .toList()
                .toObservable()
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        data.setValue(strings);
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
     * Fills mCompanyTypeData; on failure the previous value stays.
     */
    public void companyTypeList(){
        UserClient.getInstance().companyTypeList()
                .subscribe(new BaseObserver<List<CompanyTypeBean>>() {
                    @Override
                    public void onNext(List<CompanyTypeBean> companyTypeBeans) {
                        mCompanyTypeData.setValue(companyTypeBeans);
                    }
                });
    }

    /**
     * Follows the same status rules as clientList, but here the list itself is the page and goes
     * to mClientInquiryData. saleId is passed through unchanged, even when null.
     */
    public void clientInquiryList(String saleId, final int page){
        UserClient.getInstance().clientInquiryList(saleId, page)
                .subscribe(new BaseObserver<List<MyClientOrderBean>>() {
            @Override
            public void onNext(List<MyClientOrderBean> list) {
                if (list == null || (list.isEmpty() && page == 1)) {
                    mStatus.setValue(258);
                } else {
                    mStatus.setValue(257);
                }
                mClientInquiryData.postValue(list);
            }

            @Override
            public void onCustomError(int code, String msg) {
                super.onCustomError(code, msg);
                mStatus.setValue(259);
            }

            @Override
            public void onServiceError(int code, String msg) {
                super.onServiceError(code, msg);
                if (isNetError(code)) {
                    mStatus.setValue(260);
                } else {
                    mStatus.setValue(259);
                }
            }
        });
    }

    /**
     * Mirrors clientInquiryList for orders and writes to mClientOrderData. Both loaders share
     * mStatus, so on one instance the status reflects whichever request answered last.
     */
    public void clientOrderList(String saleId, final int page){
        UserClient.getInstance().clientOrderList(saleId, page)
                .subscribe(new BaseObserver<List<MyClientOrderBean>>() {
                    @Override
                    public void onNext(List<MyClientOrderBean> list) {
                        if (list == null || (list.isEmpty() && page == 1)) {
                            mStatus.setValue(258);
                        } else {
                            mStatus.setValue(257);
                        }
                        mClientOrderData.postValue(list);
                    }

                    @Override
                    public void onCustomError(int code, String msg) {
                        super.onCustomError(code, msg);
                        mStatus.setValue(259);
                    }

                    @Override
                    public void onServiceError(int code, String msg) {
                        super.onServiceError(code, msg);
                        if (isNetError(code)) {
                            mStatus.setValue(260);
                        } else {
                            mStatus.setValue(259);
                        }
                    }
                });
    }

    /**
     * Fills mBannerData; on failure the previous banners stay.
     */
    public void getBanner(){
        ConfigClient.getInstance().getBanner()
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        mBannerData.setValue(bannerBeans);
                    }
                });
    }
}
