// Stand-in for the Umeng share SDK's ShareAction, written for this project: there is no real platform,
// so every share reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports the platform's result (always success here) to the listener on the main thread. */
    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l != null) new Handler(activity.getMainLooper()).post(() -> l.onResult(p));
    }
}
