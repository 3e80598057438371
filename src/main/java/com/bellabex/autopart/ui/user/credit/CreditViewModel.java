/*
 * Issues the credit-related network calls and delivers their results as LiveData. Results shared
 * across a screen go to the public fields: user info, refund bills, the unsettled-bill header and
 * a list status code. Each one-shot call returns its own new MutableLiveData that receives a
 * message, url or order id, or null on error where onError is overridden. The unsettled-bill list
 * is built once with Paging as a page-keyed source starting at page 1. The factory stores each new
 * source in mPageKeyedDataSource so a screen can invalidate it to reload.
 */
package com.bellabex.autopart.ui.user.credit;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.RefundBillBean;
import com.bellabex.autopart.model.bean.RefundBillPayBean;
import com.bellabex.autopart.model.bean.UnsettledBillBean;
import com.bellabex.autopart.model.bean.UnsettledBillResponse;
import com.bellabex.autopart.model.bean.UploadingBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.CreditClient;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 信用额度 主页
 */
public class CreditViewModel extends BaseViewModel {

    /**
     * Receives the latest user info, or null after a failed fetch.
     */
    public final MutableLiveData<UserInfoBean> mInfoData = new MutableLiveData<>();
    /**
     * Receives bills whose selection flags billList has already set, or null after a failure.
     */
    public final MutableLiveData<List<RefundBillBean>> mRefundBillData = new MutableLiveData<>();
    /**
     * Holds the whole first-page response, which the list screen uses for its header totals.
     */
    public final MutableLiveData<UnsettledBillResponse> mUnsettledBillData = new MutableLiveData<>();
    /**
     * List state for the unsettled-bill screen: 0 means items loaded or a later page failed, 1
     * means an empty first page, and 2 means the first page failed.
     */
    public final MutableLiveData<Integer> mListStatusData = new MutableLiveData<>();

