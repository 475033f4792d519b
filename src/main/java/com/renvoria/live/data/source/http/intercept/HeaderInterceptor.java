/*
 * Signs each OkHttp request bound for the configured API host. intercept first adds app and device
 * headers and then computes App-Sign. md5 gathers the request's parameters as name=value strings:
 * form fields, JSON body keys, or query values and path placeholders for GET. packageParams
 * appends the access token, full URL and header values, sorts everything with an English Collator,
 * joins it with "&" and hashes it to hex MD5. The signed header values come from the same map that
 * is sent, so one App-Time and App-Nonce serve both.
 */
package com.renvoria.live.data.source.http.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.HttpCacheManager;
import unnamed.LocaleHelper;
import unnamed.LogUtils;
import unnamed.UrlValueUtils;

public class HeaderInterceptor implements Interceptor {
    public Context context;

    public HeaderInterceptor(Context context1) {
        context = context1;
    }

    /**
     * Serialises the body into an okio Buffer and reads it as UTF-8. A null body yields an empty
     * string, and an IOException yields a fixed text that is not JSON, so md5 then collects no
     * body pairs.
     */
    public static String bodyToString(RequestBody request) {
        try {
            RequestBody bo = request;
            final Buffer buffer = new Buffer();
            if(bo != null) {
                bo.writeTo(buffer);
                return buffer.readUtf8();
            }else{
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private UserInfoEntity getUserInfo(){
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        return  local.getUserInfo();
    }

    /**
     * With no stored user, or an empty token, this returns an empty string, so the signed pair is
     * just "accessToken=".
     */
    private String getHeaderToken(){
        UserInfoEntity info = getUserInfo();
        if(info != null && !TextUtils.isEmpty(info.getAccessToken())){
            return info.getAccessToken();
        }
        return "";
    }

    private Map<String,String> generateHttpHeader(){
        Map<String,String> map = new HashMap<>();
        map.put("Accept-Language", LocaleHelper.getAppLanguage());
        map.put("App-Id", DeviceInfo.getInstance().getAppId());
        map.put("App-Uid", String.valueOf(DeviceInfo.getInstance().getAppUId()));
        map.put("App-Time",String.valueOf(DeviceInfo.getInstance().getAppTime()));
        map.put("App-Nonce",DeviceInfo.getInstance().getAppNonce());
        map.put("App-Version", "1.0.4".replace("-debug",""));
        map.put("App-Did",DeviceInfo.getInstance().getDeviceUUID(context));
        map.put("App-Platform", String.valueOf(DeviceInfo.getInstance().getAppPlatform()));
        return map;
    }

    // Adds "placeholder=value" for each path segment that differs from the declared version path
    private void getPathPlaceHolder(HttpUrl url,String version,ArrayList<String> sorted){
        // Pairs path segments with the "/"-separated parts of the version header by index. For
        // example, segments [user, 42] with version "user/{id}" add "{id}=42" and nothing for the
        // equal first part. The version must have at least as many parts as the path has segments,
        // or keys[i] throws; a leading "/" adds an empty first part and shifts the pairing.
        List<String> values = url.encodedPathSegments();
        String[] keys = version.split("/");
        for(int i =0;i < values.size();i++){
            String ss = values.get(i);
            String ff = keys[i];
            if(!ss.equals(ff)){
                StringBuilder builder = new StringBuilder();
                sorted.add(builder.append(ff)
                        .append("=").append(ss).toString());
            }
        }
    }

    private synchronized String md5(Request request, Map<String,String> httpHeaders) {
        String method = request.method();
        String url = request.url().encodedPath();
        ArrayList<String> sorted = new ArrayList<>();
        switch (method) {
            case "PUT":
            case "PATCH":
            case "POST":
            case "DELETE":
                // Multipart form-data bodies contribute no fields; only the common pairs from
                // packageParams are signed.
                if(request.body() != null && request.body().contentType() != null
                        && request.body().contentType().subtype().equals("form-data") && request.body().contentType().type().equals("multipart")){
                    return  packageParams(sorted,url,httpHeaders);
                }
                RequestBody body = request.body();
                if(body instanceof FormBody){
                    FormBody param = (FormBody) body;
                    // Form values are URL-decoded before signing, and fields with empty values are
                    // left out.
                    for(int i=0; i<param.size(); i++) {
                        StringBuilder builder = new StringBuilder();
                        String value = param.encodedValue(i);
                        value = UrlValueUtils.getValueDecoded(value);
                        if(!TextUtils.isEmpty(value))
                            sorted.add(builder.append(param.encodedName(i)).append("=")
                                    .append(value).toString());
                    }
                    LogUtils.i("HeaderInterceptor FormBody = "+sorted.toString());
                }else{
                    String bodyParam = bodyToString(request.body());
                    try {
                        if(!TextUtils.isEmpty(bodyParam)) {
                            // Each top-level key is signed with getString's text, and unlike form
                            // and query values, an empty one is kept. org.json writes "/" as "\/"
                            // when it renders a nested object or array as text; the replace
                            // restores plain slashes.
                            JSONObject obj = new JSONObject(bodyParam);
                            Iterator<String> iter = obj.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                sorted.add(key + "=" +obj.getString(key).replace("\\/","/"));
                            }
                        }
                    }catch (Exception e){
                        LogUtils.e("HeaderInterceptor Buffer error"+e);
                    }
                    LogUtils.i("HeaderInterceptor Buffer = "+sorted.toString());
                }
                break;
            case "GET":
                HttpUrl httpUrl = request.url();
                // Query values are decoded and empty ones dropped, matching the form-body rule.
                for (int i=0; i<httpUrl.querySize(); i++) {
                    StringBuilder builder = new StringBuilder();
                    String value = httpUrl.queryParameterValue(i);
                    value = UrlValueUtils.getValueDecoded(value);
                    if(!TextUtils.isEmpty(value))
                    sorted.add(builder.append(httpUrl.queryParameterName(i)).append("=")
                            .append(value).toString());
                }
                LogUtils.i("HeaderInterceptor GET1 = "+sorted.toString());
                String version = "";
                Headers headers = request.headers();
                // Header names are compared exactly with "version", and if several match, the last
                // one wins.
                for(int i=0;i < headers.size();i++){
                    if("version".equals(headers.name(i))){
                        version = headers.value(i);
                    }
                }
                if(!TextUtils.isEmpty(version)) {
                    getPathPlaceHolder(httpUrl, version, sorted);
                }
                LogUtils.i("HeaderInterceptor GET2 = "+sorted.toString());
                break;
            // Methods such as HEAD get an empty signature, and intercept still sends App-Sign with
            // that empty value.
            default:
                return "";
        }
        return  packageParams(sorted,url,httpHeaders);
    }

    /**
     * Returns the digest as 32 lowercase hex characters, padding single-digit bytes so 0x0a
     * becomes "0a"; returns an empty string if MD5 or UTF-8 is unavailable.
     */
    public static String makeMd5(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                int v = bytes[i] & 0xFF;
                if (v < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }
    /**
     * Appends to the caller's list before sorting it. The URL pair is the base URL with one
     * trailing "/" removed plus the encoded path, so a base ending in "/" and the path "/v1/user"
     * join with a single slash.
     */
    private synchronized String packageParams(ArrayList<String> values,String url,Map<String,String> headers){
        values.add("accessToken=" + getHeaderToken());
        values.add("url=" + HttpCacheManager.getBaseUrl().replaceAll("/$", "")+url);
        values.add("App-Id".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Id"));
        values.add("App-Uid".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Uid"));
        values.add("App-Time".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Time"));
        values.add("App-Nonce".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Nonce"));
        values.add("App-Version".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Version"));
        values.add("App-Did".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Did"));
        values.add("App-Platform".toLowerCase(Locale.ENGLISH) + "=" + headers.get("App-Platform"));
        // Collator ordering is locale-aware and weighs case and punctuation differently from
        // String.compareTo, so the joined order can differ from a plain string sort.
        Collections.sort(values, Collator.getInstance( Locale.ENGLISH ));
        StringBuilder builder = new StringBuilder();
        // For the pairs ["b=2", "a=1"], the hashed text is "a=1&b=2", with no trailing "&".
        for (int i = 0, len = values.size(); i < len; i++) {
            builder.append(values.get(i));
            if (len - 1 != i) {
                builder.append("&");
            }
        }
        return makeMd5(builder.toString());
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // This is a substring test of the host against the configured base URL. Requests to other hosts
        // pass through unsigned.
        if(!HttpCacheManager.getBaseUrl().contains(originalRequest.url().host())){
            return chain.proceed(originalRequest);
        }
        Request.Builder builder = originalRequest.newBuilder();
        LogUtils.i("HeaderInterceptor host = "+originalRequest.url().host());
        Map<String,String> headers = generateHttpHeader();
        if(headers.size() > 0){
            for(String key : headers.keySet()){
                // addHeader keeps any header of the same name already on the request, so the
                // request can then carry both values.
                builder.addHeader(key,headers.get(key)).build();
            }
        }
        // The signature is computed from the original request, and App-VersionCode is added
        // afterwards, so it is not part of the signed text.
        String header = md5(originalRequest,headers);
        builder.addHeader("App-Sign",header);
        builder.addHeader("App-VersionCode",String.valueOf(105));
        originalRequest = builder.build();
        return chain.proceed(originalRequest);
    }
}
