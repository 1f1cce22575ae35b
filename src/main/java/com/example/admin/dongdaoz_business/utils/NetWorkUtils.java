package com.example.admin.dongdaoz_business.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service of the app. Every MyAPIService method takes an absolute @Url, so
 * the base URL is only a placeholder that Retrofit requires.
 */
public class NetWorkUtils {
    private static final String BASE_URL = "http://api.recruit.example/";
    private static volatile MyAPIService myAPIService;

    private NetWorkUtils() {
    }

    /**
     * Built once on first use; safe to call from a plain thread.
     */
    public static MyAPIService getMyAPIService() {
        if (myAPIService == null) {
            synchronized (NetWorkUtils.class) {
                if (myAPIService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(client)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    myAPIService = retrofit.create(MyAPIService.class);
                }
            }
        }
        return myAPIService;
    }
}
