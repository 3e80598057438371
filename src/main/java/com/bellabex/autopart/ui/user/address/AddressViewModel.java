/*
 * Holds the address screens' data in LiveData fields and fills them from UserClient requests that
 * list, add, update, choose and delete addresses. Each method subscribes once and writes the
 * success value into its field. On failure it writes null after the base observer has handled the
 * error, so observers must read null as a failed request. The add, update and delete methods also
 * return their field; the same object comes back on every call.
 */
package com.bellabex.autopart.ui.user.address;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.AddressChooseBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class AddressViewModel extends BaseViewModel {

    /**
     * Filled by addressList; AddressActivity observes it to populate the list.
     */
    public MutableLiveData<List<AddressBean>> mAddressData = new MutableLiveData<>();

    /**
     * Filled by chooseAddress, which returns nothing, so callers observe this field directly.
     */
    public MutableLiveData<AddressChooseBean> mAddressChooseData = new MutableLiveData<>();

    /**
     * Holds the server's msg text after a successful add, or null after a failure.
     */
    public MutableLiveData<String> mAddressAddData = new MutableLiveData<>();

    public MutableLiveData<String> mAddressUpdateData = new MutableLiveData<>();

    public MutableLiveData<String> mAddressDeleteData = new MutableLiveData<>();

    public AddressViewModel(Application application) {
        super(application);
    }

    public void addressList() {
        // setValue must run on the main thread, so the results from UserClient need to arrive
        // there.
        UserClient.getInstance()
                .postAddress()
                .map(addressBeans -> {
                    // Replaces null or empty parts with "" in place, because AddressAdapter joins
                    // them directly. For example, province "P", city null, area "A" and address
                    // "7" then display as "PA7".
                    for (AddressBean bean : addressBeans) {
                        if (TextUtils.isEmpty(bean.province)) {
                            bean.province = "";
                        }

                        if (TextUtils.isEmpty(bean.city)) {
                            bean.city = "";
                        }

                        if (TextUtils.isEmpty(bean.area)) {
                            bean.area = "";
                        }

                        if (TextUtils.isEmpty(bean.address)) {
                            bean.address = "";
                        }
                    }

                    return addressBeans;
                })
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onNext(List<AddressBean> addressBeans) {
                        mAddressData.setValue(addressBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared error handling first; the null that
                        // follows still reaches AddressActivity, which hides its loading indicator
                        // on any change.
                        super.onError(e);
                        mAddressData.setValue(null);
                    }
                });
    }

    public MutableLiveData<String> addAddress(String name, String mobile, String province, String city, String area, String address, String province_code, String city_code, String area_code, String lon, String lat, String post_code, int is_default) {
        UserClient.getInstance()
                .addAddress(name, mobile, province, city, area, address, province_code, city_code, area_code, lon, lat, post_code, is_default)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        mAddressAddData.setValue(httpResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAddressAddData.setValue(null);
                    }
                });
        // Returns at once, before the request completes; the result arrives later through setValue
        // on this same field.
        return mAddressAddData;
    }

    /**
     * Follows the same flow as addAddress, with id naming the address to change and the result
     * going to mAddressUpdateData.
     */
    public MutableLiveData<String> updateAddress(String id, String name, String mobile, String province, String city, String area, String address, String province_code, String city_code, String area_code, String lon, String lat, String post_code, int is_default) {
        UserClient.getInstance()
                .updateAddress(id, name, mobile, province, city, area, address, province_code, city_code, area_code, lon, lat, post_code, is_default)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        mAddressUpdateData.setValue(httpResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAddressUpdateData.setValue(null);
                    }
                });
        return mAddressUpdateData;
    }

    /**
     * deliverType and id are passed unchanged to the server, and the answer, or null on failure,
     * goes to mAddressChooseData.
     */
    public void chooseAddress(String deliverType, String id) {
        UserClient.getInstance().chooseAddress(deliverType, id)
                .subscribe(new BaseObserver<AddressChooseBean>() {
                    @Override
                    public void onNext(AddressChooseBean addressChooseBean) {
                        mAddressChooseData.setValue(addressChooseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAddressChooseData.setValue(null);
                    }
                });
    }

    /**
     * Follows the same pattern as addAddress: the server msg on success or null on failure is
     * written to mAddressDeleteData.
     */
    public MutableLiveData<String> deleteAddress(String id) {
        UserClient.getInstance().deleteAddress(id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        mAddressDeleteData.setValue(httpResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAddressDeleteData.setValue(null);
                    }
                });
        return mAddressDeleteData;
    }
}
