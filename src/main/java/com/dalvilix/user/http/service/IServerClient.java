/*
 * Declares POST requests that send a string map of parameters to a URL, with optional headers and
 * an optional result callback.
 */
package com.dalvilix.user.http.service;

import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * 网络请求
 */
public interface IServerClient {

    void postRequest(String url, Map<String, String> params);

    void postRequest(String url, Map<String, String> params, Callback callback);

    void postRequest(String url, Map<String, String> params, Map<String, String> heads, Callback callback);

}
