/*
 * OkHttp interceptor that adds common device and session parameters to outgoing GET and form POST
 * requests. GET requests get them as query parameters. Form POSTs get them as extra fields, plus a
 * signature that getHash computes over all parameter values in key order. Any other method, or a
 * POST whose body is not a FormBody, is sent unchanged.
 */
package com.bellabex.autopart.model.net;

import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.util.ChannelUtil;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.MD5;
import com.bellabex.autopart.util.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest;
        String method = request.method();
        if (method.equals("GET")) {
            // Time is in whole seconds since the epoch, so two requests made within the same
            // second carry the same value.
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("device", "android")
                    .addQueryParameter("device_id", DevicesUtil.getDeviceUuid().toString())
                    .addQueryParameter("time", timeStamp)
                    .addQueryParameter("version", "2.0.1")
                    .addQueryParameter("hash", "hash")
                    .build();
            newRequest = request.newBuilder()
                    .url(url)
                    .build();
        } else if (method.equals("POST") && request.body() instanceof FormBody) {
            FormBody oldRequestBody = (FormBody) request.body();
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            String deviceId = DevicesUtil.getDeviceUuid().toString();
            String version = "2.0.1";
            String channel = ChannelUtil.getChannel();
            // Values go into a map for signing; a form field with the same name as one of these
            // keys replaces it in the map, so the signature uses the caller's value.
            Map<String, String> params = new HashMap<>();
            params.put("device", "android");
            params.put("device_id", deviceId);
            params.put("version", version);
            params.put("channel", channel);
            params.put("time", timeStamp);
            UserBean user = UserManager.getUser();
            params.put("uid", user == null ? "" : user.uid);
            params.put("hash_id", user == null ? "" : user.hash_id);
            params.put("token", user == null ? "" : user.token);
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldRequestBody.size(); i++) {
                // The original fields are copied in encoded form so they are not encoded a second
                // time, while the map receives their decoded values for signing.
                newFormBodyBuilder.addEncoded((oldRequestBody.encodedName(i)), oldRequestBody.encodedValue(i));
                params.put(oldRequestBody.name(i), oldRequestBody.value(i));
            }
            // the signature is built from the parameter values sorted by key
            List<Map.Entry<String, String>> list = new ArrayList<>(params.entrySet());
            // Keys compare by String.compareTo, so for example device sorts before device_id and
            // hash_id before time.
            Collections.sort(list, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
            String hash = getHash(list);
            FormBody newFormBody = newFormBodyBuilder
                    .add("uid", user == null ? "" : user.uid)
                    .add("hash_id", user == null || user.hash_id == null ? "" : user.hash_id)
                    .add("token", user == null || user.token == null ? "" : user.token)
                    .add("device", "android")
                    .add("device_id", deviceId)
                    .add("version", version)
                    .add("channel", channel)
                    .add("time", timeStamp)
                    .add("hash", hash)
                    .build();
            newRequest = request.newBuilder()
                    .post(newFormBody)
                    .build();
        } else {
            newRequest = request;
        }
        return chain.proceed(newRequest);
    }

    public String getHash(List<Map.Entry<String, String>> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : list) {
            stringBuilder.append(entry.getValue());
        }
        // Only the values are concatenated, without keys or separators, before the constant secret
        // string is appended and the MD5 is taken. For example, values 1 and 2 in key order hash
        // the text 12 followed by the secret.
        String keyValueString = stringBuilder.append("YOUR_APP_SECRET").toString();
        return MD5.getStringMD5(keyValueString);
    }
}
