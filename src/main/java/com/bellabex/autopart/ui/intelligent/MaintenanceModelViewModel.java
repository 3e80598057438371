/*
 * Holds the network requests for the maintenance car-model screens and hands their results to the
 * UI as LiveData. The four public fields are shared: the image, anchor-point, part-detail and
 * part-search requests each write their result into one of them, and every observer of that field
 * sees each new value. The list requests instead build a new MutableLiveData on each call and
 * return it, so only the caller of that call sees its result. Some requests post null on error so
 * observers can react to a failure; the others only set a value on success.
 */
package com.bellabex.autopart.ui.intelligent;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.CarModelImageEntity;
import com.bellabex.autopart.model.bean.CarModelPartEntity;
import com.bellabex.autopart.model.bean.MaintancePartDetailEntity;
import com.bellabex.autopart.model.bean.PartGroupEntity;
import com.bellabex.autopart.model.bean.PartNameBean;
import com.bellabex.autopart.model.bean.PointEntity;
import com.bellabex.autopart.model.bean.vo.PartSearchVO;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.MaintenanceClient;

import java.util.List;

/**
 * 保养维修 车型选配件视图模型
 */

public class MaintenanceModelViewModel extends BaseViewModel {
    /**
     * Set only when a car-model image request succeeds, so a failed request leaves the previous
     * value in place.
     */
    public final MutableLiveData<CarModelImageEntity> mModelImgData = new MutableLiveData<>();
    /**
     * Anchor points for one model image; loadCarModelPoint overwrites this each time it succeeds.
     */
    public final MutableLiveData<List<PointEntity>> mPointData = new MutableLiveData<>();
    /**
     * Written by every branch of postCarModelPartDetail, so observers cannot tell which of the
     * three endpoints produced a value.
     */
    public final MutableLiveData<MaintancePartDetailEntity> mPartDetailData = new MutableLiveData<>();
    /**
     * Carries the search word with its results and is set to null when the search fails.
     */
    public final MutableLiveData<PartSearchVO> mPartData = new MutableLiveData<>();

    public MaintenanceModelViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取车模图
     *
     * @param vin
     * @param auth
     * @param brandCode
     */
    public void loadCarModelImage(String vin, String auth, String brandCode){
        // setValue must run on the main thread, so this relies on the client's observable
        // delivering there; the same holds for every subscription in this class.
        MaintenanceClient.getInstance().postCarModelImage(vin, auth, brandCode)
                .subscribe(new BaseObserver<CarModelImageEntity>() {
                    @Override
                    public void onNext(CarModelImageEntity entity) {
                        mModelImgData.setValue(entity);
                    }
                });
    }

    /**
     * The number argument selects which model image the anchor points belong to; the fragment
     * passes the image's pnum here.
     */
    public void loadCarModelPoint(String number, String vin, String auth, String brandCode){
        MaintenanceClient.getInstance().postCarModelImagePoint(number, vin, auth, brandCode)
                .subscribe(new BaseObserver<List<PointEntity>>() {
                    @Override
                    public void onNext(List<PointEntity> list) {
                        mPointData.setValue(list);
                    }
                });
    }

    /**
     * 获取 车模锚定点部件列表数据
     *
     * @param brandCode
     * @param vin
     * @param auth
     * @param modelId
     * @return
     */
    public MutableLiveData<List<CarModelPartEntity>> loadCarModelPartList(String brandCode, String vin, String auth, String modelId) {
        // A new LiveData per call, so repeated calls do not share results, and a failure leaves
        // this one without any value.
        final MutableLiveData<List<CarModelPartEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarModelPartList(brandCode, vin, auth, modelId)
                .subscribe(new BaseObserver<List<CarModelPartEntity>>() {
                    @Override
                    public void onNext(List<CarModelPartEntity> its) {
                        data.setValue(its);
                    }
                });
        return data;
    }

