/*
 * Declares the Retrofit endpoints for VIN history, VIN parsing, car brands and car models. Each
 * one is a form-encoded POST that returns an RxJava Observable of the decoded reply.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.model.bean.VinHistoryBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * VIN lookup and car brand or model endpoints.
 */
public interface VinApi {

    @FormUrlEncoded
    @POST("api/vin/vinHistory")
    Observable<HttpResponse<List<VinHistoryBean>>> vinHistory(@Field("placeholder") String placeholder);

    /**
     * The answer reaches the caller as text, which it reads as JSON itself.
     */
    @FormUrlEncoded
    @POST("api/vin/parseVin")
    Observable<String> parseVin(@Field("vin") String vin,
                                @Field("schemeName") String schemeName,
                                @Field("catalogCode") String catalogCode);

    @FormUrlEncoded
    @POST("api/vin/carBrand")
    Observable<HttpResponse<List<CarsBrandEntity>>> carBrand(@Field("placeholder") String placeholder);

    /**
     * Unlike the list calls, the reply is decoded straight into BrandModelBean with no
     * HttpResponse wrapper, and level and top are sent as text.
     */
    @FormUrlEncoded
    @POST("api/vin/carModel")
    Observable<BrandModelBean> carModel(@Field("level") String level, @Field("top") String top);
}
