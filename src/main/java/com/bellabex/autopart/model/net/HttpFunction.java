/*
 * Same code check as HttpCodeFunction, except that success emits only the data field to downstream
 * observers.
 */
package com.bellabex.autopart.model.net;

import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode,并将HttpResponse的Data部分剥离出来返回给subscriber
 *
 * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
 */

public class HttpFunction<T> implements Function<HttpResponse<T>, T> {
    @Override
    public T apply(HttpResponse<T> httpResponse) throws Exception {
        if (httpResponse.code != 1) {
            throw new ApiException(httpResponse.code, httpResponse.msg);
        }
        // If data is null, RxJava 2's map rejects it with a NullPointerException, which
        // BaseObserver reports as status 882.
        return httpResponse.data;
    }
}
