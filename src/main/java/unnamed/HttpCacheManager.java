/*
 * Lazily builds one process-wide Retrofit, with its OkHttp client and on-disk cache, on first
 * getInstance. Services are created from it with create. The base URL is read from the system
 * property once, during that construction, so changing the property after the first request has no
 * effect.
 */
package unnamed;

import com.common.architecture.base.BaseApplication;
import com.renvoria.live.data.source.http.intercept.HeaderInterceptor;
import com.renvoria.live.data.source.http.intercept.ServerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit client once: OkHttp with an on-disk HTTP cache, the identity/signature
 * header interceptor, per-method timeouts, logging and the response-code watcher, a Gson
 * converter, and the adapter that makes the services return unnamed.Call.
 */
public class HttpCacheManager {
    /**
     * The one setting that names the API server: the system property "renvoria.api.url", by
     * default the app's own host. A run points the app at another server (this machine) by
     * setting it before the first request.
     */
    public static final String BASE_URL_PROPERTY = "renvoria.api.url";
    public static final String DEFAULT_BASE_URL = "https://api.videochat.example/";

    /**
     * volatile pairs with the double-checked locking in getInstance, so another thread never sees
     * a partly built instance.
     */
    private static volatile HttpCacheManager instance;

    private final File httpCacheDirectory;
    private final Retrofit retrofit;
    /**
     * Always true, since the field is final and never set elsewhere.
     */
    private final boolean dynamicTimeout = true;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static HttpCacheManager getInstance() {
        if (instance == null) {
            synchronized (HttpCacheManager.class) {
                if (instance == null) {
                    instance = new HttpCacheManager();
                }
            }
        }
        return instance;
    }

    private HttpCacheManager() {
        // Needs BaseApplication to be initialised before the first getInstance call.
        android.app.Application app = BaseApplication.getInstance();
        httpCacheDirectory = new File(app.getCacheDir(), "http_cache");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The HTTP cache is capped at 10 MiB under cacheDir/http_cache. The defaults are a 15 s
        // connect timeout and 20 s read and write timeouts. Application interceptors run in the
        // order added: headers first, then the per-call timeout, logging and the server-code
        // watcher.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(httpCacheDirectory, 10L * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(app))
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new ServerInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end in "/", so a value set through the
        // property must keep the trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(new HttpCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        // Retrofit builds a new proxy on each call, so callers may cache the returned service.
        return retrofit.create(service);
    }

    /** When on, TimeoutInterceptor applies a service method's @Timeout to that call. */
    public boolean isDynamicTimeout() {
        return dynamicTimeout;
    }

    public File getHttpCacheDirectory() {
        return httpCacheDirectory;
    }
}
