package app.binding.network;

import app.logging.Log2;
import app.http.logging.HttpLogInterceptor;
import app.http.logging.LogBodyMode;
import app.http.logging.LoggerAdapter;
import app.binding.util.NetworkUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.json.parse.GsonRegistrar;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP client factory and Retrofit service creator.
 *
 * <p>Provides pooled OkHttpClient instances with caching, logging,
 * and fixed timeouts. Creates Retrofit services sharing
 * a global Gson factory and RxJava3 call adapter.</p>
 */
public final class HttpClients {

    /**
     * Hooks that may wrap or replace the factories handed to each Retrofit builder.
     */
    public interface RequestHooks {

        /**
         * Returns the call adapter factory to use in place of the given one.
         *
         * @param factory The default call adapter factory
         * @return Modified or same factory
         */
        CallAdapter.Factory transformRequest(
                CallAdapter.Factory factory);

        /**
         * Returns the converter factory to use in place of the given one.
         *
         * @param factory The default converter factory
         * @return Modified or same factory
         */
        Converter.Factory transformResponse(
                Converter.Factory factory);
    }

    /**
     * Customize OkHttpClient or Retrofit creation.
     */
    public interface ClientConfigurer {

        /**
         * Modify the OkHttpClient builder before the client is created.
         *
         * @param builder The OkHttpClient builder
         */
        void configure(OkHttpClient.Builder builder);

        /**
         * Modify the Retrofit builder before the service is created.
         *
         * @param service The service interface class
         * @param builder The Retrofit builder
         */
        void onCreateService(Class<?> service,
                Retrofit.Builder builder);
    }

    public static final int MAX_CLIENTS = 12;

    /**
     * Enables HTTP traffic logging.
     */
    public static boolean debugLogging = false;

    /**
     * Static application context set during init().
     */
    private static Context appContext;

    /**
     * Cached OkHttpClient instances indexed by (followRedirects, useCache).
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];
    // The one disk cache that all pooled clients share
    private static Cache cache;

    /**
     * User-provided factory hooks for Retrofit.
     */
    private static RequestHooks hooks;

