/*
 * Describes the api/maintenance calls as Retrofit form POSTs that walk a vehicle's diagrams,
 * hotspot points, part lists, chassis and engine groups, and part details. Two key sets appear:
 * calls keyed by car_model and car_year name a diagram with image_id, while brand_id-based calls
 * that name one use imgId, and loadParts sends both sets. Several detail and search calls map the
 * whole body to their own entity instead of the HttpResponse wrapper.
 */
package com.bellabex.autopart.model.net.api;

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
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Vehicle diagram, chassis, engine and part lookup endpoints of the parts catalog.
 */
public interface MaintenanceApi {

    /**
     * The whole body parses into CarModelImageEntity, not into HttpResponse, so the wrapper's
     * handling does not cover this call.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postCarModelImage")
    Observable<CarModelImageEntity> postCarModelImage(@Field("vin") String vin,
                                                      @Field("car_model") String car_model,
                                                      @Field("car_year") String car_year);

    /**
     * image_id picks one diagram, and the part list call below takes the same four fields in the
     * same order.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postCarModelImagePoint")
    Observable<HttpResponse<List<PointEntity>>> postCarModelImagePoint(@Field("vin") String vin,
                                                                       @Field("car_model") String car_model,
                                                                       @Field("car_year") String car_year,
                                                                       @Field("image_id") String image_id);

    @FormUrlEncoded
    @POST("api/maintenance/postCarModelPartList")
    Observable<HttpResponse<List<CarModelPartEntity>>> postCarModelPartList(@Field("vin") String vin,
                                                                            @Field("car_model") String car_model,
                                                                            @Field("car_year") String car_year,
                                                                            @Field("image_id") String image_id);

    /**
     * keyword sits between car_model and car_year here, so reusing the argument order of the
     * neighbouring calls would send car_year as keyword without a compile error.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postPartNameList")
    Observable<HttpResponse<List<PartNameBean>>> postPartNameList(@Field("vin") String vin,
                                                                  @Field("car_model") String car_model,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("car_year") String car_year,
                                                                  @Field("image_id") String image_id);

    /**
     * Takes the car_model key set but returns a Chassis3DVersionEntity; the label call below
     * switches to brand_id, type_id and model_id.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postChassisCheck")
    Observable<HttpResponse<Chassis3DVersionEntity>> postChassisCheck(@Field("vin") String vin,
                                                                      @Field("car_model") String car_model,
                                                                      @Field("car_year") String car_year);

    @FormUrlEncoded
    @POST("api/maintenance/postChassisLabels")
    Observable<HttpResponse<List<Chassis3DLabelEntity>>> postChassisLabels(@Field("vin") String vin,
                                                                           @Field("brand_id") String brand_id,
                                                                           @Field("type_id") String type_id,
                                                                           @Field("model_id") String model_id);

    /**
     * The chassis and engine part lists take the same vin, brand_id and type_id and share the
     * PartGroupEntity result, differing only in path.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postCarChassisPartList")
    Observable<HttpResponse<List<PartGroupEntity>>> postCarChassisPartList(@Field("vin") String vin,
                                                                           @Field("brand_id") String brand_id,
                                                                           @Field("type_id") String type_id);

    @FormUrlEncoded
    @POST("api/maintenance/postCarEnginePartList")
    Observable<HttpResponse<List<PartGroupEntity>>> postCarEnginePartList(@Field("vin") String vin,
                                                                          @Field("brand_id") String brand_id,
                                                                          @Field("type_id") String type_id);

    /**
     * Both detail calls return MaintancePartDetailEntity as the whole body; the info variant adds
     * image_id before part_id.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postCarModelPartDetail")
    Observable<MaintancePartDetailEntity> postCarModelPartDetail(@Field("vin") String vin,
                                                                 @Field("car_model") String car_model,
                                                                 @Field("car_year") String car_year,
                                                                 @Field("part_id") String part_id);

    @FormUrlEncoded
    @POST("api/maintenance/postCarModelInfoPartDetail")
    Observable<MaintancePartDetailEntity> postCarModelInfoPartDetail(@Field("vin") String vin,
                                                                     @Field("car_model") String car_model,
                                                                     @Field("car_year") String car_year,
                                                                     @Field("image_id") String image_id,
                                                                     @Field("part_id") String part_id);

    /**
     * The key is imgId in camel case, unlike image_id above; Retrofit sends the annotation text
     * verbatim, so renaming it changes what the server receives.
     */
    @FormUrlEncoded
    @POST("api/maintenance/postLabelsDetails")
    Observable<MaintancePartDetailEntity> postLabelsDetails(@Field("vin") String vin,
                                                            @Field("brand_id") String brand_id,
                                                            @Field("model_id") String model_id,
                                                            @Field("part_id") String part_id,
                                                            @Field("imgId") String imgId);

    /**
     * page is an int sent as decimal text, so page 1 gives page=1; car_label travels beside the
     * vin and car fields.
     */
    @FormUrlEncoded
    @POST("api/maintenance/searchParts")
    Observable<VinSearchPartsEntity> searchParts(@Field("vin") String vin,
                                                 @Field("page") int page,
                                                 @Field("car_label") String car_label,
                                                 @Field("car_model") String car_model,
                                                 @Field("car_year") String car_year);

    /**
     * Identified by brand_id, model_id and imgId only, with no vin.
     */
    @FormUrlEncoded
    @POST("api/maintenance/loadSubimg")
    Observable<SubImgEntity> loadSubimg(@Field("brand_id") String brand_id,
                                        @Field("model_id") String model_id,
                                        @Field("imgId") String imgId);

    /**
     * Mixes both key sets, sending vin, brand_id, model_id and imgId alongside car_model and
     * car_year. page is an int between brand_id and model_id, so the compiler fixes its position,
     * but nothing guards the order of the six strings.
     */
    @FormUrlEncoded
    @POST("api/maintenance/loadParts")
    Observable<PartsEntity> loadParts(@Field("vin") String vin,
                                      @Field("brand_id") String brand_id,
                                      @Field("page") int page,
                                      @Field("model_id") String model_id,
                                      @Field("car_model") String car_model,
                                      @Field("car_year") String car_year,
                                      @Field("imgId") String imgId);

    /**
     * Takes the same three fields as loadSubimg and parses the whole body into ModelStructBean.
     */
    @FormUrlEncoded
    @POST("api/maintenance/checkStruct")
    Observable<ModelStructBean> checkStruct(@Field("brand_id") String brand_id,
                                            @Field("model_id") String model_id,
                                            @Field("imgId") String imgId);

    /**
     * Adds search_keyword and vehicle_id to the brand key set and pages with a trailing int; the
     * body maps to PartsNewResponse rather than HttpResponse.
     */
    @FormUrlEncoded
    @POST("api/maintenance/vinParts")
    Observable<PartsNewResponse> vinParts(@Field("vin") String vin,
                                          @Field("brand_id") String brand_id,
                                          @Field("type_id") String type_id,
                                          @Field("model_id") String model_id,
                                          @Field("search_keyword") String search_keyword,
                                          @Field("vehicle_id") String vehicle_id,
                                          @Field("page") int page);
}
