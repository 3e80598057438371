/*
 * Gives one shared Retrofit DownloadApi that fetches whole files as a streamed ResponseBody. It
 * runs on a plain OkHttpClient, without NetClient's CommonInterceptor.
 */
package com.bellabex.autopart.model.net;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * File downloads (app update, 3D model archives): the body is streamed to the caller, which
 * saves it.
 */
public class Engine {

    private DownloadApi mDownloadApi;

    private Engine() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetClient.getBaseUrl())
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mDownloadApi = retrofit.create(DownloadApi.class);
    }

    /**
     * The JVM builds INSTANCE only once, when getInstance first touches this holder.
     */
    private static class SingletonHolder {
        private static final Engine INSTANCE = new Engine();
    }

    public static Engine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DownloadApi getDownloadApi() {
        return mDownloadApi;
    }

    public interface DownloadApi {

        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }
}
