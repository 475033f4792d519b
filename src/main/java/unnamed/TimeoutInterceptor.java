/*
 * OkHttp interceptor that applies per-call connect, read and write timeouts from a Timeout
 * annotation on the Retrofit service method. When HttpCacheManager reports dynamic timeouts off,
 * each request passes through unchanged.
 */
package unnamed;

import com.common.architecture.http.core.Timeout;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!HttpCacheManager.getInstance().isDynamicTimeout()) {
            Request request = chain.request();
            return chain.proceed(request);
        }
        //获取request
        Request request = chain.request();


        // The Invocation tag supplies the service method, whose Timeout annotation overrides
        // connect, read and write timeouts for that call only.
        retrofit2.Invocation invocation = request.tag(retrofit2.Invocation.class);
        // A request without a Retrofit Invocation tag, or a method without Timeout, keeps the
        // client's configured timeouts.
        Timeout timeout = null;
        if (null != invocation) {
            timeout = invocation.method().getAnnotation(Timeout.class);
        }
        if (null != timeout) {
            // All three timeouts use the single unit from timeUnit().
            return chain.withConnectTimeout(timeout.connectTimeout(),  timeout.timeUnit()).withReadTimeout(timeout.readTimeout(), timeout.timeUnit()).withWriteTimeout(timeout.writeTimeout(),  timeout.timeUnit()).proceed(request);
        }
        return chain.proceed(chain.request());
    }
}
