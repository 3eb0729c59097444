/*
 * Builds one OkHttp client and one Retrofit instance for the app's API calls, and runs RxJava
 * observables through them. The constructor assembles a client builder with the interceptor chain,
 * the TLS setup and 30-second timeouts. initRetrofit then adds a 10 MB disk cache and a persistent
 * cookie store, builds the client, and builds a Retrofit with fastjson conversion and an RxJava2
 * call adapter. Calls must come in that order, because the cookie interceptor reads the cookie
 * store, which is only created in initRetrofit. Subclasses supply attachCookies, the final step of
 * the cookie interceptor. execute subscribes on io threads and delivers results on the Android
 * main thread.
 */
package com.ralvovo.ileyunlibrary.http;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.blankj.utilcode.util.NetworkUtils;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.http.cookie.CookieStore;
import com.ralvovo.ileyunlibrary.http.cookie.PersistentCookieStore;
import com.ralvovo.ileyunlibrary.http.cookie.cache.MemoryCookieCache;
import com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.ralvovo.ileyunlibrary.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class HttpManager {

    //http连接超时时间
    private static final int CONNECT_TIMEOUT = 30;
    //http读取超时时间
    private static final int READ_TIMEOUT = 30;
    //http请求数据超时时间
    private static final int WRITE_TIMEOUT = 30;
    //请求重试次数
    private int retryCount = 0;


    /**
     * Built in initRetrofit from clientBuilder; null before that.
     */
    private OkHttpClient okHttpClient = null;


    private String userAgent;


    private String accessToken;

    private String refreshToken;
    private Long expireTime;

    private Integer statusCode;
    private String deviceId;


    private String baseUrl;

    private static HttpManager INSTANCE;


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Created in initRetrofit and shared by the client's cookie jar and by cookieInterceptor, so
     * initRetrofit must run before any request passes that interceptor.
     */
    private CookieStore cookieStore;

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    private Retrofit retrofit;

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The Retrofit for baseUrl, built on the first call that has a context; null until then.
     */
    public Retrofit getRetrofit(Context context, String baseUrl) {
        // With a null context nothing is built and the current field is returned, so a first call
        // without a context yields null; once built, a later baseUrl argument is ignored.
        if (retrofit == null && context != null) {
            initRetrofit(context, baseUrl);
        }
        return retrofit;
    }

    /**
     * The cookie jar the client uses; null until initRetrofit runs.
     */
    public CookieJar getCookieJar() {
        return cookieStore;
    }


    /**
     * Kept from construction until initRetrofit so the cache and cookie jar, which need a Context,
     * can be added before build.
     */
    private OkHttpClient.Builder clientBuilder;


    public HttpManager() {

        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes this okhttp interceptor pass traffic through silently;
            // LoggingInterceptor below does the actual logging.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Application interceptors run in the order added: server rewrite, cookie headers,
            // cache rules, header extension, timing log, okhttp log. cacheInterceptor is also a
            // network interceptor, so its Cache-Control rewrite is seen by the cache before a
            // response is stored.
            clientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(serverInterceptor)
                    .addInterceptor(cookieInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new HttpManager.LoggingInterceptor())
                    .addInterceptor(logging);
            // From API 21 the socket factory is paired with an explicit trust manager; older
            // releases get only the factory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clientBuilder.sslSocketFactory(SslTrustManager.getSslSocketFactory(), new SslTrustManager());
            } else {
                clientBuilder.sslSocketFactory(SslTrustManager.getSslSocketFactory());
            }
            clientBuilder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegates to the platform's default HttpsURLConnection verifier, so the
                    // hostname is checked against the certificate as usual.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            })
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Any exception is only logged, and the builder stays as far as it got.
            AppLogger.e(e.getMessage());
        }
    }


    /**
     * Each call makes a new cookie store and rebuilds the client and retrofit from the same
     * builder. The "response" cache directory is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public Retrofit initRetrofit(Context context, String baseUrl) {
        File httpCacheDirectory = new File(context.getCacheDir(), "response");
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        cookieStore = new PersistentCookieStore(new MemoryCookieCache(), new SharedPrefsCookiePersistor(context));
        clientBuilder.cache(cache);
        clientBuilder.cookieJar(cookieStore);
        okHttpClient = clientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * http请求
     */
    public <T> void execute(Observable<T> upstream, DisposableObserver<T> observer) {
        // Work and disposal run on io threads and callbacks on the main thread. retry sits after
        // observeOn, so a non-zero retryCount would re-run the whole upstream request.
        upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryCount)
                .subscribe(observer);
    }

    /**
     * Same as execute, for the untyped observables of the api facade.
     */
    @SuppressWarnings("unchecked")
    public void subscribe(Observable observable, DisposableObserver observer) {
        execute(observable, observer);
    }


    /**
     * The setting aileyun.api.server (a system property such as http://127.0.0.1:8090) points every
     * API host the app names (the *.example hosts) at that server; unset, requests go out as written.
     */
    public static final Interceptor serverInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read on every request, so setting or clearing the property takes effect without
            // rebuilding the client.
            String server = System.getProperty("aileyun.api.server");
            Request request = chain.request();
            if (server != null && request.url().host().endsWith(".example")) {
                HttpUrl target = HttpUrl.get(server);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
            }
            return chain.proceed(request);
        }
    };

    Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            // max-age 0 with max-stale 365 days lets an offline request accept any cached copy up
            // to a year old.
            CacheControl.Builder builder = new CacheControl.Builder();
            builder.maxAge(0, TimeUnit.SECONDS);
            builder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = builder.build();

            Request request = chain.request();
            // Only offline requests get that directive; online requests keep their own headers.
            if (!NetworkUtils.isConnected()) { //网络未连接
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            Response build = chain.proceed(request);
            // Connectivity is checked again after proceed, so a network lost during the call takes
            // the offline branch.
            if (NetworkUtils.isConnected()) { //网络已经连接
                int maxAge = 0;  //当前时间数据的有效期时间

                return build.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                //无网络时，设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                return build.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };


    /**
     * Gets the builder, which already carries one Cookie header per stored cookie, plus the
     * possibly null list; the returned Request is what proceeds, so implementations must build it.
     */
    public abstract Request attachCookies(Request.Builder request, List<Cookie> cookies);

    Interceptor cookieInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Matches stored cookies to the request URL; needs initRetrofit to have created the
            // store.
            List<Cookie> cookies = getCookieStore().loadForRequest(chain.request().url());
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    // Each cookie becomes its own Cookie header, so two stored cookies give two
                    // headers.
                    requestBuilder.addHeader("Cookie", cookie.toString());
                }
            }
            return chain.proceed(attachCookies(requestBuilder, cookies));
        }
    };

    /**
     * A request opts in by carrying the marker header header_extend, which is stripped before
     * sending. A first value of "open_id" adds an openId header from AppPrefs, defaulting to "".
     * Any other value only strips the marker.
     */
    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl originalHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            //判断是否需要添加公共参数
            List<String> headerExtend = request.headers("header_extend");
            if (headerExtend == null || headerExtend.size() <= 0) {
                return chain.proceed(request);
            }

            builder.removeHeader("header_extend");
            //添加公共参数.根据参数需要添加额外的参数
            if ("open_id".equals(headerExtend.get(0))) {
                // Resetting the URL to its own string leaves it unchanged; addHeader appends
                // rather than replaces.
                builder.url(originalHttpUrl.url().toString()).addHeader("openId", AppPrefs.getInstance().getString("openId", ""));
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * endNs is taken right after proceed and before the peek, so the peek is not timed; 2,500,000 ns
     * prints as 2.5ms.
     */
    private class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long startNs = System.nanoTime();
            AppLogger.debug(String.format("发送请求 %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));
            Response response = chain.proceed(request);
            long endNs = System.nanoTime();
            // Copies up to 1,048,576 bytes without consuming the body, so callers still read it in
            // full; longer bodies are logged cut short.
            ResponseBody peekedBody = response.peekBody(1 * 1024 * 1024);
            AppLogger.debug(String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s", response.request().url(), peekedBody.string(), (endNs - startNs) / 1e6d, response.headers()));
            return response;
        }
    }

}
