/*
 * Shares one OkHttpClient across all callers and builds requests to the list URL with a name query
 * parameter. The property is read again on every getRequestBuilder call, so setting it before the
 * first request is enough.
 */
package com.norvomex.net;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The backend's HTTP client: every request goes to the list URL and names what it asks for. */
public class OkHttpClientUtil {
    /** System property that points the list URL elsewhere (a backend on this machine); default IPUtil.API_LIST. */
    public static final String LIST_URL_PROPERTY = "rangers.api.list";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static FormBody.Builder getFormBodyBuilder() {
        return new FormBody.Builder();
    }

    public static Request.Builder getRequestBuilder(String key) {
        // Key pay adds name=pay to the list URL's query, after any parameters it already has;
        // HttpUrl.get throws IllegalArgumentException on a malformed URL.
        HttpUrl url = HttpUrl.get(System.getProperty(LIST_URL_PROPERTY, IPUtil.API_LIST)).newBuilder()
                .addQueryParameter("name", key)
                .build();
        return new Request.Builder().url(url);
    }
}
