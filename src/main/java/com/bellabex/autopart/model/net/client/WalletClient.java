/*
 * Exposes balance, statement, withdrawal, payment and refund endpoints as Observables from one
 * shared WalletClient. Each method forwards to the WalletApi proxy built once in the private
 * constructor and passes the result through an inherited helper. request yields the payload type
 * and pretreatment a bare HttpResponse. pretreatOrigin keeps the HttpResponse envelope around
 * PaySmsBean and PayDoBean for the two payment steps.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.AccountStatementBean;
import com.bellabex.autopart.model.bean.PayDiscountBean;
import com.bellabex.autopart.model.bean.PayDoBean;
import com.bellabex.autopart.model.bean.PayModelBean;
import com.bellabex.autopart.model.bean.PaySmsBean;
import com.bellabex.autopart.model.bean.PayStatusBean;
import com.bellabex.autopart.model.bean.RefundBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.WalletApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

public class WalletClient extends BaseClient {

    private WalletApi mApi;

    private WalletClient() {
        mApi = NetClient.getInstance().createApi(WalletApi.class);
    }

    public static WalletClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<AccountBalanceBean> accountBalance() {
        return request(mApi.accountBalance(""));
    }

    public Observable<List<AccountStatementBean>> accountFlow(int page, String type) {
        // request yields a bean whose data field holds the list, and map returns just that list.
        // In RxJava 2 a null data field makes map emit a NullPointerException instead of an item.
        // The page size is fixed at 20.
        return request(mApi.accountFlow(page, 20, type)).map(accountStatementDataBean -> accountStatementDataBean.data);
    }

    public Observable<String> withdrawCreate(String amount, String accountBank, String smsCode,
                                             String password) {
        // withdrawCreate yields only a String payload. withdrawConfirm below returns a bare
        // HttpResponse and takes a withdrawId with its own SMS code.
        return request(mApi.withdrawCreate(amount, accountBank, smsCode,
                password));
    }

    public Observable<HttpResponse> withdrawConfirm(String withdrawId, String smsCode) {
        return pretreatment(mApi.withdrawConfirm(withdrawId, smsCode));
    }

    public Observable<String> createPrepositionPay(String orderId, String orderPayPassword) {
        return request(mApi.createPrepositionPay(orderId, orderPayPassword));
    }

    public Observable<PayModelBean> payModel(int payType, String orderId,
                                             String orderPayPassword) {
        return request(mApi.payModel(payType, orderId, orderPayPassword));
    }

    public Observable<PayDiscountBean> payDiscount(int couponId, String orderId,
                                                   String orderPayPassword, String amount) {
        return request(mApi.payDiscount(couponId, orderId, orderPayPassword, amount));
    }

    public Observable<HttpResponse<PaySmsBean>> sendPaySms(int payType, String orderId,
                                                           String certNo, String idCard) {
        // sendPaySms and payOrder return the whole HttpResponse rather than only the bean, so
        // callers can read the envelope as well as PaySmsBean or PayDoBean.
        return pretreatOrigin(mApi.sendPaySms(payType, orderId, certNo, idCard));
    }

    public Observable<HttpResponse<PayDoBean>> payOrder(int payType, String orderId,
                                                        String orderPayPassword, String bindId,
                                                        String certNo, String idCard, String vrify,
                                                        String amount) {
        return pretreatOrigin(mApi.payOrder(payType, orderId, orderPayPassword, bindId, certNo,
                idCard, vrify, amount));
    }

    /**
     * Takes an order number and a pay number alongside payType, all passed unchanged.
     */
    public Observable<PayStatusBean> payOrderStatus(int payType, String orderNo, String orderPayNumber) {
        return request(mApi.payOrderStatus(payType, orderNo, orderPayNumber));
    }

    public Observable<List<RefundBean>> refundList(int page) {
        // Page size is fixed at 20; only the page number comes from the caller.
        return request(mApi.refundList(page, 20));
    }

    private static class SingletonHolder {
        private static final WalletClient INSTANCE = new WalletClient();
    }
}
