/*
 * Backs the address screen. addressList publishes the user's first saved address into the shared
 * mAddressData. updateAddress and updateLogistics each return a new LiveData that receives a fixed
 * non-empty string on success or null on error, and callers treat a non-empty value as success.
 * Every result is written with setValue, so the client callbacks must arrive on the main thread.
 */
package com.bellabex.autopart.ui.mine;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class AddressViewModel extends BaseViewModel {

    /**
     * Shared across calls, so a single observer in the activity receives every later load.
     */
    public final MutableLiveData<AddressBean> mAddressData = new MutableLiveData<>();

    public AddressViewModel(@NonNull Application application) {
        super(application);
    }

    public void addressList() {
        UserClient.getInstance().addressList().subscribe(new BaseObserver<List<AddressBean>>() {
            @Override
            public void onNext(List<AddressBean> addressBeans) {
                // A user without saved addresses gets an empty list
                if (addressBeans != null && !addressBeans.isEmpty()) {
                    // Only the first address in the list is used; any others are ignored.
                    mAddressData.setValue(addressBeans.get(0));
                }
            }
        });
    }

    public MutableLiveData<String> updateAddress(String addressId, String consignee, String mobile, String province, String city, String district, String address) {
        // A new LiveData for each call gives every save its own result, so an observer never sees
        // the outcome of an earlier save.
        MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().updateAddress(addressId, consignee, mobile, province, city, district, address).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue("成功");
            }

            @Override
            public void onError(Throwable e) {
                // The base error handler runs first, then null is posted so the caller's observer
                // still fires and can hide its loading state.
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Follows the same result rule as updateAddress, but for the logistics value.
     */
    public MutableLiveData<String> updateLogistics(String logistics) {
        MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().updateLogistics(logistics).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue("成功");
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
