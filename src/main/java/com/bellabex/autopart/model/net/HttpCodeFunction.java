/*
 * RxJava mapping step that passes an HttpResponse through unchanged when its code is 1 and
 * otherwise throws an ApiException carrying the response's code and message.
 */
package com.bellabex.autopart.model.net;

import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.functions.Function;

public class HttpCodeFunction implements Function<HttpResponse, HttpResponse> {

    @Override
    public HttpResponse apply(HttpResponse httpResponse) throws Exception {
        if (httpResponse.code != 1) {
            throw new ApiException(httpResponse.code, httpResponse.msg);
        }
        return httpResponse;
    }
}
