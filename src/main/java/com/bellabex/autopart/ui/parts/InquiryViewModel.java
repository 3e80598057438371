/*
 * Wraps the network clients used by the inquiry screen: uploading pictures and a voice clip,
 * loading glass names, creating an inquiry, and attaching an image to it. Most methods return a
 * fresh MutableLiveData that the caller observes. It receives a value on success and null on
 * failure, so null is the only error signal. glassList instead writes to the shared mGlassData
 * field. Every value is set with setValue from the observer callbacks, which LiveData allows only
 * on the main thread, so the client streams must deliver there.
 */
package com.bellabex.autopart.ui.parts;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.model.bean.GlassNameBean;
import com.bellabex.autopart.model.bean.PartInputEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

public class InquiryViewModel extends BaseViewModel {

    /**
     * Written only by glassList. A failed load leaves the previous value in place, because that
     * observer does not override onError.
     */
    public MutableLiveData<List<GlassNameBean>> mGlassData = new MutableLiveData<>();

    public InquiryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each path is uploaded through flatMap, and toList emits a single list once every upload
     * completes. For three paths that means one list of three URLs. flatMap does not keep source
     * order, so URLs can arrive in a different order from paths. A single failed upload fails the
     * whole stream and posts null. An empty paths list completes at once with an empty list.
     */
    public MutableLiveData<List<String>> uploadPic(List<String> paths) {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        Observable.fromIterable(paths)
                .flatMap(s -> ConfigClient.getInstance().uploadingPic(s))
                .map(uploadingBean -> uploadingBean.url)
                .toList().toObservable()
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        liveData.setValue(strings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then null tells the observer that the
                        // upload failed.
                        super.onError(e);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * Emits the URL from the single upload result, or null on error.
     */
    public MutableLiveData<String> uploadVoice(String path) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        ConfigClient.getInstance().uploadingVoice(path)
                .map(uploadingBean -> uploadingBean.url)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        liveData.setValue(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    public void glassList() {
        InquiryClient.getInstance().glassList()
                .subscribe(new BaseObserver<List<GlassNameBean>>() {
                    @Override
                    public void onNext(List<GlassNameBean> glassNameBeans) {
                        mGlassData.setValue(glassNameBeans);
                    }
                });
    }

    /**
     * Parts and voices are serialized to JSON strings before the call. The returned data holds a
     * fixed non-null string when any response is emitted, and null on error.
     */
    public MutableLiveData<String> createInquiry(String brandId, String vin, String modeId, int partId, List<PartInputEntity> parts, String invoiceTitle, String invoiceCover, String isVat, List<AudioBean> voices, String addr, String remark) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Gson gson = new Gson();
        // A null list is sent as an empty string rather than as JSON, while an empty list
        // serializes to "[]".
        String partStr = parts != null ? gson.toJson(parts) : "";
        String audioStr = voices != null ? gson.toJson(voices) : "";
        InquiryClient.getInstance().createInquiry(brandId, vin, modeId, partId, partStr, invoiceTitle, invoiceCover, isVat, audioStr, addr, remark)
                .subscribe(new BaseObserver<HttpResponse>() {

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        liveData.setValue("成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * Uses the same success and null convention as createInquiry, for one image attached to an
     * existing inquiry id.
     */
    public MutableLiveData<String> addImg(String inquiryId, String img) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        InquiryClient.getInstance().addImg(inquiryId, img)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        liveData.setValue("成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }
}
