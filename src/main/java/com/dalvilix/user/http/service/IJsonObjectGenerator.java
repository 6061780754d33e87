/*
 * Declares how request parameter objects become string-keyed maps that the request layer posts as
 * parameters.
 */
package com.dalvilix.user.http.service;

import com.basic.frame.param.BaseParam;
import com.basic.frame.param.user.UserParam;

import java.util.Map;

/**
 * 把实体类封装成json格式
 */
public interface IJsonObjectGenerator {

    Map<String, String> formatUserParam(UserParam param);

    Map<String, String> formatParam(BaseParam param);

}
