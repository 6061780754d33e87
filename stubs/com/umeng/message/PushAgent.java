// Stand-in for the Umeng push SDK's PushAgent, written for this project: no push server, it only
// makes a device token and hands it to the register callback.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Nothing to count without a push server. */
    public void onAppStart() {
    }

    /** The stand-in shows no notifications, so there is no sound to set. */
    public void setNotificationPlaySound(int mode) {
    }

    /** Registers on a background thread, as the SDK does, and reports this instance's token. */
    public void enable(final IUmengRegisterCallback callback) {
        if (callback == null) return;
        new Thread(() -> callback.onRegistered(deviceToken), "PushAgent-register").start();
    }
}
