package com.basic.frame.param;

/**
 * 未读消息数量参数
 */
public class UnReadMsgCountParam extends BaseParam {
}