    public CreditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // On success the same bean is posted and saved to UserManager, so the cached copy that
        // CreditActivity.initView reads stays current.
        UserClient.getInstance().getUserInfo()
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        mInfoData.setValue(bean);
                        UserManager.setUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mInfoData.setValue(null);
                    }
                });
    }

    /**
     * 上传图片
     */
    public MutableLiveData<String> uploadPic(String path) {
        // A new LiveData is created per call, so each caller observes only its own upload result.
        MutableLiveData<String> data = new MutableLiveData<>();
        ConfigClient.getInstance().uploadingPic(path)
                .map(new Function<UploadingBean, String>() {
                    @Override
                    public String apply(UploadingBean response) throws Exception {
                        return response.url;
                    }
                })
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        data.setValue(url);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 发送验证码
     */
    public MutableLiveData<String> sendSms(String mobile) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // Sends the number with the "apply_book" tag. Only onNext is overridden, so this LiveData
        // gets a value only when a response reaches onNext.
        UserClient.getInstance().postSendSms(mobile, "apply_book")
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
                    }
                });
        return data;
    }

    /**
     * 申请信用额度
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<String> applyCredit(String front, String back, String sms) {
        MutableLiveData<String> data = new MutableLiveData<>();
        ArrayList<ImageBean> list = new ArrayList<>();
        // Front is added before back, so the JSON array holds the two ImageBean entries in that
        // order.
        list.add(new ImageBean(front));
        list.add(new ImageBean(back));
        String list_image = new Gson().toJson(list);
        CreditClient.getInstance().applyCredit(list_image, sms, "apply_book")
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 退款账单
     */
    @SuppressLint("CheckResult")
    public void billList(String codes) {
        // codes is passed through as given; CreditActivity sends "[1,2]".
        CreditClient.getInstance().billList(codes)
                .doOnNext(new Consumer<List<RefundBillBean>>() {
                    @Override
                    public void accept(List<RefundBillBean> list) throws Exception {
                        // A null list is passed on unchanged.
                        if (list == null) return;
                        for (int i = 0, size = list.size(); i < size; i++) {
                            // Each top-level bill is marked selected, and each sub-bill only when
                            // isNoPrepaid() is true. This runs before onNext, so observers of
                            // mRefundBillData see the flags that CreditActivity uses to choose
                            // sub-bills and sum the amount.
                            list.get(i).billResponse.isSelected = true;
                            List<RefundBillBean.BillSubListResponseBean> sub = list.get(i).billSubListResponse;
                            for (int j = 0, subSize = sub.size(); j < subSize; j++) {
                                RefundBillBean.BillSubListResponseBean bean = sub.get(j);
                                sub.get(j).isSelected = bean.isNoPrepaid();
                            }
                        }
                    }
                })
                .subscribe(new BaseObserver<List<RefundBillBean>>() {
                    @Override
                    public void onNext(List<RefundBillBean> list) {
                        mRefundBillData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRefundBillData.setValue(null);
                    }
                });
    }

    /**
     * 确认对账
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<String> confirmCheckBill(ArrayList<String> list) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // The codes go as one JSON array string, e.g. ["A","B"] for a list holding A and B.
        String list_code = new Gson().toJson(list);
        CreditClient.getInstance().confirmCheckBill(list_code)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * 信用额度还款
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<String> createRefundCreditPrepositionPay(ArrayList<RefundBillPayBean> list) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // The pay entries are serialized into one JSON string, and the returned order id goes to
        // the caller's LiveData.
        String code = new Gson().toJson(list);
        CreditClient.getInstance().createRefundCreditPrepositionPay(code)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String orderId) {
                        data.setValue(orderId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        data.setValue(null);
                    }
                });
        return data;
    }

    /**
     * Built once per ViewModel and returned on every later call, so repeated calls share one list
     * and one chain of sources.
     */
    private LiveData<PagedList<UnsettledBillBean>> mLiveData;
    public PageKeyedDataSource<Integer, UnsettledBillBean> mPageKeyedDataSource;

    /**
     * 未出账单
     */
    @SuppressLint("CheckResult")
    public LiveData<PagedList<UnsettledBillBean>> unsettledBillList() {
        if (mLiveData == null) {
            // Uses pages of 20 and a first load of 20, and asks for the next page when 5 items
            // remain before the end. With placeholders off, the list grows only by items actually
            // loaded.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(20) //加载多少条数据判断是否有更多
                    .setPrefetchDistance(5)//距离底部还有几条数据时继续加载
                    .setInitialLoadSizeHint(20)//第一次加载多少数据
                    .setEnablePlaceholders(false)//当item为null是否使用placeholder 占位
                    .build();
            DataSource.Factory<Integer, UnsettledBillBean> factory = new DataSource.Factory<Integer, UnsettledBillBean>() {
                @Override
                public DataSource<Integer, UnsettledBillBean> create() {
                    // A new source is created on the first load and after each invalidate. Storing
                    // it in the public field lets the screen invalidate the one currently in use.
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, UnsettledBillBean>() {

                        //加载初始化时
                        @Override
                        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, UnsettledBillBean> callback) {
                            // Asks for page 1 regardless of params. The whole response is
                            // published inside map, before the items are handed on, so the header
                            // totals update with the first page.
                            CreditClient.getInstance().unsettledBillList(1).map(new Function<UnsettledBillResponse, List<UnsettledBillBean>>() {
                                @Override
                                public List<UnsettledBillBean> apply(UnsettledBillResponse data) {
                                    mUnsettledBillData.setValue(data);
                                    return data.data;
                                }
                            }).subscribe(new BaseObserver<List<UnsettledBillBean>>() {
                                @Override
                                public void onNext(List<UnsettledBillBean> data) {
                                    // Posts status 1 for an empty first page and 0 otherwise,
                                    // before the items reach the callback.
                                    if (data.isEmpty()) {
                                        mListStatusData.setValue(1);
                                    } else {
                                        mListStatusData.setValue(0);
                                    }
                                    // Passing no previous key means Paging does not call
                                    // loadBefore. The next key is 2.
                                    callback.onResult(data, null, 2);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    // Status 2 marks a failed first page; the callback is not
                                    // called on this path.
                                    mListStatusData.setValue(2);
                                }
                            });
                        }

                        @Override
                        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, UnsettledBillBean> callback) {

                        }

                        //加载下一页数据
                        @Override
                        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, UnsettledBillBean> callback) {
                            // params.key is the key from the last result, e.g. 2 after the first
                            // page. On success, key + 1 (here 3) is passed for the following
                            // request.
                            CreditClient.getInstance().unsettledBillList(params.key).map(new Function<UnsettledBillResponse, List<UnsettledBillBean>>() {
                                @Override
                                public List<UnsettledBillBean> apply(UnsettledBillResponse response) {
                                    return response.data;
                                }
                            }).subscribe(new BaseObserver<List<UnsettledBillBean>>() {
                                @Override
                                public void onNext(List<UnsettledBillBean> data) {
                                    callback.onResult(data, params.key + 1);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    // The pages already listed stay, so status 0 keeps the empty
                                    // view hidden.
                                    mListStatusData.setValue(0);
                                }
                            });
                        }
                    };
                    return mPageKeyedDataSource;
                }
            };
            // LivePagedListBuilder uses the factory to create a source when the list first loads
            // and again after each invalidate.
            mLiveData = new LivePagedListBuilder<Integer, UnsettledBillBean>(factory, config).build();
        }
        return mLiveData;
    }
}
