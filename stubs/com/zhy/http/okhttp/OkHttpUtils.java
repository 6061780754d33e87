// Stand-in for okhttputils' OkHttpUtils, written for this project: real form POSTs through okhttp 2.7.5.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostBuilder post() {
        return new PostBuilder();
    }

    public static class PostBuilder {
        private String url;
        private Map<String, String> params, headers;

        public PostBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public PostBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /** A POST form with the params as fields (empty form when there are none). */
        public RequestCall build() {
            FormEncodingBuilder form = new FormEncodingBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            }
            Request.Builder builder = new Request.Builder().url(url).post(form.build());
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
            }
            return new RequestCall(builder.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** onBefore at once; parse on okhttp's thread; onResponse/onError then onAfter on the main looper. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void execute(final Callback callback) {
            if (callback != null) callback.onBefore(request);
            CLIENT.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    deliver(callback, false, null, e);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        if (callback == null) return;
                        if (!response.isSuccessful()) {
                            deliver(callback, false, null, new IOException("HTTP " + response.code()));
                            return;
                        }
                        deliver(callback, true, callback.parseNetworkResponse(response), null);
                    } catch (Exception e) {
                        deliver(callback, false, null, e);
                    } finally {
                        try {
                            response.body().close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void deliver(final Callback callback, final boolean ok, final Object result, final Exception e) {
            if (callback == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) callback.onResponse(result);
                else callback.onError(request, e);
                callback.onAfter();
            });
        }
    }
}
