/*
 * Backs the after-sale request screen by uploading proof images, submitting an after-sale order or
 * a complaint, and loading the list of reasons. Each upload or submit call returns its own new
 * MutableLiveData, which receives one value when the request ends: the result on success, or null
 * on failure. The reason list instead goes into the shared mReasons field. ImageBean lists are
 * turned into a JSON proof string before they are sent.
 */
package com.bellabex.autopart.ui.order.after.create;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CreateAfterViewModel extends BaseViewModel {
    /**
     * Filled only by getReasonList, so observers see nothing until that call succeeds.
     */
    public final MutableLiveData<ArrayList<String>> mReasons = new MutableLiveData<>();

    public CreateAfterViewModel(Application application) {
        super(application);
    }

    /**
     * Uploads every path in imgs and posts one list of the returned URLs after all uploads finish.
     * For example, two paths yield a single two-URL list, and an empty input yields an empty list.
     * If any upload fails, the whole call fails and null is posted.
     */
    public MutableLiveData<List<String>> uploadPic(List<String> imgs) {
        final MutableLiveData<List<String>> data = new MutableLiveData<>();
        Observable.fromIterable(imgs)
                .flatMap(s -> ConfigClient.getInstance().uploadingPic(s))
                .map(bean -> bean.url)
                .toList()
                .toObservable()
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        data.setValue(strings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    @SuppressWarnings("Duplicates")
    public MutableLiveData<String> afterOrderCreate(String orderId, String skuId,
                                                    String returnMobile, String returnCompany,
                                                    int afterSaleType, int afterReason,
                                                    int afterNum,
                                                    String remark, List<ImageBean> imgs) {
        // Only ImageBean fields marked with @Expose reach the JSON. A null imgs sends a null
        // proof, while an empty list becomes "[]".
        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        final String proof = imgs != null ? gson.toJson(imgs) : null;
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance().afterOrderCreate(orderId, skuId, returnMobile,
                returnCompany, afterSaleType, afterReason, afterNum, remark, proof)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        // Only the server message is passed on from the response; a failure posts
                        // null instead.
                        data.setValue(httpResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public void getReasonList() {
        // There is no onError override here, so a failed fetch leaves mReasons untouched and only
        // BaseObserver's own handling runs.
        ConfigClient.getInstance().getReasonList().subscribe(new BaseObserver<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> strings) {
                mReasons.setValue(strings);
            }
        });
    }

    @SuppressWarnings("Duplicates")
    public MutableLiveData<String> afterOrderComplain(String orderId,
                                                      String remark,
                                                      List<ImageBean> imgs) {
        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Uses the same proof encoding as afterOrderCreate, so a null image list sends a null
        // proof.
        final String proof = imgs != null ? gson.toJson(imgs) : null;
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance().afterOrderComplain(orderId, remark, proof)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        data.setValue(httpResponse.msg);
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
