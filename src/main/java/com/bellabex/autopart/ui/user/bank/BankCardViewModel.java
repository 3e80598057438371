/*
 * Wraps BankClient calls in BaseObserver subscriptions and hands their results to LiveData. The
 * card list, bank categories and region or branch lists go to the public fields for whichever
 * screen observes them. Default setting, deletion, binding and verification each make a new
 * LiveData per call. Every onError calls super first and then posts null. Binding takes two calls
 * in order: the id emitted by bindBank is what postVerifyBind needs along with the SMS code.
 */
package com.bellabex.autopart.ui.user.bank;

import android.app.Application;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.BankBranchBean;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.model.bean.BankCategoryBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.BankClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;

/**
 * 银行卡: withdrawal cards, the bank / region / branch lists of the bind screen, and binding with
 * its verification. Shared lists go out through the LiveData fields (null on failure); each
 * one-off request returns its own LiveData (null on failure).
 */
public class BankCardViewModel extends BaseViewModel {

    /**
     * Bank categories, each carrying a spannable copy of its display text.
     */
    public final MutableLiveData<ArrayList<BankCategoryBean>> mBank = new MutableLiveData<>();
    /**
     * Regions (level "1" provinces, level "2" cities) and then the branches of one city (no level).
     */
    public final MutableLiveData<ArrayList<BankBranchBean>> mBankBranchData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BankCardWithdrawBean>> mWithdrawBankCardData = new MutableLiveData<>();

    public BankCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void withdrawCardList() {
        BankClient.getInstance().postWithdrawCardList()
                .subscribe(new BaseObserver<ArrayList<BankCardWithdrawBean>>() {
                    @Override
                    public void onNext(ArrayList<BankCardWithdrawBean> result) {
                        mWithdrawBankCardData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mWithdrawBankCardData.setValue(null);
                    }
                });
    }

    public MutableLiveData<String> setDefaultCard(String id, String isDefault) {
        // A new LiveData each call keeps the answers of separate calls apart; LiveData keeps its
        // last value, so an observer added after the reply still gets it.
        MutableLiveData<String> data = new MutableLiveData<>();
        BankClient.getInstance().postSetDefaultCard(id, isDefault)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse result) {
                        // The server's message text is what the caller receives.
                        data.setValue(result.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public MutableLiveData<String> deleteWithdrawCard(String id, String type) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // Same pattern as setDefaultCard: the server message on success, null on error.
        BankClient.getInstance().postDeleteWithdrawCard(id, type)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse result) {
                        data.setValue(result.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public void bankCategory() {
        BankClient.getInstance().postBankCategory()
                .map(list -> {
                    // Each row gets a SpannableString copy of its name for the list to show and
                    // highlight.
                    for (BankCategoryBean bean : list) {
                        bean.s = SpannableString.valueOf(bean.apr_showmsg);
                    }
                    return list;
                })
                .subscribe(new BaseObserver<ArrayList<BankCategoryBean>>() {
                    @Override
                    public void onNext(ArrayList<BankCategoryBean> result) {
                        mBank.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBank.setValue(null);
                    }
                });
    }

    /**
     * An empty code lists the provinces; a province code lists its cities.
     */
    public void bankCity(String code) {
        // This method and bankBranch both post to mBankBranchData, so an observer sees whichever
        // answer lands last.
        BankClient.getInstance().postBankCity(code)
                .map(list -> {
                    for (BankBranchBean bean : list) {
                        // Regions take their label from name; bankBranch fills the same s field
                        // from bank_lname.
                        bean.s = bean.name;
                    }
                    return list;
                })
                .subscribe(new BaseObserver<ArrayList<BankBranchBean>>() {
                    @Override
                    public void onNext(ArrayList<BankBranchBean> result) {
                        mBankBranchData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBankBranchData.setValue(null);
                    }
                });
    }

    /**
     * The branches of one bank in one city.
     */
    public void bankBranch(String bankCode, String bankName, String cityCode) {
        // BankClient takes the city code first, then the bank code and name, unlike this method's
        // own parameter order.
        BankClient.getInstance().postBankBranch(cityCode, bankCode, bankName)
                .map(list -> {
                    for (BankBranchBean bean : list) {
                        bean.s = bean.bank_lname;
                    }
                    return list;
                })
                .subscribe(new BaseObserver<ArrayList<BankBranchBean>>() {
                    @Override
                    public void onNext(ArrayList<BankBranchBean> result) {
                        mBankBranchData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBankBranchData.setValue(null);
                    }
                });
    }

    /**
     * Emits the verification id of the pending binding (the code goes by SMS to the phone), or
     * null on failure.
     */
    public MutableLiveData<String> bindBank(String certificateType, String idno, String bnkcode,
                                            String accountNo, String bankName, String acctName,
                                            String phone) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // BankApi's fields are named for a bind form with regions; the two certificate values ride
        // in its province_code and city_code fields.
        BankClient.getInstance().postBindBank(acctName, accountNo, bankName, bnkcode,
                certificateType, idno, phone)
                .subscribe(new BaseObserver<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> result) {
                        // The verification id is read from the response data, not from msg.
                        data.setValue(result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public MutableLiveData<String> postVerifyBind(String verifyId, String code) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // Emits the server message of the verification, or null on error.
        BankClient.getInstance().postVerifyBind(verifyId, code)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse result) {
                        data.setValue(result.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }
}
