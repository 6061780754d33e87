/*
 * Serializes a parameter object with fastjson and puts it in a map under the single key "param",
 * so the server receives the whole object as one JSON string field.
 */
package com.dalvilix.user.http.service.impl;

import com.alibaba.fastjson.JSON;
import com.basic.frame.param.BaseParam;
import com.basic.frame.param.user.UserParam;
import com.dalvilix.user.http.service.IJsonObjectGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * 把实体类封装成json格式
 */
public class IJsonObjectGeneratorImpl implements IJsonObjectGenerator {


    /**
     * A null argument returns null, not an empty map, and the request stubs pass that value
     * straight on to the server client.
     */
    public Map<String, String> formatUserParam(UserParam userParam) {
        Map<String, String> params = null;
        if (userParam != null) {
            params = new HashMap<String, String>();
            params.put("param", JSON.toJSONString(userParam));
        }
        return params;
    }

    /**
     * Same shape as formatUserParam: one "param" key whose value is the fastjson string of the
     * whole object.
     */
    public Map<String, String> formatParam(BaseParam param) {
        Map<String, String> params = null;
        if (param != null) {
            params = new HashMap<String, String>();
            params.put("param", JSON.toJSONString(param));
        }
        return params;
    }


}
