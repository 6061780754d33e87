/*
 * Phone-number and SMS-code login screen. getSmsCodeBtn and login take a View so the layout can
 * use them as click handlers; both validate the phone field first, then call the application's
 * server stub. Login results come back through LoginCallBacks: a success saves the returned
 * EngineerBo to a private file, broadcasts LOGIN_SUCCESS to every BaseFragmentActivty receiver,
 * and hands the object back through setResult before finishing. Business errors become Messages
 * for loginHandler, which only shows a toast for code 206.
 */
package com.dalvilix.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.basic.frame.bo.EngineerBo;
import com.basic.frame.param.CaptchaParam;
import com.basic.frame.param.LoginParam;
import com.dalvilix.user.BaseActivity;
import com.dalvilix.user.IApplication;
import com.dalvilix.user.R;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.databinding.ActivityLoginBinding;
import com.dalvilix.user.http.callback.LoginCallBack;
import com.dalvilix.user.util.LogUtils;
import com.dalvilix.user.util.ToastManager;
import com.dalvilix.user.util.Utils;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.ObjectOutputStream;

/**
 * Description : 登陆页面
 */

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    private final String TAG = "LoginActivity";
    /**
     * A caller that starts this intent for a result gets RESULT_OK and the EngineerBo under
     * CURRENT_USER_IN_DISK after a successful login.
     */
    public static Intent creatIntent(Context context){
        return new Intent(context,LoginActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Manual page tracking under TAG, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Checks run in order and each returns after its toast: empty phone, then a phone rejected by
     * Utils.isMobileNO, then an empty code; the request is sent only when all three pass.
     */
    public void login(View view){
        String userNameStr = binding.userPhone.getText().toString();
        if (TextUtils.isEmpty(userNameStr)) {
            ToastManager.showShort(context,"请输入手机号码");
            return;
        }
        if (!Utils.isMobileNO(userNameStr)) {
            ToastManager.showShort(context,"请输入有效的手机号码");
            return;
        }

        String smsCodeStr = binding.smsCode.getText().toString();
        if (TextUtils.isEmpty(smsCodeStr)) {
            ToastManager.showShort(context,"请输入验证码");
            return;
        }

        Utils.hideInputKeyboard(this);
        LoginParam param = new LoginParam();
        param.setMobile(userNameStr);
        param.setCode(smsCodeStr);
        // The progress dialog and all result handling live in LoginCallBacks.
        IApplication.getServerStub().login(param, new LoginCallBacks());
    }

    public void getSmsCodeBtn(View view){

        String phoneNum = binding.userPhone.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            ToastManager.showShort(context,"请先输入手机号码");
            return;
        }
        if (!Utils.isMobileNO(phoneNum)) {
            ToastManager.showShort(context,"请输入有效的手机号码");
            return;
        }
        // The "sent" toast appears right after the request is issued, since smsCode is given no
        // callback here; it does not confirm that the server accepted the request.
        Utils.hideInputKeyboard(this);
        CaptchaParam param = new CaptchaParam();
        param.setMobile(phoneNum);
        param.setDataResourceType(0);
        IApplication.getServerStub().smsCode(param);
        ToastManager.showShort(context,"验证码已发送");
    }

    public void finishActivity(View view){
        Utils.hideInputKeyboard(this);
        finish();

    }


    /**
     * onBefore opens the progress dialog; onResponse, onError and onBusinessError each close it.
     */
    private class LoginCallBacks extends LoginCallBack{

        @Override
        public void onError(Request request, Exception e) {
            dismissDialog();
        }

        @Override
        public void onResponse(EngineerBo response) {
            dismissDialog();
            // A null response closes the dialog but leaves the activity open with nothing stored
            // or broadcast.
            if (response != null) {
                MobclickAgent.onProfileSignIn(String.valueOf(response.getEngineerId()));
                ObjectOutputStream objOut;
                try {
                    // Serializes the whole EngineerBo into the app-private file named
                    // CURRENT_USER_IN_DISK, replacing any earlier contents; any exception is only
                    // printed, so the broadcast and result below still happen.
                    objOut = new ObjectOutputStream(LoginActivity.this.openFileOutput(
                            IConstant.CURRENT_USER_IN_DISK, Context.MODE_PRIVATE));
                    objOut.writeObject(response);
                    objOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent();
                // The extra holds the action string itself; BaseFragmentActivty's receiver copies
                // it into the data of its what 3 message.
                intent.putExtra(IConstant.LOGIN_DATA, IConstant.LOGIN_SUCCESS);
                intent.setAction(IConstant.LOGIN_SUCCESS);
                sendBroadcast(intent);

                Intent intent1 = new Intent();
                // The same object saved above is returned to the caller with RESULT_OK before the
                // activity finishes.
                intent1.putExtra(IConstant.CURRENT_USER_IN_DISK,response);
                setResult(RESULT_OK,intent1);
                finish();
            }

        }



        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            showDialog("正在登录...");

        }

        @Override
        public void onAfter() {
            super.onAfter();


        }

        @Override
        public void inProgress(float progress) {
            super.inProgress(progress);


        }



        @Override
        public void onBusinessError(String msg, long code) {
            super.onBusinessError(msg, code);
            dismissDialog();
            LogUtils.e(TAG,"msg="+msg+",code="+code);
            Message message = new Message();
            // The long code is narrowed to int for msg.what, keeping only its low 32 bits; e.g.
            // 4294967502 becomes 206.
            message.what = (int)code;
            Bundle bundle = new Bundle();
            bundle.putString("msg",msg);
            message.setData(bundle);

            loginHandler.sendMessage(message);

        }
    }
     /**
      * Created without a Looper, so it uses the looper of the thread that constructs the activity,
      * the main thread, and the toast runs there.
      */
     Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what){
                // Only code 206 with a non-empty msg produces a toast; every other code is dropped
                // after being logged in onBusinessError.
                case 206:
                    String msg = message.getData().getString("msg");
                    if (!TextUtils.isEmpty(msg)){
                        ToastManager.showShort(context,msg);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
