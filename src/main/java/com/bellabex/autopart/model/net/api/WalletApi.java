/*
 * Declares the wallet endpoints as form-encoded Retrofit POSTs, each returning an RxJava
 * Observable of an HttpResponse envelope. Balance, account flow and refund list are read calls,
 * and the flow and refund calls are paged by page and pageSize. Withdrawal goes through
 * withdrawCreate and withdrawConfirm, the second taking a withdrawId and an SMS code. Most payment
 * calls identify the order by orderId together with orderPayPassword, while payOrderStatus uses
 * orderNo and orderPayNumber instead.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.AccountStatementDataBean;
import com.bellabex.autopart.model.bean.PayDiscountBean;
import com.bellabex.autopart.model.bean.PayDoBean;
import com.bellabex.autopart.model.bean.PayModelBean;
import com.bellabex.autopart.model.bean.PaySmsBean;
import com.bellabex.autopart.model.bean.PayStatusBean;
import com.bellabex.autopart.model.bean.RefundBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Balance, account flow, withdrawal, payment and refund endpoints.
 */
public interface WalletApi {

    @FormUrlEncoded
    @POST("api/wallet/accountBalance")
    Observable<HttpResponse<AccountBalanceBean>> accountBalance(@Field("placeholder") String placeholder);

    /**
     * page and pageSize go as form integers and type as text; the reply wraps a single
     * AccountStatementDataBean for the requested page.
     */
    @FormUrlEncoded
    @POST("api/wallet/accountFlow")
    Observable<HttpResponse<AccountStatementDataBean>> accountFlow(@Field("page") int page,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("type") String type);

    /**
     * The amount is sent as a string, so it reaches the server in whatever format the caller
     * built. The reply data is plain text.
     */
    @FormUrlEncoded
    @POST("api/wallet/withdrawCreate")
    Observable<HttpResponse<String>> withdrawCreate(@Field("amount") String amount,
                                                    @Field("accountBank") String accountBank,
                                                    @Field("smsCode") String smsCode,
                                                    @Field("password") String password);

    /**
     * HttpResponse is used raw here, so no data type is declared for this reply.
     */
    @FormUrlEncoded
    @POST("api/wallet/withdrawConfirm")
    Observable<HttpResponse> withdrawConfirm(@Field("withdrawId") String withdrawId,
                                             @Field("smsCode") String smsCode);

    /**
     * Sends the order id with the order pay password; the reply data is plain text.
     */
    @FormUrlEncoded
    @POST("api/wallet/createPrepositionPay")
    Observable<HttpResponse<String>> createPrepositionPay(@Field("orderId") String orderId,
                                                         @Field("orderPayPassword") String orderPayPassword);

    /**
     * payType is an int code sent as a form field, alongside the same order id and password pair
     * used by createPrepositionPay.
     */
    @FormUrlEncoded
    @POST("api/wallet/payModel")
    Observable<HttpResponse<PayModelBean>> payModel(@Field("payType") int payType,
                                                    @Field("orderId") String orderId,
                                                    @Field("orderPayPassword") String orderPayPassword);

    /**
     * couponId is an int while amount is a string, so the amount keeps the caller's own formatting
     * on the wire.
     */
    @FormUrlEncoded
    @POST("api/wallet/payDiscount")
    Observable<HttpResponse<PayDiscountBean>> payDiscount(@Field("couponId") int couponId,
                                                          @Field("orderId") String orderId,
                                                          @Field("orderPayPassword") String orderPayPassword,
                                                          @Field("amount") String amount);

    /**
     * For the given payType, sends certNo and idCard with the order id; no pay password is part of
     * this call.
     */
    @FormUrlEncoded
    @POST("api/wallet/sendPaySms")
    Observable<HttpResponse<PaySmsBean>> sendPaySms(@Field("payType") int payType,
                                                    @Field("orderId") String orderId,
                                                    @Field("certNo") String certNo,
                                                    @Field("idCard") String idCard);

    /**
     * Carries the fields of the earlier payment calls plus bindId and vrify. The key vrify is sent
     * exactly as spelled, so renaming the field here would change the request the server receives.
     */
    @FormUrlEncoded
    @POST("api/wallet/payOrder")
    Observable<HttpResponse<PayDoBean>> payOrder(@Field("payType") int payType,
                                                 @Field("orderId") String orderId,
                                                 @Field("orderPayPassword") String orderPayPassword,
                                                 @Field("bindId") String bindId,
                                                 @Field("certNo") String certNo,
                                                 @Field("idCard") String idCard,
                                                 @Field("vrify") String vrify,
                                                 @Field("amount") String amount);

    /**
     * Looks the payment up by orderNo and orderPayNumber rather than by the orderId that the other
     * payment calls use.
     */
    @FormUrlEncoded
    @POST("api/wallet/payOrderStatus")
    Observable<HttpResponse<PayStatusBean>> payOrderStatus(@Field("payType") int payType,
                                                           @Field("orderNo") String orderNo,
                                                           @Field("orderPayNumber") String orderPayNumber);

    /**
     * Paged like accountFlow but with no type field; the reply data is a list of RefundBean.
     */
    @FormUrlEncoded
    @POST("api/wallet/refundList")
    Observable<HttpResponse<List<RefundBean>>> refundList(@Field("page") int page, @Field("pageSize") int pageSize);
}
