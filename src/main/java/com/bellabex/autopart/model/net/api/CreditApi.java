/*
 * Describes the api/credit calls as Retrofit form POSTs for applying for credit, listing and
 * confirming bills, and paying a credit refund. The calls that only report success declare a raw
 * HttpResponse with no data type, while unsettledBillList maps the whole body to
 * UnsettledBillResponse instead of the shared wrapper.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.model.bean.UnsettledBillResponse;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Credit application, bill and credit refund endpoints.
 */
public interface CreditApi {

    @FormUrlEncoded
    @POST("api/credit/applyCredit")
    Observable<HttpResponse> applyCredit(@Field("remark") String remark,
                                         @Field("detail_id") String detail_id,
                                         @Field("voucher") String voucher);

    @FormUrlEncoded
    @POST("api/credit/billList")
    Observable<HttpResponse<List<RefundBillBean>>> billList(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/credit/confirmCheckBill")
    Observable<HttpResponse> confirmCheckBill(@Field("bill_id") String bill_id);

    /**
     * The data is read as a plain String, and nothing in this interface interprets it.
     */
    @FormUrlEncoded
    @POST("api/credit/createRefundCreditPrepositionPay")
    Observable<HttpResponse<String>> createRefundCreditPrepositionPay(@Field("prepay_id") String prepay_id);

    /**
     * The ints go out as decimal text, so page 2 with page_size 10 becomes page=2&page_size=10.
     */
    @FormUrlEncoded
    @POST("api/credit/unsettledBillList")
    Observable<UnsettledBillResponse> unsettledBillList(@Field("page") int page, @Field("page_size") int page_size);
}
