/*
 * Loads one vehicle's maintenance data from MaintenanceClient and exposes it as LiveData for
 * MaintenanceFragment. mComboData holds the package list. mPartData holds whichever part list was
 * loaded last, either the full list from loadPartList or a package's parts from loadComboDetail,
 * so these two loaders overwrite each other's result. searchVins instead returns its own LiveData
 * per call.
 */
package com.bellabex.autopart.maintenance;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.maintenance.ComboDetailEntity;
import com.bellabex.autopart.model.bean.maintenance.ComboEntity;
import com.bellabex.autopart.model.bean.maintenance.PartMaintenanceEntity;
import com.bellabex.autopart.model.bean.maintenance.SearchVinDataEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.MaintenanceClient;

import java.util.List;

public class MaintenanceViewModel extends BaseViewModel {
    public final MutableLiveData<List<ComboEntity>> mComboData = new MutableLiveData<>();
    public final MutableLiveData<List<PartMaintenanceEntity>> mPartData = new MutableLiveData<>();

    public MaintenanceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 搜索vin，获取车型信息
     */
    public MutableLiveData<SearchVinDataEntity> searchVins(String vin, String auth, String brandCode) {
        // Each search gets its own LiveData. On failure it is set to null, so the observer still
        // receives a value when the request fails.
        final MutableLiveData<SearchVinDataEntity> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().searchVins(vin, auth, brandCode)
                .subscribe(new BaseObserver<SearchVinDataEntity>() {
                    @Override
                    public void onNext(SearchVinDataEntity entities) {
                        data.setValue(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public void loadCombo(String vin, String brand, String auth) {
        MaintenanceClient.getInstance().postMaintancePackage(vin, brand, auth)
                .subscribe(new BaseObserver<List<ComboEntity>>() {
                    @Override
                    public void onNext(List<ComboEntity> entities) {
                        mComboData.setValue(entities);
                    }
                });
    }

    public void loadPartList(String vin, String brand, String auth) {
        // The fixed fourth argument narrows the request to one part category. loadComboDetail
        // writes into the same mPartData.
        MaintenanceClient.getInstance().postMaintancePartList(vin, brand, auth, "保养件")
                .subscribe(new BaseObserver<List<PartMaintenanceEntity>>() {
                    @Override
                    public void onNext(List<PartMaintenanceEntity> entities) {
                        mPartData.setValue(entities);
                    }
                });
    }

    public void loadComboDetail(String packageName, String vin, String auth, String brand) {
        MaintenanceClient.getInstance().postMaintancePackageDetail(packageName, vin, auth, brand)
                .subscribe(new BaseObserver<ComboDetailEntity>() {
                    @Override
                    public void onNext(ComboDetailEntity entity) {
                        // Only the detail's pids are kept, so the observer gets the package's
                        // parts in place of the full list.
                        mPartData.setValue(entity.pids);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure observers get null, so the list from a previous selection is
                        // not left in place.
                        mPartData.setValue(null);
                    }
                });
    }
}
