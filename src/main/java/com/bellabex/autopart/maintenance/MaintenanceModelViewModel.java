/*
 * Fetches the data behind a vehicle-model parts screen from MaintenanceClient: the model image,
 * its points, part lists by model, chassis and engine, and one part's detail. Results a screen
 * watches over time go into the three public LiveData fields. The list loaders instead create and
 * return a fresh LiveData per call, so each caller observes only its own request. Every request
 * subscribes with a BaseObserver that overrides only onNext, so only an emitted result writes a
 * value and a request that never emits leaves the LiveData unchanged.
 */
package com.bellabex.autopart.maintenance;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.maintenance.CarModelImageEntity;
import com.bellabex.autopart.model.bean.maintenance.CarModelPartEntity;
import com.bellabex.autopart.model.bean.maintenance.MaintancePartDetailEntity;
import com.bellabex.autopart.model.bean.maintenance.PartGroupEntity;
import com.bellabex.autopart.model.bean.maintenance.PointEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.MaintenanceClient;

import java.util.List;

public class MaintenanceModelViewModel extends BaseViewModel {
    /**
     * Shared by every observer of the model image, and each successful loadCarModelImage replaces
     * the value.
     */
    public final MutableLiveData<CarModelImageEntity> mModelImgData = new MutableLiveData<>();
    public final MutableLiveData<List<PointEntity>> mPointData = new MutableLiveData<>();
    public final MutableLiveData<MaintancePartDetailEntity> mPartDetailData = new MutableLiveData<>();

    public MaintenanceModelViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCarModelImage(String vin, String brand, String auth) {
        MaintenanceClient.getInstance().postCarModelImage(vin, brand, auth)
                .subscribe(new BaseObserver<CarModelImageEntity>() {
                    @Override
                    public void onNext(CarModelImageEntity carModelImageEntity) {
                        // setValue is only allowed on the main thread, so this relies on the
                        // client's Observable delivering its result there.
                        mModelImgData.setValue(carModelImageEntity);
                    }
                });
    }

    public void loadCarModelPoint(String brandCode, String code, String vin, String auth) {
        MaintenanceClient.getInstance().postCarModelImagePoint(brandCode, code, vin, auth)
                .subscribe(new BaseObserver<List<PointEntity>>() {
                    @Override
                    public void onNext(List<PointEntity> pointEntityList) {
                        mPointData.setValue(pointEntityList);
                    }
                });
    }

    /**
     * A new LiveData is made per call and handed back at once. LiveData keeps its latest value, so
     * an observer attached after the result came in still receives it.
     */
    public MutableLiveData<List<CarModelPartEntity>> loadCarModelPartList(String auth, String code, String brand, String vin) {
        final MutableLiveData<List<CarModelPartEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarModelPartList(auth, code, brand, vin)
                .subscribe(new BaseObserver<List<CarModelPartEntity>>() {
                    @Override
                    public void onNext(List<CarModelPartEntity> carModelPartEntityList) {
                        data.setValue(carModelPartEntityList);
                    }
                });
        return data;
    }

    /**
     * Follows the same pattern as loadCarModelPartList, for chassis part groups, with no vin in
     * the request.
     */
    public MutableLiveData<List<PartGroupEntity>> postCarChassisPartList(String auth, String code, String brand) {
        final MutableLiveData<List<PartGroupEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarChassisPartList(auth, code, brand)
                .subscribe(new BaseObserver<List<PartGroupEntity>>() {
                    @Override
                    public void onNext(List<PartGroupEntity> carModelPartEntityList) {
                        data.setValue(carModelPartEntityList);
                    }
                });
        return data;
    }

    /**
     * Follows the same pattern as the chassis request, for engine part groups.
     */
    public MutableLiveData<List<PartGroupEntity>> postCarEnginePartList(String auth, String code, String brand) {
        final MutableLiveData<List<PartGroupEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarEnginePartList(auth, code, brand)
                .subscribe(new BaseObserver<List<PartGroupEntity>>() {
                    @Override
                    public void onNext(List<PartGroupEntity> carModelPartEntityList) {
                        data.setValue(carModelPartEntityList);
                    }
                });
        return data;
    }

    /**
     * The endpoint depends on vin. A null or empty vin, per TextUtils.isEmpty, calls
     * postCarModelPartDetail without it, and any other value calls postCarModelInfoPartDetail with
     * it. Both publish into mPartDetailData, so the observer cannot tell which endpoint answered.
     */
    public void postCarModelPartDetail(String goodsNumber, String auth, String brandCode, String code, String vin) {
        if (TextUtils.isEmpty(vin)) {
            MaintenanceClient.getInstance().postCarModelPartDetail(goodsNumber, auth, brandCode, code)
                    .subscribe(new BaseObserver<MaintancePartDetailEntity>() {
                        @Override
                        public void onNext(MaintancePartDetailEntity carModelPartDetailEntity) {
                            mPartDetailData.setValue(carModelPartDetailEntity);
                        }
                    });
        } else {
            MaintenanceClient.getInstance().postCarModelInfoPartDetail(goodsNumber, auth, brandCode, code, vin)
                    .subscribe(new BaseObserver<MaintancePartDetailEntity>() {
                        @Override
                        public void onNext(MaintancePartDetailEntity entity) {
                            mPartDetailData.setValue(entity);
                        }
                    });
        }
    }
}
