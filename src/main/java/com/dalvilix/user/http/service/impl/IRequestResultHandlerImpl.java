package com.dalvilix.user.http.service.impl;

import com.dalvilix.user.http.service.IRequestResultHandler;

/**
 * 处理网络事件反馈动作
 */
public class IRequestResultHandlerImpl implements IRequestResultHandler {

}
