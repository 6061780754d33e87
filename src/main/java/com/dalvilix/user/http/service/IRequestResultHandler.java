package com.dalvilix.user.http.service;

/**
 * 处理网络事件反馈动作
 */
public interface IRequestResultHandler {

}