    /**
     * Default no-op request hooks used when custom hooks are not set.
     */
    private static final RequestHooks defaultHooks = new RequestHooks() {

        @Override
        public CallAdapter.Factory transformRequest(
                CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory transformResponse(
                Converter.Factory factory) {
            return factory;
        }
    };

    /**
     * User-provided client configurer (optional).
     */
    private static ClientConfigurer configurer;

    /**
     * Interceptor that, when the device is not connected, asks for stored responses up to 28 days stale
     * and sets a response header.
     */
    private static final Interceptor cacheControlInterceptor =
            new Interceptor() {

        @Override
        public Response intercept(Chain chain)
                throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isConnected(getContext())) {
                request = request.newBuilder().cacheControl(new CacheControl.Builder().maxStale(28, TimeUnit.DAYS).build()).build();
            }
            Response response = chain.proceed(request);
            if (NetworkUtils.isConnected(getContext())) {
                return response;
            }

            long maxStale = TimeUnit.DAYS.toSeconds(28);
            return response.newBuilder()
                    .header(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 241) + maxStale)
                    .build();
        }
    };

    /**
     * Interceptor that adds an identifying header, built with the SDK level, to all outbound requests.
     */
    private static final HeaderInterceptor userAgentInterceptor =
            new HeaderInterceptor(StringDecoder.decode(new byte[]{},
                    123) + Build.VERSION.SDK_INT + StringDecoder.decode(new byte[]{}, 180));

    public static final String basePath = StringDecoder.decode(new byte[]{}, 58);

    /**
     * Gets the static application context for HTTP operations.
     *
     * @return Application context, or null if init() not called
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * Gets a cached OkHttpClient with the specified configuration.
     * Clients are cached by configuration to reuse connection pools.
     *
     * @param followRedirect Whether to follow HTTP redirects
     * @param useCache       Whether to add the offline response interceptor
     *
     * @return Cached or newly created OkHttpClient
     */
    public static OkHttpClient getClient(boolean followRedirect,
                                         boolean useCache) {
        int index = clientIndex(followRedirect, useCache);
        OkHttpClient client = clients[index];
        if (client == null) {
            // Bypass proxy for direct connection
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .proxySelector(new ProxySelector() {

                        @Override
                        public List<Proxy> select(URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri,
                                                  SocketAddress sa,
                                                  java.io.IOException ioe) {
                        }
                    });

            b.addInterceptor(userAgentInterceptor);
            if (useCache) {
                b.addInterceptor(cacheControlInterceptor);
            }

            if (cache == null) {
                File cacheDir = new File(getContext().getCacheDir(), StringDecryptKt.decryptString(new byte[]{}, 93));
                cache = new Cache(cacheDir, 10 * 1024 * 1024);
            }
            b.cache(cache);

            ClientConfigurer c = configurer;
            if (c != null) {
                c.configure(b);
            }

            if (debugLogging) {
                Log2.debug(StringDecoder.decode(new byte[]{},
                        54));

                b.addInterceptor(new HttpLogInterceptor.Builder()
                        .setLogBody(true)
                        .setFormat(LogBodyMode.BODY)
                        .setType(4)
                        .setLogger(new LoggerAdapter())
                        .setRequestTag(StringDecoder.decode(new byte[]{},
                                88))
                        .setResponseTag(StringDecoder.decode(new byte[]{},
                                254))
                        .addHeader(StringDecryptKt.decryptString(new byte[]{}, 88),
                                StringDecoder.decode(new byte[]{},
                                        199))
                        .build());
            } else {
                Log2.debug(StringDecryptKt.decryptString(new byte[]{}, 181));
            }

            if (!followRedirect) {
                b.followRedirects(false);
                b.followSslRedirects(false);
            }

            b.connectTimeout(10, TimeUnit.SECONDS);
            b.writeTimeout(30, TimeUnit.SECONDS);
            b.readTimeout(30, TimeUnit.SECONDS);

            client = b.build();
            clients[index] = client;
        }
        return client;
    }

    /**
     * Sets a custom client configurer for OkHttpClient and Retrofit customization.
     *
     * @param configurer The configurer to use
     */
    public static void setConfigurer(ClientConfigurer configurer) {
        HttpClients.configurer = configurer;
    }

    /**
     * Creates a Retrofit service implementation.
     *
     * <p>Configures the service with:</p>
     * <ul>
     * <li>Base URL (trailing separator appended if missing)</li>
     * <li>Custom converter and call adapter factories</li>
     * <li>Cached OkHttpClient with specified options</li>
     * </ul>
     *
     * @param <S>            The service interface type
     * @param service        The service interface class
     * @param baseUrl        The base URL (nullable)
     * @param followRedirect Whether to follow HTTP redirects
     * @param useCache       Whether to add the offline response interceptor
     *
     * @return Service implementation instance
     */
    public static <S> S createService(Class<S> service, String baseUrl,
                                      boolean followRedirect, boolean useCache) {
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 &&
                baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl += StringDecryptKt.decryptString(new byte[]{}, 198);
        }

        RequestHooks h = hooks;
        if (h == null) {
            h = defaultHooks;
        }

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(baseUrl);

        builder.addConverterFactory(h.transformResponse(
                GsonConverterFactory.create(GsonRegistrar.gson())));

        builder.addCallAdapterFactory(h.transformRequest(
                RxJava3CallAdapterFactory.createWithScheduler(
                        Schedulers.io())));

        builder.client(
                getClient(followRedirect, useCache));

        ClientConfigurer c = configurer;
        if (c != null) {
            c.onCreateService(service, builder);
        }

        return builder.build().create(service);
    }

    /**
     * Initializes the HTTP client system with application context.
     * Should be called once during application startup.
     *
     * @param appContext Application context
     */
    public static void init(Context appContext) {
        if (HttpClients.appContext == null) {
            HttpClients.appContext =
                    appContext.getApplicationContext();
        }
    }

    /**
     * Sets custom hooks for the Retrofit call adapter and converter factories.
     *
     * @param hooks The hooks implementation
     */
    public static void setHooks(RequestHooks hooks) {
        HttpClients.hooks = hooks;
    }

    /**
     * Appends a custom suffix to the header value added by the identifying interceptor.
     *
     * @param str Suffix string to append
     */
    public static void setUserAgentSuffix(String str) {
        userAgentInterceptor.setSuffix(str);
    }

    /**
     * Maps the client options to a slot in the client cache.
     * Uses 4 slots: [redirect+nocache, redirect+cache, noredirect+nocache, noredirect+cache].
     *
     * @param redirect Follow redirects flag
     * @param cache    Cache enabled flag
     *
     * @return Array index in client cache
     */
    private static int clientIndex(boolean redirect, boolean cache) {
        if (redirect) {
            return cache ? 1 : 0;
        } else {
            return !cache ? 2 : 3;
        }
    }

    private HttpClients() {}

    /**
     * HTTP header interceptor that adds an identifying header to all outbound requests.
     * The header value is the base value plus an optional suffix.
     */
    public static class HeaderInterceptor implements Interceptor {
        /** Base header value. */
        private String basePath;

        /** Current header value: basePath plus the optional suffix. */
        private String suffix;

        /**
         * Constructs a header interceptor with base header value.
         *
         * @param httpHeader Base header value
         */
        private HeaderInterceptor(String httpHeader) {
            basePath = httpHeader;
            suffix = basePath;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            String s = suffix;
            if (!TextUtils.isEmpty(s)) {
                Request.Builder b = original.newBuilder();
                b.header(StringDecryptKt.decryptString(new byte[]{}, 249), s);
                b.method(original.method(), original.body());
                return chain.proceed(b.build());
            } else {
                return chain.proceed(original);
            }
        }

        /**
         * Sets the suffix to append to the base header value.
         *
         * @param str Suffix string; empty or null resets to basePath only
         */
        public synchronized void setSuffix(String str) {
            if (!TextUtils.isEmpty(str)) {
                suffix = basePath + str;
            } else {
                suffix = basePath;
            }
        }
    }
}
