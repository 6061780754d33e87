/*
 * Base activity that turns app broadcasts into Messages and routes them to the subclass's
 * handler(Message). onCreate registers a receiver for network-change, login-success and logout
 * actions, installs a callback on the shared main-looper UIHandler, and builds one progress
 * dialog; onDestroy unregisters the receiver, so the two must stay paired. The receiver encodes
 * each action it recognises as msg.what 0 to 4, with a "data" string in the bundle, and subclasses
 * such as MainActivity switch on those codes. showDialog and dismissDialog both work on the single
 * AlertDialog created in initDialog.
 */
package com.dalvilix.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.handler.IHandler;
import com.dalvilix.user.handler.UIHandler;
import com.umeng.message.PushAgent;

public abstract class BaseFragmentActivty extends AppCompatActivity {


    protected Context context;

    /**
     * Static, so every instance of every subclass shares this one handler on the main looper; each
     * onCreate hands it a fresh IHandler bound to that instance.
     */
    protected static UIHandler handler = new UIHandler(Looper.getMainLooper());
    protected AlertDialog dialog;//dialog容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the push agent and initDialog below both use it.
        context = this;
        registerBaseIntent();
        PushAgent.getInstance(context).onAppStart();// 推送相关
        setHandler();
        initDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in onCreate through registerBaseIntent.
        unregisterReceiver(receiver);
    }

    private void setHandler() {
        // Forwards whatever the shared UIHandler dispatches to this instance's handler(Message).
        handler.setHandler(new IHandler() {
            @Override
            public void handleMessage(Message msg) {
                BaseFragmentActivty.this.handler(msg);
            }
        });
    }

    /**
     * Receives both the receiver's messages, which onReceive passes in directly rather than
     * through UIHandler, and messages dispatched by the shared UIHandler.
     */
    protected abstract void handler(Message msg);

    /**
     * Each recognised action becomes a new Message whose what code (0 network, 1 HTTP error, 2 new
     * version, 3 login, 4 logout) tells the subclass which bundle keys to read.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (IConstant.ACTION_NETWORK_CHANGE.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetInfo = connectivityManager
                        .getActiveNetworkInfo();
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putString("data", "网络变化");
                // devices without a mobile or wifi radio return null here
                bundle.putBoolean(IConstant.MOBILE, mobNetInfo != null && mobNetInfo.isConnected());
                bundle.putBoolean(IConstant.WIFI, wifiNetInfo != null && wifiNetInfo.isConnected());
                // Empty string when no network is active, e.g. "WIFI" on Wi-Fi and "" offline;
                // MainActivity treats an empty ACTIVE as no network.
                bundle.putString(IConstant.ACTIVE, activeNetInfo != null ? activeNetInfo.getTypeName() : "");
                msg.setData(bundle);
                handler(msg);
            } else if (IConstant.ACTION_GET_HTTP_DATA_ERROR.equals(action)) {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("data", "网络异常");
                msg.setData(bundle);
                handler(msg);
            } else if (IConstant.ACTION_NEW_VERSION.equals(action)) {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("data", "发现新版本");
                msg.setData(bundle);
                handler(msg);
            } else if (IConstant.LOGIN_SUCCESS.equals(action)) {
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                // LoginActivity puts the action string itself under LOGIN_DATA, so for its
                // broadcast this data equals LOGIN_SUCCESS.
                bundle.putString("data", intent.getStringExtra(IConstant.LOGIN_DATA));
                msg.setData(bundle);
                handler(msg);
            } else if (IConstant.LOGIN_OUT.equals(action)) {
                Message msg = new Message();
                msg.what = 4;
                Bundle bundle = new Bundle();
                bundle.putString("data", intent.getStringExtra(IConstant.LOGIN_DATA));
                msg.setData(bundle);
                handler(msg);
            }
        }
    };

    public void registerBaseIntent() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IConstant.ACTION_NETWORK_CHANGE);// 通知网络变化
        intentFilter.addAction(IConstant.LOGIN_SUCCESS);// 通知登录成功
        intentFilter.addAction(IConstant.LOGIN_OUT);//退出成功的广播
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // One dialog per activity, reused by every showDialog call.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.setCanceledOnTouchOutside(false);//点击其它不取消
    }

    /**
     * The spinner layout is swapped into the window after show(), because an AlertDialog installs
     * its own content when first shown and would otherwise replace it.
     */
    protected void showDialog(String str) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.spinner_progress_bar_dialog);
        // A null or empty str leaves the tips view untouched, so only the spinner is guaranteed to
        // appear.
        if (!TextUtils.isEmpty(str)) {
            dialog.setMessage(str);
            TextView tips = (TextView) window.findViewById(R.id.tips);
            tips.setVisibility(View.VISIBLE);
            tips.setText(str);

        }
    }

    protected void dismissDialog() {
        // The null and isShowing checks make this a no-op when nothing is shown, e.g. an error
        // callback arriving after the dialog was already closed.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
