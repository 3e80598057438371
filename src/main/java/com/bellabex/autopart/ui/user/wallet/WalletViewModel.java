/*
 * Wraps the wallet network calls (recharge amounts, balance, account statement, withdrawal,
 * prepayment and card payment) and hands their results to the UI through LiveData. Some methods
 * are void and write into shared public LiveData fields that screens observe. The rest build a new
 * MutableLiveData on each call, subscribe to the client call, and return that LiveData for the
 * caller to observe. Most of the per-call methods post null when the request fails, so an observer
 * treats null as failure. accountFlow builds a paged statement list once, caches it, and reports
 * the state of the first page through mListStatusData.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.AccountStatementBean;
import com.bellabex.autopart.model.bean.BankCardWithdrawBean;
import com.bellabex.autopart.model.bean.PayDoBean;
import com.bellabex.autopart.model.bean.PayModelBean;
import com.bellabex.autopart.model.bean.PaySmsBean;
import com.bellabex.autopart.model.bean.PayStatusBean;
import com.bellabex.autopart.model.bean.RechargeAmountBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.BankClient;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.WalletClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class WalletViewModel extends BaseViewModel {

    /**
     * Written only by getRechargeAmountList on success; that method adds no error handling, so a
     * failed request leaves the current value unchanged.
     */
    public final MutableLiveData<ArrayList<RechargeAmountBean>> mRechargeData = new MutableLiveData<>();

    public final MutableLiveData<AccountBalanceBean> mBalanceData = new MutableLiveData<>();

    public final MutableLiveData<PayModelBean> mPayModelData = new MutableLiveData<>();
    /**
     * First-page state of the statement list: 0 means rows were loaded, 1 means the first page
     * came back empty, 2 means it failed; a failed later page also writes 0.
     */
    public final MutableLiveData<Integer> mListStatusData = new MutableLiveData<>();
    /**
     * Holds the data part of the last sendPaySms response; a failure writes nothing here.
     */
    public final MutableLiveData<PaySmsBean> mPaySmsData = new MutableLiveData<>();

    /**
     * Cached paged statement list, built on the first accountFlow call and returned unchanged by
     * later calls.
     */
    private LiveData<PagedList<AccountStatementBean>> mLiveData;

    /**
     * Always points at the source most recently made by the factory; calling invalidate() on it
     * makes LivePagedListBuilder call create() again and reload from page 1.
     */
    public PageKeyedDataSource<Integer, AccountStatementBean> mPageKeyedDataSource;

    private int status;

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The type argument is passed straight to the client; the list is published on mRechargeData.
     */
    public void getRechargeAmountList(String type) {
        ConfigClient.getInstance().getRechargeAmountList(type)
                .subscribe(new BaseObserver<ArrayList<RechargeAmountBean>>() {
                    @Override
                    public void onNext(final ArrayList<RechargeAmountBean> result) {
                        mRechargeData.setValue(result);
                    }
                });
    }

    /**
     * Publishes the balance on mBalanceData; there is no error branch, so observers keep the old
     * value on failure.
     */
    public void accountBalance() {
        WalletClient.getInstance().accountBalance()
                .subscribe(new BaseObserver<AccountBalanceBean>() {
                    @Override
                    public void onNext(final AccountBalanceBean result) {
                        mBalanceData.setValue(result);
                    }
                });
    }

    /**
     * Because the list is cached, itemType only matters on the first call; later calls with
     * another itemType still return the list that filters by the first one.
     */
    public LiveData<PagedList<AccountStatementBean>> accountFlow(String itemType) {
        if (mLiveData == null) {
            // With a page size of 20 and a prefetch of 5, loadAfter fires once the user scrolls
            // within 5 rows of the last loaded item; with placeholders off, the list grows only by
            // rows that have actually arrived.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(20)//配置分页加载的数量
                    .setPrefetchDistance(5)//距离底部还有几条数据的时候开始预加载，默认和pageSize一样。一般设置为pageSize的三分之一
                    .setInitialLoadSizeHint(20)//初始化加载的数量
                    .setEnablePlaceholders(false)
                    .build();
            DataSource.Factory<Integer, AccountStatementBean> factory = new DataSource.Factory<Integer, AccountStatementBean>() {
                @Override
                public DataSource<Integer, AccountStatementBean> create() {
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, AccountStatementBean>() {

                        /** * 首次进入加载的数据 */
                        @Override
                        public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, AccountStatementBean> callback) {
                            // Always asks for page 1 and ignores the requested load size; a null
                            // previous key means paging never asks for earlier pages, and 2
                            // becomes the key for the first loadAfter.
                            WalletClient.getInstance().accountFlow(1, itemType)
                                    .subscribe(new BaseObserver<List<AccountStatementBean>>() {
                                        @Override
                                        public void onNext(List<AccountStatementBean> result) {
                                            if (result.isEmpty()) {
                                                mListStatusData.setValue(1);
                                            } else {
                                                mListStatusData.setValue(0);
                                            }
                                            // Example: page 1 arrives with next key 2, loadAfter
                                            // requests page 2 and passes 3, then 3 requests page 3
                                            // and passes 4, and so on.
                                            callback.onResult(result, null, 2);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // The callback is not called here, so the initial load
                                            // never completes; status 2 lets the screen show its
                                            // error state instead.
                                            super.onError(e);
                                            mListStatusData.setValue(2);
                                        }
                                    });
                        }

                        /** * 往后分页加载的数据 */
                        @Override
                        public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, AccountStatementBean> callback) {
                            // params.key is the page number that the previous onResult handed on.
                            WalletClient.getInstance().accountFlow(params.key, itemType)
                                    .subscribe(new BaseObserver<List<AccountStatementBean>>() {
                                        @Override
                                        public void onNext(List<AccountStatementBean> result) {
                                            //结果返回给告诉 Paging 将 key 传递给 loadAfter 方法的参数
                                            callback.onResult(result, params.key + 1);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // On a failed later page the callback is never called,
                                            // so paging does not retry that key by itself. The
                                            // pages already listed stay, so status 0 keeps the
                                            // empty view hidden.
                                            mListStatusData.setValue(0);
                                        }
                                    });
                        }

                        // Never reached, because loadInitial passes a null previous key.
                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, AccountStatementBean> callback) {

                        }
                    };
                    return mPageKeyedDataSource;
                }
            };
            // LivePagedListBuilder runs loadInitial when the returned LiveData gets its first
            // active observer.
            mLiveData = new LivePagedListBuilder<>(factory, config).build();
        }
        return mLiveData;
    }

    /**
     * Each call makes its own request and its own LiveData; null means failure, while an empty
     * list means the request succeeded but returned no cards.
     */
    public MutableLiveData<ArrayList<BankCardWithdrawBean>> withdrawCardList() {
        MutableLiveData<ArrayList<BankCardWithdrawBean>> data = new MutableLiveData<>();
        BankClient.getInstance().postWithdrawCardList()
                .subscribe(new BaseObserver<ArrayList<BankCardWithdrawBean>>() {
                    @Override
                    public void onNext(ArrayList<BankCardWithdrawBean> result) {
                        data.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * WithdrawDepositActivity uses the returned string as the token for withdrawConfirm; null
     * means the create request failed.
     */
    public MutableLiveData<String> withdrawCreate(String thirdCustId, String acctId,
                                                  String custName, String amount) {
        MutableLiveData<String> data = new MutableLiveData<>();
        WalletClient.getInstance().withdrawCreate(thirdCustId, acctId, custName, amount)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        data.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * Posts the response message on success; if the server message is itself null, observers
     * cannot tell it apart from a failure.
     */
    public MutableLiveData<String> withdrawConfirm(String code, String token) {
        MutableLiveData<String> data = new MutableLiveData<>();
        WalletClient.getInstance().withdrawConfirm(code, token)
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

    /**
     * Posts the string from the server, or null on failure, into a LiveData that belongs to this
     * call alone.
     */
    public MutableLiveData<String> createPrepositionPay(String amount, String payType) {
        MutableLiveData<String> data = new MutableLiveData<>();
        WalletClient.getInstance().createPrepositionPay(amount, payType)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        data.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * Shared field instead of a returned LiveData: every observer of mPayModelData sees each
     * result, and a failure resets the field to null.
     */
    public void payModel(int type, String orderNo, String amount) {
        WalletClient.getInstance().payModel(type, orderNo, amount)
                .subscribe(new BaseObserver<PayModelBean>() {
                    @Override
                    public void onNext(PayModelBean result) {
                        mPayModelData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPayModelData.setValue(null);
                    }
                });
    }

    /**
     * Unwraps the data field of the response into mPaySmsData.
     */
    public void sendPaySms(int type, String smsType, String orderNo, String token) {
        WalletClient.getInstance().sendPaySms(type, smsType, orderNo, token)
                .subscribe(new BaseObserver<HttpResponse<PaySmsBean>>() {
                    @Override
                    public void onNext(HttpResponse<PaySmsBean> result) {
                        mPaySmsData.setValue(result.data);
                    }
                });
    }

    /**
     * Posts the data field of the response, so a successful response with no data also arrives as
     * null, just like a failure.
     */
    public MutableLiveData<PayDoBean> payOrder(int type, String orderNo, String code,
                                               String bankCardNo, String resName,
                                               String idCardNo, String phone, String extra) {
        MutableLiveData<PayDoBean> data = new MutableLiveData<>();
        WalletClient.getInstance().payOrder(type, orderNo, code, bankCardNo, resName, idCardNo, phone, extra)
                .subscribe(new BaseObserver<HttpResponse<PayDoBean>>() {
                    @Override
                    public void onNext(HttpResponse<PayDoBean> result) {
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

    /**
     * There is no error override, so on failure the returned LiveData never gets a value from this
     * class.
     */
    public MutableLiveData<PayStatusBean> payOrderStatus(int type, String contents, String orderNo) {
        MutableLiveData<PayStatusBean> data = new MutableLiveData<>();
        WalletClient.getInstance().payOrderStatus(type, contents, orderNo)
                .subscribe(new BaseObserver<PayStatusBean>() {
                    @Override
                    public void onNext(PayStatusBean result) {
                        data.setValue(result);
                    }
                });
        return data;
    }


    /**
     * Posts the server string on success and null on failure.
     */
    public MutableLiveData<String> addRechargeCard() {
        MutableLiveData<String> data = new MutableLiveData<>();
        BankClient.getInstance().postRechargeCard()
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        data.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public void cancel() {

    }
}
