/*
 * Loads what the confirm-order screen needs and submits the order, publishing each result through
 * its own LiveData. Each method starts a request on a client singleton and subscribes a
 * BaseObserver: onNext publishes the result, while onError runs the base handling and then
 * publishes null, so observers read null as failure. getDefaultAddress and createOrder also return
 * their LiveData; the other results are read through the public fields. Results are published with
 * setValue, which LiveData allows only on the main thread, so the clients' streams must deliver
 * there.
 */
package com.bellabex.autopart.ui.order.create;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.ConfirmOrderGoodsBean;
import com.bellabex.autopart.model.bean.FlightsBean;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.model.bean.OrderMoneyBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderViewModel extends BaseViewModel {

    public final MutableLiveData<ArrayList<InsuranceBean>> mLogisticsData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<FlightsBean>> mFlightsData = new MutableLiveData<>();
    public final MutableLiveData<String> mCreateData = new MutableLiveData<>();
    public final MutableLiveData<OrderMoneyBean> mMoneyData = new MutableLiveData<>();
    /**
     * Unlike the other fields this one is not final; getDefaultAddress returns this same object.
     */
    public MutableLiveData<AddressBean> mAddressData = new MutableLiveData<>();

    public ConfirmOrderViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<AddressBean> getDefaultAddress(){
        // Before selection, a null or empty province, city, area or address is replaced with "",
        // so observers get the parts without nulls.
        UserClient.getInstance().postAddress()
                .map(list -> {
                    for (AddressBean bean : list) {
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
                    return list;
                })
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onNext(List<AddressBean> list) {
                        // The first address with is_default == 1 wins, e.g. flags 0, 1, 1 pick the
                        // second; if none is default nothing is published, unlike an error, which
                        // publishes null.
                        for (AddressBean bean : list) {
                            if (bean.is_default == 1) {
                                mAddressData.setValue(bean);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAddressData.setValue(null);
                    }
                });

        // Returned at once, before the request finishes; the address arrives later through the
        // LiveData.
        return mAddressData;
    }

    public void getLogistics() {
        ConfigClient.getInstance().getLogistics()
                .subscribe(new BaseObserver<ArrayList<InsuranceBean>>() {
                    @Override
                    public void onNext(ArrayList<InsuranceBean> list) {
                        mLogisticsData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLogisticsData.setValue(null);
                    }
                });
    }

    /**
     * Each response overwrites mFlightsData, so observers see only the most recent list or null on
     * failure.
     */
    public void getFlights(String code) {
        ConfigClient.getInstance().getFlights(code)
                .subscribe(new BaseObserver<ArrayList<FlightsBean>>() {
                    @Override
                    public void onNext(ArrayList<FlightsBean> list) {
                        mFlightsData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mFlightsData.setValue(null);
                    }
                });
    }

    public MutableLiveData<String> createOrder(String address_id, String logistics_id, FlightsBean flights, String invoice_id, int invoice_type, String invoice_title, String tax_identification, String buyer_remark, List<ConfirmOrderGoodsBean> goodsBeans, int payType, String couponCode) {
        Gson gson = new Gson();
        // Optional flights: null stays null, whereas Gson.toJson(null) would produce the text
        // "null".
        String flightsStr = null;
        if (flights != null) {
            flightsStr = gson.toJson(flights);
        }
        // The goods list travels as one JSON array string parameter; computeOrder sends it the
        // same way.
        String goodsIdsStr = gson.toJson(goodsBeans);
        OrderClient.getInstance().createOrder(address_id, logistics_id, flightsStr, invoice_id, invoice_type, invoice_title, tax_identification, buyer_remark, goodsIdsStr, payType, couponCode)
                .subscribe(new BaseObserver<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // Only the response's data string is published; the rest of the
                        // HttpResponse is discarded.
                        mCreateData.setValue(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCreateData.setValue(null);
                    }
                });

        // The same LiveData is returned on every call, so a caller observing it sees each order
        // attempt's result in turn.
        return mCreateData;
    }

    /**
     * Asks the server for the order's amounts for the given invoice and logistics types; the
     * result or null goes to mMoneyData.
     */
    public void computeOrder(int invoice_type, int logistics_type, List<ConfirmOrderGoodsBean> goodsBeans){
        Gson gson = new Gson();
        String goodsIdsStr = gson.toJson(goodsBeans);
        OrderClient.getInstance().computeOrder(invoice_type, logistics_type, goodsIdsStr)
                .subscribe(new BaseObserver<OrderMoneyBean>() {
                    @Override
                    public void onNext(OrderMoneyBean moneyBean) {
                        mMoneyData.setValue(moneyBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mMoneyData.setValue(null);
                    }
                });
    }
}
