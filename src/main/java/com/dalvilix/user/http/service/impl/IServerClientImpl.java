/*
 * Sends every request as a POST through OkHttpUtils; the two shorter overloads forward to the
 * four-argument one with null headers and, for the two-argument form, a null callback.
 */
package com.dalvilix.user.http.service.impl;

import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.http.service.IServerClient;
import com.dalvilix.user.util.LogUtils;
import com.dalvilix.user.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * 网络请求
 */
public class IServerClientImpl implements IServerClient {

    private static final String TAG = IServerClientImpl.class.getSimpleName();


    @Override
    public void postRequest(String url, Map<String, String> params) {
        postRequest(url, params, null, null);
    }

    @Override
    public void postRequest(String url, Map<String, String> params, Callback callback) {
        postRequest(url, params, null, callback);
    }

    @Override
    public void postRequest(String url, Map<String, String> params, Map<String, String> heads, Callback callback) {
        // Logging only happens when IConstant.LOG_DEBUG is set and params is non-null, so a
        // request posted without parameters, such as a file load, is never logged.
        if (IConstant.LOG_DEBUG && params != null) {
            LogUtils.e(TAG, "请求地址：" + url + "\n" + Utils.transMapToString(params));
        }

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .headers(heads)
                .build()
                .execute(callback);
    }
}
