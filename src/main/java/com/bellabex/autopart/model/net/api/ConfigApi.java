/*
 * Describes the api/config calls as Retrofit form or multipart POSTs, each returning an RxJava
 * Observable whose item is the HttpResponse wrapper around the declared data type. Retrofit
 * resolves each relative path against the client's base URL, and the configured converter turns
 * the body into the generic type, so the declared type must match the JSON shape or parsing fails.
 * Most lookups here send only the placeholder field, so no argument changes their result.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.model.bean.FlightsBean;
import com.bellabex.autopart.model.bean.InquiryModelBean;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.model.bean.ProtocolBean;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.RechargeAmountBean;
import com.bellabex.autopart.model.bean.UploadingBean;
import com.bellabex.autopart.model.bean.VersionBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Configuration, banner, protocol, upload and version endpoints. A "placeholder" field carries
 * the empty string the client sends where the endpoint takes no value of its own.
 */
public interface ConfigApi {

    @FormUrlEncoded
    @POST("api/config/getBanner")
    Observable<HttpResponse<List<BannerBean>>> getBanner(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/config/getQuality")
    Observable<HttpResponse<ArrayList<QualityBean>>> getQuality(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/config/getLogistics")
    Observable<HttpResponse<ArrayList<InsuranceBean>>> getLogistics(@Field("placeholder") String placeholder);

    /**
     * Unlike the placeholder lookups, the flight list depends on the from_city value the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("api/config/getFlights")
    Observable<HttpResponse<ArrayList<FlightsBean>>> getFlights(@Field("from_city") String from_city);

    /**
     * The data is read as a list of plain strings, so each entry in the body must be a JSON string
     * for parsing to succeed.
     */
    @FormUrlEncoded
    @POST("api/config/getReasonList")
    Observable<HttpResponse<ArrayList<String>>> getReasonList(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/config/getRechargeAmountList")
    Observable<HttpResponse<ArrayList<RechargeAmountBean>>> getRechargeAmountList(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("api/config/getInquiryTypeList")
    Observable<HttpResponse<List<InquiryModelBean>>> getInquiryTypeList(@Field("placeholder") String placeholder);

    /**
     * type selects the protocol text, and the data is a single ProtocolBean rather than a list.
     */
    @FormUrlEncoded
    @POST("api/config/getProtocol")
    Observable<HttpResponse<ProtocolBean>> getProtocol(@Field("type") String type);

    /**
     * The picture arrives in the part "uploadname", beside the signed common fields.
     */
    @Multipart
    @POST("api/config/uploadingPic")
    Observable<HttpResponse<UploadingBean>> uploadingPic(@PartMap Map<String, RequestBody> params,
                                                         @Part MultipartBody.Part file);

    /**
     * The picture arrives in the part "filedata", beside the signed common fields.
     */
    @Multipart
    @POST("api/config/upLoadPicVin")
    Observable<HttpResponse<String>> upLoadPicVin(@PartMap Map<String, RequestBody> params,
                                                  @Part MultipartBody.Part file);

    /**
     * No version value goes out from this method; anything to compare comes back in the
     * VersionBean.
     */
    @FormUrlEncoded
    @POST("api/config/versionCheck")
    Observable<HttpResponse<VersionBean>> versionCheck(@Field("placeholder") String placeholder);
}
