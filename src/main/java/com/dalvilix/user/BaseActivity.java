package com.dalvilix.user;

import android.os.Message;

/**
 * Base for screens that do not act on the broadcasts BaseFragmentActivty delivers.
 */
public abstract class BaseActivity extends BaseFragmentActivty {

    @Override
    protected void handler(Message msg) {
    }
}
