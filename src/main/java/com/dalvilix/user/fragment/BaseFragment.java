/*
 * Turns the two login broadcasts into Messages for each subclass's handler. A receiver is
 * registered on the host activity in onCreate and removed in onDestroy. A fragment therefore hears
 * these broadcasts from creation until destruction, including times when it has no view. Other
 * actions never reach handler.
 */
package com.dalvilix.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.dalvilix.user.constant.IConstant;

/**
 * Base of the tab fragments. The login_success and login_out broadcasts reach handler(Message) as
 * what 3 and 4, with the intent's "data" extra under "data", as in BaseFragmentActivty.
 */
public abstract class BaseFragment extends Fragment {

    private Context receiverContext;

    protected abstract void handler(Message msg);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Message msg = new Message();
            if (IConstant.LOGIN_SUCCESS.equals(action)) {
                msg.what = 3;
            } else if (IConstant.LOGIN_OUT.equals(action)) {
                msg.what = 4;
            } else {
                // Any other action returns here, so handler is never called for it.
                return;
            }
            Bundle bundle = new Bundle();
            // getStringExtra yields null when the intent carries no such extra, so subclasses must
            // accept a null data entry.
            bundle.putString("data", intent.getStringExtra(IConstant.LOGIN_DATA));
            msg.setData(bundle);
            // Runs on the main thread, because the receiver is registered without a handler.
            handler(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IConstant.LOGIN_SUCCESS);
        intentFilter.addAction(IConstant.LOGIN_OUT);
        // Kept so onDestroy unregisters from the same context.
        receiverContext = getActivity();
        receiverContext.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep a second onDestroy from unregistering again, which
        // would throw.
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(receiver);
            receiverContext = null;
        }
    }
}
