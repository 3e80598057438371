/*
 * Forwards the maintenance and part-diagram endpoints of MaintenanceApi: model images and their
 * points, part lists and names, chassis and engine data, part details and VIN or keyword part
 * searches. Calls that return a whole entity, such as images, part details, searches, sub-images
 * and structure, use pretreatOrigin. Those entity types must therefore extend HttpResponse, and
 * the caller gets them after the code-1 check. The other calls use request and emit only the
 * payload. Most methods first replace one null or empty argument with "": vin, car_model or
 * keyword, depending on the method. loadSubimg and checkStruct replace nothing.
 */
package com.bellabex.autopart.model.net.client;

import android.text.TextUtils;

import com.bellabex.autopart.model.bean.CarModelImageEntity;
import com.bellabex.autopart.model.bean.CarModelPartEntity;
import com.bellabex.autopart.model.bean.Chassis3DLabelEntity;
import com.bellabex.autopart.model.bean.Chassis3DVersionEntity;
import com.bellabex.autopart.model.bean.MaintancePartDetailEntity;
import com.bellabex.autopart.model.bean.ModelStructBean;
import com.bellabex.autopart.model.bean.PartGroupEntity;
import com.bellabex.autopart.model.bean.PartNameBean;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.model.bean.PartsNewResponse;
import com.bellabex.autopart.model.bean.PointEntity;
import com.bellabex.autopart.model.bean.SubImgEntity;
import com.bellabex.autopart.model.bean.VinSearchPartsEntity;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.MaintenanceApi;

import io.reactivex.Observable;

import java.util.List;

public class MaintenanceClient extends BaseClient {

    private MaintenanceApi mApi;

    private MaintenanceClient() {
        mApi = NetClient.getInstance().createApi(MaintenanceApi.class);
    }

    private static class SingletonHolder {
        private static final MaintenanceClient INSTANCE = new MaintenanceClient();
    }

    public static MaintenanceClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<CarModelImageEntity> postCarModelImage(String vin, String car_model, String car_year) {
        // Only vin is normalised; car_model and car_year are forwarded as given.
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return pretreatOrigin(mApi.postCarModelImage(vin, car_model, car_year));
    }

    public Observable<List<PointEntity>> postCarModelImagePoint(String vin, String car_model, String car_year, String image_id) {
        // Here car_model, not vin, is the normalised argument, so vin is sent as given;
        // postCarModelPartList below follows the same rule.
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return request(mApi.postCarModelImagePoint(vin, car_model, car_year, image_id));
    }

    public Observable<List<CarModelPartEntity>> postCarModelPartList(String vin, String car_model, String car_year, String image_id) {
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return request(mApi.postCarModelPartList(vin, car_model, car_year, image_id));
    }

    public Observable<List<PartNameBean>> postPartNameList(String vin, String car_model, String keyword, String car_year, String image_id) {
        // keyword is the only argument normalised; vin and car_model are sent as given.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        return request(mApi.postPartNameList(vin, car_model, keyword, car_year, image_id));
    }

    /**
     * Uses request although the result is one entity, so only the unwrapped Chassis3DVersionEntity
     * reaches the caller, without code or msg.
     */
    public Observable<Chassis3DVersionEntity> postChassisCheck(String vin, String car_model, String car_year) {
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return request(mApi.postChassisCheck(vin, car_model, car_year));
    }

    /**
     * Label lookups key on vin plus brand, type and model ids; only vin is normalised.
     */
    public Observable<List<Chassis3DLabelEntity>> postChassisLabels(String vin, String brand_id, String type_id, String model_id) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return request(mApi.postChassisLabels(vin, brand_id, type_id, model_id));
    }

    /**
     * The chassis and engine part lists take identical arguments, normalise vin the same way and
     * differ only in the API method called.
     */
    public Observable<List<PartGroupEntity>> postCarChassisPartList(String vin, String brand_id, String type_id) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return request(mApi.postCarChassisPartList(vin, brand_id, type_id));
    }

    public Observable<List<PartGroupEntity>> postCarEnginePartList(String vin, String brand_id, String type_id) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return request(mApi.postCarEnginePartList(vin, brand_id, type_id));
    }

    /**
     * Both detail calls emit MaintancePartDetailEntity whole and normalise car_model; the Info
     * variant also sends image_id.
     */
    public Observable<MaintancePartDetailEntity> postCarModelPartDetail(String vin, String car_model, String car_year, String part_id) {
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return pretreatOrigin(mApi.postCarModelPartDetail(vin, car_model, car_year, part_id));
    }

    public Observable<MaintancePartDetailEntity> postCarModelInfoPartDetail(String vin, String car_model, String car_year, String image_id, String part_id) {
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return pretreatOrigin(mApi.postCarModelInfoPartDetail(vin, car_model, car_year, image_id, part_id));
    }

    /**
     * Same result type as the two detail calls above, but looked up by brand and model ids, so vin
     * is normalised instead of car_model.
     */
    public Observable<MaintancePartDetailEntity> postLabelsDetails(String vin, String brand_id, String model_id, String part_id, String imgId) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return pretreatOrigin(mApi.postLabelsDetails(vin, brand_id, model_id, part_id, imgId));
    }

    /**
     * page is forwarded as given; no page size is set on this side, unlike the fixed sizes in
     * InquiryClient and CreditClient.
     */
    public Observable<VinSearchPartsEntity> searchParts(String vin, int page, String car_label, String car_model, String car_year) {
        if (TextUtils.isEmpty(car_model)) {
            car_model = "";
        }
        return pretreatOrigin(mApi.searchParts(vin, page, car_label, car_model, car_year));
    }

    /**
     * loadSubimg and checkStruct take only ids and normalise nothing, so a null id is forwarded as
     * null.
     */
    public Observable<SubImgEntity> loadSubimg(String brand_id, String model_id, String imgId) {
        return pretreatOrigin(mApi.loadSubimg(brand_id, model_id, imgId));
    }

    /**
     * Of the seven arguments only vin is normalised; car_model and car_year may still be null when
     * sent.
     */
    public Observable<PartsEntity> loadParts(String vin, String brand_id, int page, String model_id, String car_model, String car_year, String imgId) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return pretreatOrigin(mApi.loadParts(vin, brand_id, page, model_id, car_model, car_year, imgId));
    }

    public Observable<ModelStructBean> checkStruct(String brand_id, String model_id, String imgId) {
        return pretreatOrigin(mApi.checkStruct(brand_id, model_id, imgId));
    }

    /**
     * vin is the only argument normalised; search_keyword and vehicle_id go through as given, so
     * an empty keyword stays empty and a null one stays null.
     */
    public Observable<PartsNewResponse> vinParts(String vin, String brand_id, String type_id, String model_id, String search_keyword, String vehicle_id, int page) {
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        return pretreatOrigin(mApi.vinParts(vin, brand_id, type_id, model_id, search_keyword, vehicle_id, page));
    }

}
