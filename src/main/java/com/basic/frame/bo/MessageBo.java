package com.basic.frame.bo;

/**
 * 消息
 */
public class MessageBo {
}
