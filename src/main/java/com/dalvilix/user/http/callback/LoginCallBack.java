/*
 * Parses a login response as JSON on whatever thread calls parseNetworkResponse. A code of 200
 * turns the data object into an EngineerBo. Any other code posts onBusinessError with the msg and
 * code to the main looper, then returns null.
 */
package com.dalvilix.user.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.frame.bo.EngineerBo;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

/**
 * 登录回调: {"code":200,"msg":"ok","data":{engineerId, engineerName, engineerHeadImage}} 转成 EngineerBo,
 * 其他 code 经 onBusinessError 在主线程报告,onResponse 得到 null
 */
public abstract class LoginCallBack extends Callback<EngineerBo> {

    @Override
    public EngineerBo parseNetworkResponse(Response response) throws Exception {
        JSONObject json = JSON.parseObject(response.body().string());
        // getLongValue gives 0 when code is missing, so a body without a code counts as a business
        // error.
        final long code = json.getLongValue("code");
        if (code == 200) {
            return json.getObject("data", EngineerBo.class);
        }
        final String msg = json.getString("msg");
        // The main-looper Handler makes onBusinessError run on the main thread whichever thread
        // parses; it runs later, after this method has already returned null.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onBusinessError(msg, code);
            }
        });
        return null;
    }

    /**
     * 业务错误(code 不是 200),在主线程调用
     */
    public void onBusinessError(String msg, long code) {
    }
}
