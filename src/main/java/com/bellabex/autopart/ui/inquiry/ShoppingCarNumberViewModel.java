/*
 * Fetches the shopping cart item count and the inquiry counts through the client singletons, and
 * publishes each result in its own LiveData for observers. Each fetch is started by its method and
 * writes to its field only when a value arrives.
 */
package com.bellabex.autopart.ui.inquiry;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.InquiryCountBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;

public class ShoppingCarNumberViewModel extends BaseViewModel {
    /**
     * Holds the latest cart count, and stays empty until the first successful fetch.
     */
    public MutableLiveData<Integer> mShoppingCarData;
    public MutableLiveData<InquiryCountBean> mInquiryCountData;
    public ShoppingCarNumberViewModel(Application application) {
        super(application);
        mShoppingCarData=new MutableLiveData<>();
        mInquiryCountData = new MutableLiveData<>();
    }

    public void getShoppingCarNumber(){
        ShoppingCarClient.getInstance().getShoppingCarNumber().subscribe(new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer number) {
                // LiveData.setValue must run on the main thread, so the client's stream has to
                // deliver results there.
                mShoppingCarData.setValue(number);
            }

            @Override
            public void onError(Throwable e) {
                // Only hands the error to the base observer, so a failed fetch leaves the last
                // count unchanged.
                super.onError(e);
            }
        });
    }

    /**
     * Has no error override, so failures are handled only by the base observer's default
     * behaviour.
     */
    public void getInquiryCount(){
        InquiryClient.getInstance().getInquiryCount().subscribe(new BaseObserver<InquiryCountBean>() {
            @Override
            public void onNext(InquiryCountBean countBean) {
                mInquiryCountData.setValue(countBean);
            }
        });
    }
}
