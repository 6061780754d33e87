// Stand-in for the Umeng push SDK's register callback, written for this project (the SDK is not served).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
