/*
 * Wraps the VIN history, VIN parsing, car brand and model endpoints as Observables from one shared
 * VinClient, built on a VinApi proxy created once.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.model.bean.VinHistoryBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.VinApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VinClient extends BaseClient {

    private VinApi mApi;

    private VinClient() {
        mApi = NetClient.getInstance().createApi(VinApi.class);
    }

    public static VinClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<List<VinHistoryBean>> vinHistory() {
        return request(mApi.vinHistory(""));
    }

    public Observable<String> searchVin(String vin, String schemeName, String catalogCode) {
        // Skips the inherited helpers. The raw String from parseVin is returned as is, the request
        // runs on the RxJava io scheduler and results arrive on the Android main thread. Any
        // unwrapping of that string falls to the caller.
        return mApi.parseVin(vin, schemeName, catalogCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CarsBrandEntity>> carBrand() {
        return request(mApi.carBrand(""));
    }

    public Observable<BrandModelBean> carModel(String level, String top) {
        // pretreatOrigin keeps BrandModelBean as the API declares it; level and top are passed
        // unchanged.
        return pretreatOrigin(mApi.carModel(level, top));
    }

    private static class SingletonHolder {
        private static final VinClient INSTANCE = new VinClient();
    }
}
