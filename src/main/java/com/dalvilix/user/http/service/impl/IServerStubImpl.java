/*
 * Maps each server operation to one POST. The parameter object is turned into a "param" map by the
 * application's JSON generator and handed to the application's server client with the URL, headers
 * and callback. Login, unread-message count and captcha use fixed URLs from IConstant, while the
 * user list and file load take the URL from the caller.
 */
package com.dalvilix.user.http.service.impl;

import com.basic.frame.param.CaptchaParam;
import com.basic.frame.param.LoginParam;
import com.basic.frame.param.UnReadMsgCountParam;
import com.basic.frame.param.user.UserParam;
import com.dalvilix.user.IApplication;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.http.service.IServerStub;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * 网络请求
 */
public class IServerStubImpl implements IServerStub {

    public static final String TAG = IServerStubImpl.class.getSimpleName();


    @Override
    public void getUserList(String url, UserParam param, Map<String, String> heads, Callback callback) {
        IApplication.getServerClient().postRequest(
                url,
                IApplication.getJsonObjectGenerator().formatUserParam(param),
                heads,
                callback);
    }

    @Override
    public void login(LoginParam param, Callback callback) {
        IApplication.getServerClient().postRequest(
                IConstant.LOGIN_URL,
                IApplication.getJsonObjectGenerator().formatParam(param),
                callback);
    }

    @Override
    public void getUnReadMsgCount(UnReadMsgCountParam param, Callback callback) {
        IApplication.getServerClient().postRequest(
                IConstant.UNREAD_MSG_COUNT,
                IApplication.getJsonObjectGenerator().formatParam(param),
                callback);
    }

    /**
     * Posts to the given URL with a null parameter map, so this layer adds no parameters to the
     * request.
     */
    @Override
    public void loadFile(String url, Callback callback) {
        IApplication.getServerClient().postRequest(url, null, callback);
    }

    /**
     * No callback is passed, so the caller gets neither a result nor an error for this request.
     */
    @Override
    public void smsCode(CaptchaParam param) {
        IApplication.getServerClient().postRequest(
                IConstant.CAPTCHA,
                IApplication.getJsonObjectGenerator().formatParam(param));
    }
}
