/*
 * Declares the bank Retrofit endpoints, all of them form-encoded POSTs under api/bank/ that answer
 * with HttpResponse. They cover bank and branch lookups, binding a card with a follow-up
 * verification, and listing, defaulting and deleting recharge and withdraw cards. Each method
 * returns an RxJava Observable that makes the call when subscribed.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.BankBranchBean;
import com.bellabex.autopart.model.bean.BankCardBean;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.model.bean.BankCategoryBean;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Bank list, branch lookup and bank card endpoints.
 */
public interface BankApi {

    @FormUrlEncoded
    @POST("api/bank/postBankCategory")
    Observable<HttpResponse<ArrayList<BankCategoryBean>>> postBankCategory(@Field("placeholder") String placeholder);

    /**
     * Returns the same BankBranchBean list type as postBankBranch, keyed only by code.
     */
    @FormUrlEncoded
    @POST("api/bank/postBankCity")
    Observable<HttpResponse<ArrayList<BankBranchBean>>> postBankCity(@Field("code") String code);

    /**
     * All three fields go into the form body; Retrofit leaves out a field whose argument is null.
     */
    @FormUrlEncoded
    @POST("api/bank/postBankBranch")
    Observable<HttpResponse<ArrayList<BankBranchBean>>> postBankBranch(@Field("province_code") String province_code,
                                                                       @Field("bank_id") String bank_id,
                                                                       @Field("keyword") String keyword);

    /**
     * The answer's data is a String; the seven account fields are sent under exactly these form
     * names.
     */
    @FormUrlEncoded
    @POST("api/bank/postBindBank")
    Observable<HttpResponse<String>> postBindBank(@Field("account_name") String account_name,
                                                  @Field("account_no") String account_no,
                                                  @Field("bank_id") String bank_id,
                                                  @Field("bank_branch_id") String bank_branch_id,
                                                  @Field("province_code") String province_code,
                                                  @Field("city_code") String city_code,
                                                  @Field("reserved_phone") String reserved_phone);

    /**
     * Raw HttpResponse: the answer carries no typed data.
     */
    @FormUrlEncoded
    @POST("api/bank/postVerifyBind")
    Observable<HttpResponse> postVerifyBind(@Field("verify_id") String verify_id,
                                            @Field("phone_vcode") String phone_vcode);

    @FormUrlEncoded
    @POST("api/bank/postRechargeCardList")
    Observable<HttpResponse<ArrayList<BankCardBean>>> postRechargeCardList(@Field("placeholder") String placeholder);

    /**
     * Withdraw cards come back as BankCardWithdrawBean, while recharge cards come back as
     * BankCardBean.
     */
    @FormUrlEncoded
    @POST("api/bank/postWithdrawCardList")
    Observable<HttpResponse<ArrayList<BankCardWithdrawBean>>> postWithdrawCardList(@Field("placeholder") String placeholder);

    /**
     * is_default is sent as text, in whatever form the caller passes it.
     */
    @FormUrlEncoded
    @POST("api/bank/postSetDefaultCard")
    Observable<HttpResponse> postSetDefaultCard(@Field("id") String id, @Field("is_default") String is_default);

    @FormUrlEncoded
    @POST("api/bank/postRechargeCard")
    Observable<HttpResponse<String>> postRechargeCard(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/bank/postDeleteRechargeCard")
    Observable<HttpResponse> postDeleteRechargeCard(@Field("id") String id);

    /**
     * Unlike postDeleteRechargeCard, deleting a withdraw card also sends type.
     */
    @FormUrlEncoded
    @POST("api/bank/postDeleteWithdrawCard")
    Observable<HttpResponse> postDeleteWithdrawCard(@Field("id") String id, @Field("type") String type);
}
