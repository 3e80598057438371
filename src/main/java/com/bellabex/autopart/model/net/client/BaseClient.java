/*
 * Supplies the three ways the API clients turn a raw response Observable into what callers
 * subscribe to, plus a helper that wraps a string as a plain-text request body for multipart
 * forms. Each client method shown passes its API Observable through exactly one of request,
 * pretreatment or pretreatOrigin.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.net.HttpCodeFunction;
import com.bellabex.autopart.model.net.HttpObservableTransformer;
import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseClient {

    /**
     * 对返回的数据进行精简
     *
     * @param api Observable
     */
    public <T> Observable<T> request(Observable<HttpResponse<T>> api) {
        // The transformer takes HttpResponse<T> and emits T, so callers see only the payload; code
        // checking and thread choice are left to HttpObservableTransformer.
        return api.compose(new HttpObservableTransformer<T>());
    }

    /**
     * 通过HttpCodeFunction检查返回码
     *
     * @param api Observable
     */
    public Observable<HttpResponse> pretreatment(Observable<HttpResponse> api) {
        // The code check is delegated to HttpCodeFunction and the untyped HttpResponse is emitted;
        // work runs on the io scheduler and results arrive on the Android main thread.
        return api.map(new HttpCodeFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 返回完整的响应,code不等于1时抛出ApiException
     *
     * @param api Observable
     */
    public <R extends HttpResponse<T>, T> Observable<R> pretreatOrigin(Observable<R> api) {
        return api.map(new Function<R, R>() {
            @Override
            public R apply(@NonNull R httpResponse) throws Exception {
                // Only code 1 passes; e.g. code 0 reaches onError as ApiException(0, msg), while
                // code 1 emits the same response object unchanged.
                if (httpResponse.code != 1) {
                    throw new ApiException(httpResponse.code, httpResponse.msg);
                }
                return httpResponse;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static RequestBody toRequestBody(String value) {
        // ConfigClient.getMap uses this for each of its nine text fields.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
