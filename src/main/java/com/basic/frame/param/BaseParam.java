package com.basic.frame.param;

import java.io.Serializable;

/**
 * 请求参数的基类,由 fastjson 通过 getter 转成 json
 */
public class BaseParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
