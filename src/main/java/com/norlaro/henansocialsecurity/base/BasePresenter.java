/*
 * On first construction, builds one Retrofit service that all presenters share. Its OkHttp client
 * has a 5 s connect timeout, a 10 s read timeout and a 100 MB disk cache. An interceptor stamps
 * each request with token, area, nonce, time and client headers plus an MD5 signature over them,
 * and rewrites two example hosts to configurable ones. Subclasses then call the static
 * responseInfoAPI.
 */
package com.norlaro.henansocialsecurity.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.norlaro.henansocialsecurity.MyApplication;
import com.norlaro.henansocialsecurity.presenter.api.ResponseInfoAPI;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BasePresenter {
    /**
     * Static fields are set up when the class first loads, so MyApplication's context must already
     * be available by then.
     */
    public static File cacheDirectory = new File(MyApplication.getContext().getApplicationContext().getCacheDir()
            .getAbsolutePath(), "FangYiJia");
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, the maximum size of the cache.
     */
    private static Cache cache = new Cache(cacheDirectory, 1024 * 1024 * 100);

    public static ResponseInfoAPI responseInfoAPI;

    public BasePresenter() {
        // Only the first presenter to be constructed builds the client and service; later ones
        // reuse the static field.
        if (responseInfoAPI == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.connectTimeout(5, TimeUnit.SECONDS);
            // Level NONE logs nothing. A higher level would log request and response traffic.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(loggingInterceptor);
            builder.cache(cache);
            OkHttpClient okHttpClient = builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    String client = Build.MODEL + "," + Build.VERSION.RELEASE;
                    // The nonce comes from nanoTime and the time from wall-clock milliseconds,
                    // both as decimal strings.
                    String nonce = System.nanoTime() + "";
                    String time = System.currentTimeMillis() + "";
                    // The token stays "guest" unless is_login is true and a non-empty token is
                    // stored.
                    String token = "guest";
                    if (SPUtils.getBoolean(MyApplication.getContext(), "is_login", false)
                            && !TextUtils.isEmpty(SPUtils.getString(MyApplication.getContext(), "token", ""))) {
                        token = SPUtils.getString(MyApplication.getContext(), "token", "");
                    }
                    String area = "empty";
                    // The parts are joined in a fixed order: token, area, nonce, client, time. For
                    // example, "guest", "empty", "123", "Pixel,13" and "1700" are hashed as
                    // "guestempty123Pixel,131700", so the receiver must build the same string in
                    // the same order.
                    String sign = Md5Utils.toMD5(token + area + nonce + client + time);

                    // The absolute URLs of ResponseInfoAPI take their host from a setting; the
                    // default is the host written there.
                    String url = chain.request().url().toString()
                            .replace("https://api.example/", System.getProperty("app.url.api.example", "https://api.example/"))
                            .replace("https://portal.example/", System.getProperty("app.url.portal.example", "https://portal.example/"));
                    Request response = chain.request().newBuilder().url(url)
                            .addHeader("Token", token)
                            .addHeader("Area", area)
                            .addHeader("Nonce", nonce)
                            .addHeader("Time", time)
                            .addHeader("Client", client)
                            .addHeader("Sign", sign)
                            .build();
                    // The token is masked in the log; the other header values are logged exactly
                    // as sent.
                    Log.e("BasePresenter", "BasePresenter.intercept:\nToken:***" + "\nArea:" + area + "\nNonce:" + nonce
                            +"\nClient:" + client + "\nTime:" + time + "\nSign:" + sign);
                    // When offline, this only prints a stack trace. The request still goes on to
                    // chain.proceed.
                    if (!isConnected()) {
                        try {
                            throw new NetworkErrorException();
                        } catch (NetworkErrorException e) {
                            e.printStackTrace();
                        }
                    }
                    return chain.proceed(response);
                }
            }).build();
            GsonConverterFactory factory = GsonConverterFactory.create();
            // Relative paths in ResponseInfoAPI resolve against this base URL. Gson converts the
            // bodies, and the RxJava2 adapter lets service methods return Observables.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("app.url.api", "https://siappaz.hrss.henan.gov.cn/api/")).client(okHttpClient).addConverterFactory(factory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            responseInfoAPI = retrofit.create(ResponseInfoAPI.class);
        }
    }

    /**
     * Returns true while a network is connected or still connecting, and false when there is no
     * active network.
     */
    public boolean isConnected() {
        //1.获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();//获取网络NetworkInfo对象
        if (networkInfo != null) {
            //2.判断网络是否已连接或正在连接
            return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
