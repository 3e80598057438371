package com.bellabex.autopart.model.net;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit instance every *Client takes its Api from; each request goes through
 * CommonInterceptor, which adds the device, user and signature fields.
 */
public class NetClient {

    private Retrofit mRetrofit;

    private NetClient() {
        // Every request made through createApi passes through CommonInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .build();
        // Retrofit rejects a base address that does not end with "/".
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance. Class initialisation makes that happen once across
         * threads.
         */
        private static final NetClient INSTANCE = new NetClient();
    }

    public static NetClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The server address, ending with "/", from the base_url setting.
     */
    public static String getBaseUrl() {
        return UiUtil.getString(R.string.base_url);
    }

    public <T> T createApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }
}
