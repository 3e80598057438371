/*
 * Fetches the home screen's data through client singletons and publishes each result into LiveData
 * that the view observes. Five load methods write into shared public fields, so a later call
 * replaces what an earlier one posted. versionCheck and downloadApp instead return a new LiveData
 * on each call, which only that caller sees. Every callback uses setValue, which LiveData allows
 * only on the main thread, so the client observables must deliver there; downloadApp switches to
 * the main thread itself.
 */
package com.bellabex.autopart.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.bean.InquiryCountBean;
import com.bellabex.autopart.model.bean.InquiryModelBean;
import com.bellabex.autopart.model.bean.VersionBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.Engine;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.util.FileUtil;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * 轮播数据
     */
    public final MutableLiveData<List<BannerBean>> mBannerData = new MutableLiveData<>();

    /**
     * 购物车数量
     */
    public MutableLiveData<Integer> mShoppingCarData = new MutableLiveData<>();

    /**
     * 询价统计
     */
    public MutableLiveData<InquiryCountBean> mInquiryCountData = new MutableLiveData<>();

    /**
     * 询价数据，最多展示3条
     */
    public MutableLiveData<List<InquiryBean>> mInquiryData = new MutableLiveData<>();

    /**
     * 询价类型
     */
    public MutableLiveData<List<InquiryModelBean>> mInquiryTypeData = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * Only onNext is overridden here, so a failed request leaves mBannerData as it was.
     */
    public void getBanner() {
        ConfigClient
                .getInstance()
                .getBanner()
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onNext(@NonNull List<BannerBean> bannerBeans) {
                        mBannerData.setValue(bannerBeans);
                    }
                });
    }

    public void getShoppingCarNumber() {
        ShoppingCarClient
                .getInstance()
                .getShoppingCarNumber()
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onNext(@NonNull Integer number) {
                        mShoppingCarData.setValue(number);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the count is posted as 0, so the cart badge shows zero rather
                        // than an old number.
                        mShoppingCarData.setValue(0);
                    }
                });
    }

    public void getInquiryCount() {
        InquiryClient
                .getInstance()
                .getInquiryCount()
                .subscribe(new BaseObserver<InquiryCountBean>() {
                    @Override
                    public void onNext(@NonNull InquiryCountBean inquiryCountBean) {
                        mInquiryCountData.setValue(inquiryCountBean);
                    }

                    // The empty override keeps BaseObserver's own error handling from running; a
                    // failure is silent and mInquiryCountData keeps its last value.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    public void inquiryList() {
        // The request uses the arguments 1 and 0, and the result is trimmed before it is
        // published.
        Observable<List<InquiryBean>> inquiryList = InquiryClient.getInstance().inquiryList(1, 0);
        inquiryList.map(list -> {
            // A list of 5 becomes subList(0, 3), a view of its first three items; a list of 3 or
            // fewer passes through unchanged. A null list is returned as is, and in RxJava 2 a
            // null from map arrives as an error.
            if (list!=null && list.size()>3) {
                list = list.subList(0, 3);
            }
            return list;
        }).subscribe(new BaseObserver<List<InquiryBean>>() {
            @Override
            public void onNext(@NonNull List<InquiryBean> inquiryBeans) {
                mInquiryData.setValue(inquiryBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // An ApiException with code 205 clears the user and posts null; any other error
                // posts an empty list, so observers can tell the two cases apart.
                if (throwable instanceof ApiException
                        && ((ApiException) throwable).getCode() == 205) {
                    UserManager.clear();
                    mInquiryData.setValue(null);
                } else {
                    mInquiryData.setValue(new ArrayList<>());
                }
            }
        });
    }

    public void getInquiryTypeList() {
        ConfigClient
                .getInstance()
                .getInquiryTypeList()
                .subscribe(new BaseObserver<List<InquiryModelBean>>() {
                    @Override
                    public void onNext(@NonNull List<InquiryModelBean> inquiryTypeBeans) {
                        mInquiryTypeData.setValue(inquiryTypeBeans);
                    }
                });
    }

    /**
     * A new LiveData is returned on every call, and nothing is posted if the check fails.
     */
    public MutableLiveData<VersionBean> versionCheck() {

        MutableLiveData<VersionBean> data = new MutableLiveData<>();
        ConfigClient
                .getInstance()
                .versionCheck()
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    public void onNext(@NonNull VersionBean versionBean) {
                        data.setValue(versionBean);
                    }
                });

        return data;
    }

    /**
     * The download runs on the io scheduler, and the result is posted as one of two fixed status
     * strings on a LiveData created for this call.
     */
    public MutableLiveData<String> downloadApp(String url) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();

        Engine.getInstance()
                .getDownloadApi()
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(FileUtil::saveAppFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<File>() {
                    @Override
                    public void onNext(@NonNull File file) {
                        mutableLiveData.setValue("下载完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mutableLiveData.setValue("下载失败");
                    }
                });

        return mutableLiveData;
    }
}
