/*
 * Describes the api/order calls as Retrofit form POSTs for pricing and creating orders, listing
 * and searching them, changing goods and order state, after-sale requests, logistics, seller
 * contact and coupons. Keys here are camel case, such as orderId and goodsId. Each call returns
 * the HttpResponse wrapper, and the state-changing ones declare no data type.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.CouponListBean;
import com.bellabex.autopart.model.bean.GoodsLogBean;
import com.bellabex.autopart.model.bean.GoodsLogisticsBean;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.OrderMoneyBean;
import com.bellabex.autopart.model.bean.SellerContactBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Order, goods, logistics, after-sale, contact and coupon endpoints.
 */
public interface OrderApi {

    /**
     * payType and invoiceType are ints and the other nine fields are strings. goodsIds is one
     * string, so several goods must be joined into it by the caller. The data comes back as a
     * String, and a null couponId or extra is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/order/createOrder")
    Observable<HttpResponse<String>> createOrder(@Field("goodsIds") String goodsIds,
                                                 @Field("addressId") String addressId,
                                                 @Field("couponId") String couponId,
                                                 @Field("remark") String remark,
                                                 @Field("payType") int payType,
                                                 @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("invoiceTaxNo") String invoiceTaxNo,
                                                 @Field("invoiceEmail") String invoiceEmail,
                                                 @Field("invoicePhone") String invoicePhone,
                                                 @Field("invoiceType") int invoiceType,
                                                 @Field("extra") String extra);

    /**
     * Prices a single goodsId at the given quantity; goodsType and quantity go out as decimal
     * text, so quantity 3 sends quantity=3.
     */
    @FormUrlEncoded
    @POST("api/order/computeOrder")
    Observable<HttpResponse<OrderMoneyBean>> computeOrder(@Field("goodsType") int goodsType,
                                                          @Field("quantity") int quantity,
                                                          @Field("goodsId") String goodsId);

    /**
     * st, status and pageSize all go out as ints; status is an int here but a String in
     * orderSearchList, so one status variable cannot serve both without conversion.
     */
    @FormUrlEncoded
    @POST("api/order/orderList")
    Observable<HttpResponse<List<OrderListBean>>> orderList(@Field("st") int st,
                                                            @Field("status") int status,
                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/order/orderListCount")
    Observable<HttpResponse<OrderHeadCountBean>> orderListCount(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/order/orderDetail")
    Observable<HttpResponse<OrderListBean>> orderDetail(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/order/orderAfterDetail")
    Observable<HttpResponse<OrderAfterDetailBean>> orderAfterDetail(@Field("afterOrderId") String afterOrderId);

    @FormUrlEncoded
    @POST("api/order/cancelOrder")
    Observable<HttpResponse> cancelOrder(@Field("orderId") String orderId);

    /**
     * cancelGoods and confirmGoods act on one goodsId, while cancelOrder and confirmOrder act on a
     * whole orderId.
     */
    @FormUrlEncoded
    @POST("api/order/cancelGoods")
    Observable<HttpResponse> cancelGoods(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("api/order/confirmGoods")
    Observable<HttpResponse> confirmGoods(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("api/order/goodsLog")
    Observable<HttpResponse<List<GoodsLogBean>>> goodsLog(@Field("goodsId") String goodsId);

    /**
     * Keyed by logisticsNo rather than goodsId; goodsLog above is the call that takes goodsId.
     */
    @FormUrlEncoded
    @POST("api/order/goodsLogistics")
    Observable<HttpResponse<GoodsLogisticsBean>> goodsLogistics(@Field("logisticsNo") String logisticsNo);

    @FormUrlEncoded
    @POST("api/order/confirmOrder")
    Observable<HttpResponse> confirmOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/order/deleteOrder")
    Observable<HttpResponse> deleteOrder(@Field("orderId") String orderId);

    /**
     * type, quantity and method are the three ints. images and contact are single strings, so
     * several image values must be combined into one string before the call.
     */
    @FormUrlEncoded
    @POST("api/order/afterOrderCreate")
    Observable<HttpResponse> afterOrderCreate(@Field("orderId") String orderId,
                                              @Field("goodsId") String goodsId,
                                              @Field("reason") String reason,
                                              @Field("description") String description,
                                              @Field("type") int type,
                                              @Field("quantity") int quantity,
                                              @Field("method") int method,
                                              @Field("images") String images,
                                              @Field("contact") String contact);

    /**
     * Complaint and confirm both address an existing after-sale by afterOrderId, the same key
     * orderAfterDetail reads.
     */
    @FormUrlEncoded
    @POST("api/order/afterOrderComplain")
    Observable<HttpResponse> afterOrderComplain(@Field("afterOrderId") String afterOrderId,
                                                @Field("content") String content,
                                                @Field("pic") String pic);

    @FormUrlEncoded
    @POST("api/order/afterOrderConfirm")
    Observable<HttpResponse> afterOrderConfirm(@Field("afterOrderId") String afterOrderId);

    @FormUrlEncoded
    @POST("api/order/getOrderContact")
    Observable<HttpResponse<List<SellerContactBean>>> getOrderContact(@Field("orderId") String orderId);

    /**
     * The data parses into the nested UserInfoBean.ImInfoBean type and is keyed by shopId rather
     * than by an order.
     */
    @FormUrlEncoded
    @POST("api/order/getContactIm")
    Observable<HttpResponse<UserInfoBean.ImInfoBean>> getContactIm(@Field("shopId") String shopId);

    /**
     * Paged by page only; createdAtStart, createdAtEnd and status are strings, so passing null for
     * an unset bound drops that key from the body.
     */
    @FormUrlEncoded
    @POST("api/order/orderSearchList")
    Observable<HttpResponse<List<OrderListBean>>> orderSearchList(@Field("page") int page,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("createdAtStart") String createdAtStart,
                                                                  @Field("createdAtEnd") String createdAtEnd,
                                                                  @Field("status") String status);

    @FormUrlEncoded
    @POST("api/order/couponList")
    Observable<HttpResponse<CouponListBean>> couponList(@Field("orderId") String orderId);
}
