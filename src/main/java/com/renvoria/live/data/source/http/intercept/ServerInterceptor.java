/*
 * Inspects every response body for server status codes the app reacts to globally, without
 * changing the response. It buffers the whole body and skips bodies with a Content-Encoding, an
 * unsupported charset or binary content. It parses the rest as JSON and, for the user-limited,
 * random-match-limit and token or login expiry codes, posts an event on the app's EventBus. Each
 * path that gets a response returns that same response, so callers still read the full body.
 */
package com.renvoria.live.data.source.http.intercept;

import com.renvoria.live.data.eventbus.UserExpiredEvent;
import com.renvoria.live.data.source.http.ServerResponseCode;
import com.renvoria.live.data.source.http.response.RandomMatchLimit;
import com.renvoria.live.data.source.http.response.ServerBaseResponse;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.JsonConverter;
import unnamed.LogUtils;

public class ServerInterceptor implements Interceptor {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Any Content-Encoding other than identity, such as gzip, counts as encoded, and such bodies
     * are not inspected.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Looks at no more than 16 code points from the first 64 bytes. A control character that is
     * not whitespace marks the body as binary, and an empty buffer counts as text.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        // Read before buffering; an unknown length is -1, which still passes the non-zero check
        // below.
        long contentLength = responseBody.contentLength();
        if (!bodyEncoded(response.headers())) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            if (!isPlaintext(buffer)) {
                return response;
            }

            if (contentLength != 0) {
                // Reading from a clone leaves the buffered bytes in place, so the caller still
                // receives the whole body.
                String res = buffer.clone().readString(charset);
                try {
                    JSONObject object = new JSONObject(res);
                    // A non-numeric code, a missing data field or a body that is not a JSON object
                    // throws, and the catch below only logs it.
                    if(object.has("code")){
                        int code = object.getInt("code");
                        if(code == ServerResponseCode.USER_LIMITED){
                            ServerBaseResponse banEntity = new JsonConverter().fromJson(object.getString("data"),ServerBaseResponse.class);
                            if(banEntity != null){
                                EventBus.getDefault().send(banEntity,ServerBaseResponse.class);
                            }
                        }else if(code == ServerResponseCode.RANDOM_MATCH_LIMIT){
                            RandomMatchLimit banEntity = new JsonConverter().fromJson(object.getString("data"),RandomMatchLimit.class);
                            if(banEntity != null){
                                EventBus.getDefault().send(banEntity,RandomMatchLimit.class);
                            }
                        }else if(code == ServerResponseCode.TOKEN_EXPIRED || code == ServerResponseCode.LOGIN_EXPIRED){
                            UserExpiredEvent event = new UserExpiredEvent(code);
                            EventBus.getDefault().send(event,UserExpiredEvent.class);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }

        return response;
    }
}
