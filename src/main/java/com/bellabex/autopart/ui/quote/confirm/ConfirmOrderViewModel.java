/*
 * Backs the order confirmation screen with three server calls: loading the delivery address,
 * creating orders and requesting WeChat payment parameters. The address goes into one shared
 * LiveData that the activity observes for its whole life. Each create or pay call returns its own
 * new LiveData, which receives the result, or null on error.
 */
package com.bellabex.autopart.ui.quote.confirm;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.CreateOrderBean;
import com.bellabex.autopart.model.bean.WXPayEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.UserClient;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderViewModel extends BaseViewModel {

    /**
     * Shared across reloads. It changes only when the server returns at least one address.
     */
    public final MutableLiveData<AddressBean> mAddressData = new MutableLiveData<>();

    public ConfirmOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public void addressList() {
        UserClient.getInstance().addressList().subscribe(new BaseObserver<List<AddressBean>>() {
            @Override
            public void onNext(List<AddressBean> list) {
                if (list != null && !list.isEmpty()) {
                    // The first entry is taken as the address to show; an empty or null list
                    // leaves the previous value in place.
                    mAddressData.setValue(list.get(0));
                }
            }
        });
    }

    public MutableLiveData<List<String>> createOrder(ArrayList<CreateOrderBean> data) {
        final MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        // The whole list is sent as one JSON array, one object per order.
        String json = new Gson().toJson(data);
        OrderClient.getInstance().createOrder(json).subscribe(new BaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                liveData.setValue(strings);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then null tells the observer the call failed
                // so it can hide its loading state.
                super.onError(e);
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public MutableLiveData<WXPayEntity> orderPay(String order_ids, String ticket) {
        final MutableLiveData<WXPayEntity> liveData = new MutableLiveData<>();
        OrderClient.getInstance().orderPay(order_ids, ticket).subscribe(new BaseObserver<WXPayEntity>() {
            @Override
            public void onNext(WXPayEntity wxPayEntity) {
                liveData.setValue(wxPayEntity);
            }

            @Override
            public void onError(Throwable e) {
                // As in createOrder, null after the base handling is the only failure signal the
                // activity's pay observer sees.
                super.onError(e);
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
