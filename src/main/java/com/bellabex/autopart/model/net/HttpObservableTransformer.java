/*
 * Reusable compose step for API calls: unwraps each HttpResponse with HttpFunction, runs the
 * upstream request on the io scheduler and delivers results and errors on the Android main thread.
 */
package com.bellabex.autopart.model.net;

import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 对HttpResponse 的result进行统一处理
 */

public class HttpObservableTransformer<T> implements ObservableTransformer<HttpResponse<T>, T> {


    @Override
    public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
        return upstream.map(new HttpFunction<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
