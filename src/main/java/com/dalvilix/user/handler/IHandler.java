package com.dalvilix.user.handler;

import android.os.Message;

/**
 * Receives the messages a UIHandler hands on.
 */
public interface IHandler {
    void handleMessage(Message msg);
}
