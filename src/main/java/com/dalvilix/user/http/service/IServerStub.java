package com.dalvilix.user.http.service;

import com.basic.frame.param.CaptchaParam;
import com.basic.frame.param.LoginParam;
import com.basic.frame.param.UnReadMsgCountParam;
import com.basic.frame.param.user.UserParam;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * 网络请求的接口封装
 */
public interface IServerStub {

    /**
     * 用户列表
     *
     * @param url
     * @param param
     * @param heads
     * @param callback
     */
    void getUserList(String url, UserParam param, Map<String, String> heads, Callback callback);

    /**
     * 登录
     *
     * @param param
     * @param callback
     */
    void login(LoginParam param, Callback callback);

    /**
     * 未读消息数量
     *
     * @param param
     * @param callback
     */
    void getUnReadMsgCount(UnReadMsgCountParam param, Callback callback);

    /**
     * 文件下载
     *
     * @param url
     * @param callback
     */
    void loadFile(String url, Callback callback);

    /**
     * 获取验证码
     *
     * @param param
     */
    void smsCode(final CaptchaParam param);

}
