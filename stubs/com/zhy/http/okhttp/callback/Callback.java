// Stand-in for okhttputils' Callback, written for this project (the library is not served by any registry).
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/** Callbacks of one request; OkHttpUtils runs all but the parse step on the main thread. */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void inProgress(float progress) {
    }

    /** Runs on okhttp's thread; the result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
