package com.basic.frame.param.user;

import com.basic.frame.param.BaseParam;

/**
 * 用户列表参数
 */
public class UserParam extends BaseParam {
}
