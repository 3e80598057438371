/*
 * Forwards the credit and bill endpoints of CreditApi through the BaseClient wrappers. Applying
 * for credit and confirming a bill emit the raw checked response. Listing bills and creating a
 * prepayment emit only the payload. Unsettled bills come back as the full typed response, one page
 * at a time. The single instance is built lazily by the holder class like the other clients.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.model.bean.UnsettledBillResponse;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.CreditApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

public class CreditClient extends BaseClient {

    private CreditApi mApi;

    private CreditClient() {
        mApi = NetClient.getInstance().createApi(CreditApi.class);
    }

    private static class SingletonHolder {
        private static final CreditClient INSTANCE = new CreditClient();
    }

    public static CreditClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<HttpResponse> applyCredit(String remark, String detail_id, String voucher) {
        return pretreatment(mApi.applyCredit(remark, detail_id, voucher));
    }

    public Observable<List<RefundBillBean>> billList(String type) {
        return request(mApi.billList(type));
    }

    public Observable<HttpResponse> confirmCheckBill(String bill_id) {
        return pretreatment(mApi.confirmCheckBill(bill_id));
    }

    /**
     * Emits only the String payload of the response; prepay_id is forwarded as given.
     */
    public Observable<String> createRefundCreditPrepositionPay(String prepay_id) {
        return request(mApi.createRefundCreditPrepositionPay(prepay_id));
    }

    /**
     * Page size is fixed at 20, so page 3 asks for page 3 of size 20; UnsettledBillResponse must
     * extend HttpResponse for pretreatOrigin, so the caller keeps code and msg beside the bills.
     */
    public Observable<UnsettledBillResponse> unsettledBillList(int page) {
        return pretreatOrigin(mApi.unsettledBillList(page, 20));
    }
}
