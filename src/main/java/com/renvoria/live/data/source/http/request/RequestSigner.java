/*
 * Builds request-signing values: a random nonce, a UTC timestamp and an MD5-based signature.
 * generateSignature turns the parameter map into "key=value" strings with getAllParams, then sorts
 * and joins them with getCQS. It then hashes the method, query string and payload through
 * encoderByMd5. All methods are static and share no state.
 */
package com.renvoria.live.data.source.http.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import unnamed.Base64;

public class RequestSigner {
    /**
     * Natural String order compares UTF-16 code units over the whole "key=value" text. So "Z=1"
     * sorts before "a=1", and "a=1" sorts before "ab=2" because '=' is below 'b'.
     */
    public static class ParamsComparator implements Comparator<String> {
        private ParamsComparator() {
        }

        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    }

    // Encodes the lowercase hex MD5 digest of the input.
    public static String encoderByMd5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes("UTF-8"));
        byte[] encoded = md5.digest();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < encoded.length; i++) {
            // Masking maps the signed byte to 0..255, and a value below 16 gets a leading zero. So
            // byte 10 gives "0a" and byte -1 gives "ff", for 32 hex characters in all.
            int v = encoded[i] & 255;
            if (v < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(v));
        }
        // The hex text, not the raw digest bytes, is what gets handed to Base64.encode.
        return Base64.encode(buf.toString().toLowerCase().getBytes());
    }

    public static String generateRandom() {
        return UUID.randomUUID().toString();
    }

    // Signs the method, the sorted query string and the payload, separated by newlines.
    public static String generateSignature(String httpHeader, Map<String, String> parameter, String payload) throws Exception {
        // A null map gives an empty middle line, so "get" with no parameters and payload "{}"
        // hashes the text GET, newline, newline, {}.
        return encoderByMd5(httpHeader.toUpperCase() + "\n" + getCQS(getAllParams(parameter)) + "\n" + payload);
    }

    public static String generateTimestamp() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The literal 'Z' in the pattern is accurate only because the zone is fixed at offset 0.
        bartDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return bartDateFormat.format(now);
    }

    public static List<String> getAllParams(Map<String, String> queryParams) {
        List<String> result = new ArrayList<>();
        if (queryParams != null) {
            for (String key : queryParams.keySet()) {
                result.add(key + "=" + queryParams.get(key));
            }
        }
        return result;
    }

    public static String getCQS(List<String> sortedQueryParams) {
        // Sorts the caller's list in place; an empty list returns "" and no trailing "&" is ever
        // added.
        Collections.sort(sortedQueryParams, new ParamsComparator());
        String canonicalizedQueryString = "";
        for (int i = 0; i < sortedQueryParams.size(); i++) {
            canonicalizedQueryString = canonicalizedQueryString + sortedQueryParams.get(i);
            if (i != sortedQueryParams.size() - 1) {
                canonicalizedQueryString = canonicalizedQueryString + "&";
            }
        }
        return canonicalizedQueryString;
    }

    public static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }
}
