/*
 * Wraps the bank-card endpoints of BankApi as RxJava Observables, one method per endpoint, with no
 * request state kept between calls. Each method forwards its arguments unchanged and applies one
 * BaseClient wrapper. List and card calls use request and emit only the payload. Set-default,
 * delete and verify calls use pretreatment and emit the raw HttpResponse. Binding uses
 * pretreatOrigin and emits the full typed response.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.BankBranchBean;
import com.bellabex.autopart.model.bean.BankCardBean;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.model.bean.BankCategoryBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.BankApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BankClient extends BaseClient {

    /**
     * API object from NetClient, created once in the constructor and reused by every method of the
     * single instance.
     */
    private BankApi mApi;

    private BankClient() {
        mApi = NetClient.getInstance().createApi(BankApi.class);
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
     * first getInstance call, so NetClient is not asked for BankApi until then.
     */
    private static class SingletonHolder {
        private static final BankClient INSTANCE = new BankClient();
    }

    public static BankClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ArrayList<BankCategoryBean>> postBankCategory() {
        return request(mApi.postBankCategory(""));
    }

    public Observable<ArrayList<BankBranchBean>> postBankCity(String code) {
        return request(mApi.postBankCity(code));
    }

    public Observable<ArrayList<BankBranchBean>> postBankBranch(String province_code, String bank_id, String keyword) {
        return request(mApi.postBankBranch(province_code, bank_id, keyword));
    }

    /**
     * With pretreatOrigin, a code other than 1 ends the stream with ApiException, and code 1
     * delivers the whole HttpResponse with its String data rather than the bare data.
     */
    public Observable<HttpResponse<String>> postBindBank(
            String account_name, String account_no, String bank_id,
            String bank_branch_id, String province_code, String city_code, String reserved_phone) {
        return pretreatOrigin(mApi.postBindBank(account_name, account_no, bank_id, bank_branch_id,
                province_code, city_code, reserved_phone));
    }

    /**
     * Binding and verifying are separate calls and this class stores nothing between them, so the
     * caller must supply verify_id itself.
     */
    public Observable<HttpResponse> postVerifyBind(String verify_id, String phone_vcode) {
        return pretreatment(mApi.postVerifyBind(verify_id, phone_vcode));
    }

    public Observable<ArrayList<BankCardBean>> postRechargeCardList() {
        return request(mApi.postRechargeCardList(""));
    }

    public Observable<ArrayList<BankCardWithdrawBean>> postWithdrawCardList() {
        return request(mApi.postWithdrawCardList(""));
    }

    /**
     * is_default is forwarded as a string exactly as given; no value check happens here.
     */
    public Observable<HttpResponse> postSetDefaultCard(String id, String is_default) {
        return pretreatment(mApi.postSetDefaultCard(id, is_default));
    }

    public Observable<String> postRechargeCard() {
        return request(mApi.postRechargeCard(""));
    }

    public Observable<HttpResponse> postDeleteRechargeCard(String id) {
        return pretreatment(mApi.postDeleteRechargeCard(id));
    }

    public Observable<HttpResponse> postDeleteWithdrawCard(String id, String type) {
        return pretreatment(mApi.postDeleteWithdrawCard(id, type));
    }

}
