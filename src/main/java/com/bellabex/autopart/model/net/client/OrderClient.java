/*
 * Exposes the order, after-sale, logistics, contact and coupon endpoints as RxJava Observables
 * through one shared OrderClient. Each public method forwards its arguments unchanged to the
 * OrderApi proxy, which the private constructor builds once. It then wraps the result with an
 * inherited helper: request where the caller gets the payload type alone, pretreatment where it
 * gets a bare HttpResponse, and pretreatOrigin where the declared return keeps the response type
 * of the API call. No method keeps state beyond the shared mApi.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.CouponListBean;
import com.bellabex.autopart.model.bean.GoodsLogBean;
import com.bellabex.autopart.model.bean.GoodsLogisticsBean;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.OrderMoneyBean;
import com.bellabex.autopart.model.bean.SellerContactBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.OrderApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

public class OrderClient extends BaseClient {

    /**
     * Set once in the constructor and shared by every call. The constructor runs only through
     * SingletonHolder, so all callers of getInstance use the same proxy.
     */
    private OrderApi mApi;

    private OrderClient() {
        mApi = NetClient.getInstance().createApi(OrderApi.class);
    }

    /**
     * The holder class is loaded, and so the constructor runs, only on the first call. The JVM's
     * class initialisation makes that creation happen once even when threads race.
     */
    public static OrderClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<HttpResponse<String>> createOrder(
            String goodsIds,
            String addressId,
            String couponId,
            String remark,
            int payType,
            String invoiceTitle,
            String invoiceTaxNo,
            String invoiceEmail,
            String invoicePhone,
            int invoiceType,
            String extra
    ) {
        // Uses pretreatOrigin, so the caller receives the HttpResponse<String> envelope rather
        // than only its payload. The eleven arguments go through by position, so adding or
        // reordering one must match the OrderApi method.
        return pretreatOrigin(mApi.createOrder(goodsIds, addressId, couponId, remark, payType,
                invoiceTitle, invoiceTaxNo, invoiceEmail, invoicePhone,
                invoiceType, extra));
    }

    public Observable<OrderMoneyBean> computeOrder(int goodsType, int quantity,
                                                   String goodsId) {
        return request(mApi.computeOrder(goodsType, quantity, goodsId));
    }

    public Observable<List<OrderListBean>> orderList(int st, int status) {
        // The page size is fixed at 20 here; callers choose only st and status.
        return request(mApi.orderList(st, status, 20));
    }

    public Observable<OrderHeadCountBean> orderListCount() {
        return request(mApi.orderListCount(""));
    }

    public Observable<OrderListBean> orderDetail(String orderId) {
        return request(mApi.orderDetail(orderId));
    }

    public Observable<OrderAfterDetailBean> orderAfterDetail(String afterOrderId) {
        return request(mApi.orderAfterDetail(afterOrderId));
    }

    /**
     * The status-changing calls below (cancel, confirm, delete, after-sale create, complain and
     * confirm) all return the bare HttpResponse from pretreatment, so callers get no typed payload
     * back.
     */
    public Observable<HttpResponse> cancelOrder(String orderId) {
        return pretreatment(mApi.cancelOrder(orderId));
    }

    public Observable<HttpResponse> cancelGoods(String goodsId) {
        return pretreatment(mApi.cancelGoods(goodsId));
    }

    public Observable<HttpResponse> confirmGoods(String goodsId) {
        return pretreatment(mApi.confirmGoods(goodsId));
    }

    public Observable<List<GoodsLogBean>> goodsLog(String goodsId) {
        return request(mApi.goodsLog(goodsId));
    }

    public Observable<GoodsLogisticsBean> goodsLogistics(String logisticsNo) {
        return request(mApi.goodsLogistics(logisticsNo));
    }

    public Observable<HttpResponse> confirmOrder(String orderId) {
        return pretreatment(mApi.confirmOrder(orderId));
    }

    public Observable<HttpResponse> deleteOrder(String orderId) {
        return pretreatment(mApi.deleteOrder(orderId));
    }

    /**
     * Nine arguments pass by position. type, quantity and method are ints sent as given, with no
     * range check in this class.
     */
    public Observable<HttpResponse> afterOrderCreate(String orderId, String goodsId, String reason,
                                                     String description, int type, int quantity,
                                                     int method, String images, String contact) {
        return pretreatment(
                mApi.afterOrderCreate(orderId, goodsId, reason, description, type, quantity, method,
                        images, contact));
    }

    public Observable<HttpResponse> afterOrderComplain(String afterOrderId, String content,
                                                       String pic) {
        return pretreatment(
                mApi.afterOrderComplain(afterOrderId, content, pic));
    }

    public Observable<HttpResponse> afterOrderConfirm(String afterOrderId) {
        return pretreatment(mApi.afterOrderConfirm(afterOrderId));
    }

    public Observable<List<SellerContactBean>> getOrderContact(String orderId) {
        return request(mApi.getOrderContact(orderId));
    }

    public Observable<UserInfoBean.ImInfoBean> getContactIm(String shopId) {
        return request(mApi.getContactIm(shopId));
    }

    /**
     * Unlike orderList, this search sends no page size, and its status is a String rather than an
     * int. The date bounds are passed on as strings without parsing.
     */
    public Observable<List<OrderListBean>> orderSearchList(int page, String keyword,
                                                           String createdAtStart,
                                                           String createdAtEnd, String status) {
        return request(mApi.orderSearchList(page, keyword, createdAtStart, createdAtEnd, status));
    }

    public Observable<CouponListBean> couponList(String orderId) {
        return request(mApi.couponList(orderId));
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first touched, which only
     * getInstance does.
     */
    private static class SingletonHolder {
        private static final OrderClient INSTANCE = new OrderClient();
    }
}