    /**
     * Like the list loaders below, it returns a fresh LiveData that ends with either the list or
     * null on error.
     */
    public MutableLiveData<List<PartNameBean>> postPartNameList(String brandCode, String vin, String auth, String modelId, String name) {
        final MutableLiveData<List<PartNameBean>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postPartNameList(brandCode, vin, auth, modelId, name)
                .subscribe(new BaseObserver<List<PartNameBean>>() {
                    @Override
                    public void onNext(List<PartNameBean> list) {
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posting null lets the observer tell a failed request from one that is
                        // still pending.
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 获取部件底盘类型列表
     *
     * @param brandCode
     * @param vin
     * @param auth
     * @return
     */
    public MutableLiveData<List<PartGroupEntity>> postCarChassisPartList(String brandCode, String vin, String auth) {
        final MutableLiveData<List<PartGroupEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarChassisPartList(brandCode, vin, auth)
                .subscribe(new BaseObserver<List<PartGroupEntity>>() {
                    @Override
                    public void onNext(List<PartGroupEntity> list) {
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 获取部件发动机列表类型
     *
     * @param brandCode
     * @param vin
     * @param auth
     * @return
     */
    public MutableLiveData<List<PartGroupEntity>> postCarEnginePartList(String brandCode, String vin, String auth) {
        final MutableLiveData<List<PartGroupEntity>> data = new MutableLiveData<>();
        MaintenanceClient.getInstance().postCarEnginePartList(brandCode, vin, auth)
                .subscribe(new BaseObserver<List<PartGroupEntity>>() {
                    @Override
                    public void onNext(List<PartGroupEntity> list) {
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 获取车模 部件详情数据
     *
     * @param brandCode
     * @param vin
     * @param auth
     * @param labels
     * @param pnum
     * @param standardCode
     * @param standardValue
     */
    public void postCarModelPartDetail(String brandCode, String vin, String auth, String labels, String pnum,
                                       String standardCode, String standardValue) {
        // Endpoint choice: a non-empty standardCode always uses the labels endpoint, and brandCode
        // and pnum are then not sent. Otherwise an empty pnum uses the plain detail endpoint, and
        // a non-empty pnum uses the info-detail endpoint. For example, standardCode "" and pnum
        // "A1" takes the second branch.
        if (TextUtils.isEmpty(standardCode)) {
            if (TextUtils.isEmpty(pnum)) {
                MaintenanceClient.getInstance().postCarModelPartDetail(brandCode, vin, auth, labels)
                        .subscribe(new BaseObserver<MaintancePartDetailEntity>() {
                            @Override
                            public void onNext(MaintancePartDetailEntity it) {
                                mPartDetailData.setValue(it);
                            }
                        });
            } else {
                MaintenanceClient.getInstance().postCarModelInfoPartDetail(brandCode, vin, auth, labels, pnum)
                        .subscribe(new BaseObserver<MaintancePartDetailEntity>() {
                            @Override
                            public void onNext(MaintancePartDetailEntity it) {
                                mPartDetailData.setValue(it);
                            }
                        });
            }
        } else {
            MaintenanceClient.getInstance().postLabelsDetails(vin, auth, labels, standardCode, standardValue)
                    .subscribe(new BaseObserver<MaintancePartDetailEntity>() {
                        @Override
                        public void onNext(MaintancePartDetailEntity it) {
                            mPartDetailData.setValue(it);
                        }
                    });
        }
    }

    /**
     * 搜索零件
     *
     * @param wd
     * @param brandCode
     * @param auth
     * @param vin
     */
    public void searchPart(String wd, String brandCode, String auth, String vin) {
        // Always asks for page 1. The map step pairs the query word with the results so an
        // observer can match the results to the search that produced them.
        InquiryClient.getInstance().searchPart(wd, brandCode, auth, vin, 1)
                .map(beans -> new PartSearchVO(wd, beans))
                .subscribe(new BaseObserver<PartSearchVO>() {
                    @Override
                    public void onNext(PartSearchVO it) {
                        mPartData.setValue(it);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPartData.setValue(null);
                    }
                });

    }
}
