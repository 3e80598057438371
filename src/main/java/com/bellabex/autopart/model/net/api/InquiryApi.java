/*
 * Describes the api/inquiry calls as Retrofit form POSTs for narrowing part names and parts for a
 * car, creating, listing, cancelling and recreating inquiries, and reading quotes and counts. Many
 * calls send the same car_brand, car_year and car_model keys, each as a separate form field. Each
 * result except quoteDetail comes inside the HttpResponse wrapper, and the calls that only change
 * an inquiry declare it with no data type.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.GoodsSearchBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.bean.InquiryCountBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.model.bean.PartSearchBean;
import com.bellabex.autopart.model.bean.QuoteDetailBean;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.model.bean.SearchPartNameBean;
import com.bellabex.autopart.model.bean.WornModelBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Part search, inquiry creation, inquiry list and quote endpoints.
 */
public interface InquiryApi {

    /**
     * The four strings are positional and share one type, so swapping car_year and car_model still
     * compiles but sends the wrong values under each key.
     */
    @FormUrlEncoded
    @POST("api/inquiry/searchPartName")
    Observable<HttpResponse<List<SearchPartNameBean>>> searchPartName(@Field("car_brand") String car_brand,
                                                                      @Field("car_year") String car_year,
                                                                      @Field("car_model") String car_model,
                                                                      @Field("keyword") String keyword);

    /**
     * Unlike searchPartName, this search is paged; page is an int sent as decimal text, so page 3
     * becomes page=3.
     */
    @FormUrlEncoded
    @POST("api/inquiry/searchPart")
    Observable<HttpResponse<ArrayList<PartSearchBean>>> searchPart(@Field("car_brand") String car_brand,
                                                                   @Field("car_year") String car_year,
                                                                   @Field("car_model") String car_model,
                                                                   @Field("part_name") String part_name,
                                                                   @Field("page") int page);

    @FormUrlEncoded
    @POST("api/inquiry/searchGoods")
    Observable<HttpResponse<List<GoodsSearchBean>>> searchGoods(@Field("car_brand") String car_brand,
                                                                @Field("car_year") String car_year,
                                                                @Field("car_model") String car_model);

    /**
     * item_type and item_num are ints and every other field is a string; Retrofit drops any null
     * string, so an optional value left null is missing from the body rather than sent empty.
     * filedata is a text field under form encoding, not a multipart part, so it carries a string
     * rather than file bytes.
     */
    @FormUrlEncoded
    @POST("api/inquiry/createInquiry")
    Observable<HttpResponse> createInquiry(@Field("item_type") int item_type,
                                           @Field("item_num") int item_num,
                                           @Field("item_name") String item_name,
                                           @Field("item_desc") String item_desc,
                                           @Field("car_brand") String car_brand,
                                           @Field("car_year") String car_year,
                                           @Field("car_model") String car_model,
                                           @Field("vehicleSystem") String vehicleSystem,
                                           @Field("vin_code") String vin_code,
                                           @Field("license") String license,
                                           @Field("mileage") String mileage,
                                           @Field("username") String username,
                                           @Field("phone") String phone,
                                           @Field("address") String address,
                                           @Field("district_code") String district_code,
                                           @Field("city_code") String city_code,
                                           @Field("filedata") String filedata,
                                           @Field("cid") String cid);

    @FormUrlEncoded
    @POST("api/inquiry/repairList")
    Observable<HttpResponse<List<RepairBean>>> repairList(@Field("placeholder") String placeholder);

    /**
     * Paged by page and page_size, with status as a third int; page 1, page_size 20 and status 0
     * send page=1&page_size=20&status=0.
     */
    @FormUrlEncoded
    @POST("api/inquiry/inquiryList")
    Observable<HttpResponse<List<InquiryBean>>> inquiryList(@Field("page") int page,
                                                            @Field("page_size") int page_size,
                                                            @Field("status") int status);

    @FormUrlEncoded
    @POST("api/inquiry/inquiryDetail")
    Observable<HttpResponse<InquiryDetailBean>> inquiryDetail(@Field("inquiry_id") String inquiry_id);

    /**
     * This call parses the whole body into QuoteDetailBean rather than into HttpResponse, so code
     * that unwraps the shared wrapper does not apply to it.
     */
    @FormUrlEncoded
    @POST("api/inquiry/quoteDetail")
    Observable<QuoteDetailBean> quoteDetail(@Field("inquiry_id") String inquiry_id,
                                            @Field("id") String id,
                                            @Field("type") String type);

    @FormUrlEncoded
    @POST("api/inquiry/getInquiryCount")
    Observable<HttpResponse<InquiryCountBean>> getInquiryCount(@Field("placeholder") String placeholder);

    /**
     * Cancel and recreate both take only inquiry_id and declare no data type, so the caller learns
     * the outcome only from the wrapper itself.
     */
    @FormUrlEncoded
    @POST("api/inquiry/inquiryCancel")
    Observable<HttpResponse> inquiryCancel(@Field("inquiry_id") String inquiry_id);

    @FormUrlEncoded
    @POST("api/inquiry/inquiryRecreate")
    Observable<HttpResponse> inquiryRecreate(@Field("inquiry_id") String inquiry_id);

    /**
     * car_model comes before car_year here, the reverse of the search calls, so positional
     * arguments must follow this signature.
     */
    @FormUrlEncoded
    @POST("api/inquiry/recommend")
    Observable<HttpResponse<List<String>>> recommend(@Field("car_model") String car_model,
                                                     @Field("car_year") String car_year);

    @FormUrlEncoded
    @POST("api/inquiry/getInquiryModelPartList")
    Observable<HttpResponse<List<String>>> getInquiryModelPartList(@Field("model_id") String model_id);

    /**
     * Uses the same model_id key as getInquiryModelPartList, but the data is a list of
     * WornModelBean instead of plain strings.
     */
    @FormUrlEncoded
    @POST("api/inquiry/getWornModelPartList")
    Observable<HttpResponse<List<WornModelBean>>> getWornModelPartList(@Field("model_id") String model_id);

    /**
     * Paged by page alone with no page_size field, unlike inquiryList; item_name narrows the
     * search along with the three car fields.
     */
    @FormUrlEncoded
    @POST("api/inquiry/inquirySearchList")
    Observable<HttpResponse<List<InquiryBean>>> inquirySearchList(@Field("page") int page,
                                                                  @Field("car_brand") String car_brand,
                                                                  @Field("car_year") String car_year,
                                                                  @Field("car_model") String car_model,
                                                                  @Field("item_name") String item_name);
}
