/*
 * Requests part data through MaintenanceClient and hands the results to the UI as LiveData. The
 * VIN search and the vehicle-attribute search write to shared fields that observers hold for the
 * life of the ViewModel, and both write null on error. The image-anchor and parts loads create a
 * new LiveData on each call, which the caller must observe. These never receive a value if the
 * request fails. Results are delivered with setValue, so the callbacks must run on the main
 * thread.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.model.bean.PartsNewResponse;
import com.bellabex.autopart.model.bean.SubImgEntity;
import com.bellabex.autopart.model.bean.VinSearchPartsEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.MaintenanceClient;

import java.util.ArrayList;

public class MaintenancePartViewModel extends BaseViewModel {

    /**
     * Holds the latest VIN search result. It is null after a failed request, so observers must
     * handle null as well as an empty list.
     */
    public MutableLiveData<ArrayList<VinSearchPartsEntity.PartsBean>> mSearchPartData =
            new MutableLiveData<>();
    /**
     * Holds the latest vinParts response, or null after a failure.
     */
    public MutableLiveData<PartsNewResponse> mPartData = new MutableLiveData<>();

    public MaintenancePartViewModel(@NonNull Application application) {
        super(application);
    }

    public void searchParts(String vin, int page, String salesdescid,
                            String modeldescid, String frameno) {
        MaintenanceClient.getInstance().searchParts(vin, page, salesdescid, modeldescid, frameno)
                .subscribe(new BaseObserver<VinSearchPartsEntity>() {
                    @Override
                    public void onNext(VinSearchPartsEntity bean) {
                        mSearchPartData.setValue(bean.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handler runs first, then null is published so observers can
                        // stop waiting.
                        mSearchPartData.setValue(null);
                    }
                });
    }

    /**
     * A separate LiveData per call keeps one subgroup's image result from reaching observers of
     * another request.
     */
    public MutableLiveData<SubImgEntity> loadPartAnchor(String vin, String salesdescid, String subgroupid) {
        MutableLiveData<SubImgEntity> liveData = new MutableLiveData<>();
        MaintenanceClient.getInstance().loadSubimg(vin, salesdescid, subgroupid)
                .subscribe(new BaseObserver<SubImgEntity>() {
                    @Override
                    public void onNext(SubImgEntity entity) {
                        liveData.setValue(entity);
                    }
                });
        return liveData;
    }

    /**
     * Like loadPartAnchor, this returns a fresh LiveData per call. No onError override here, so a
     * failure leaves it without a value.
     */
    public MutableLiveData<PartsEntity> loadParts(String vin, String salesdescid, int page,
                                                  String modeldescid, String subgroupid, String frameno, String auxiliary) {
        MutableLiveData<PartsEntity> liveData = new MutableLiveData<>();
        MaintenanceClient.getInstance().loadParts(vin, salesdescid, page, modeldescid, subgroupid, frameno, auxiliary)
                .subscribe(new BaseObserver<PartsEntity>() {
                    @Override
                    public void onNext(PartsEntity entity) {
                        liveData.setValue(entity);
                    }
                });
        return liveData;
    }

    public void vinParts(String vin, String brand, String model, String year, String displacement, String gearbox_type, int page) {
        MaintenanceClient.getInstance().vinParts(vin, brand, model, year, displacement, gearbox_type, page)
                .subscribe(new BaseObserver<PartsNewResponse>() {
                    @Override
                    public void onNext(PartsNewResponse bean) {
                        mPartData.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null is the failure signal for mPartData observers.
                        mPartData.setValue(null);
                    }
                });
    }
}
