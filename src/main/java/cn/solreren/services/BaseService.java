/*
 * Each request goes through toUrl, then enqueue, and returns before any answer; exactly one
 * apiResponse overload is then called for it. The client is built once per service instance with a
 * 5 s connect, 10 s read and 15 s overall limit, so a stalled call ends in onFailure after at most
 * 15 s.
 */
package cn.solreren.services;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the API requests. A path starting with "/" goes to {@link ApiConfig#getServerUrl()}, a full
 * http(s) URL is used as it is. Answers arrive on OkHttp's threads: the body text goes to
 * {@code apiResponse(tag, String)}, a failed call to {@code apiResponse(tag, ReturnData)} with
 * {@link ErrorInfo#FAIL}. The tag is the requested URL.
 */
public class BaseService {
    protected OkHttpClient mHttpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .build();

    public void get(String pathOrUrl, HttpThirdApiResponseCallback callback) {
        enqueue(new Request.Builder().url(toUrl(pathOrUrl)).get().build(), callback);
    }

    public void post(String pathOrUrl, String params, String contentType, HttpThirdApiResponseCallback callback) {
        // A null params is sent as an empty body rather than failing.
        RequestBody body = RequestBody.create(MediaType.parse(contentType), params == null ? "" : params);
        enqueue(new Request.Builder().url(toUrl(pathOrUrl)).post(body).build(), callback);
    }

    private static String toUrl(String pathOrUrl) {
        // Only a leading "/" marks a path; any other value must already be a full URL, because
        // Request.Builder.url throws IllegalArgumentException on the caller's thread when it
        // cannot parse it.
        return pathOrUrl.startsWith("/") ? ApiConfig.getServerUrl() + pathOrUrl : pathOrUrl;
    }

    private void enqueue(Request request, final HttpThirdApiResponseCallback callback) {
        // The tag is the URL as OkHttp normalised it, so it can differ from the text passed to get
        // or post.
        final String tag = request.url().toString();
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.apiResponse(tag, new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // An HTTP error status is a failed call, like an unreachable server.
                    if (!response.isSuccessful()) {
                        callback.apiResponse(tag, new ReturnData(ErrorInfo.FAIL.intValue(), "HTTP " + response.code(), null));
                        return;
                    }
                    // The body is read fully into memory before the callback; the finally block
                    // closes the response on both branches, even when string() or the callback
                    // throws.
                    callback.apiResponse(tag, response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }
}
