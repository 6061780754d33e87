/*
 * Settings screen. It reads the push flag IS_OPEN_PUSH from shared preferences (true when absent)
 * and shows it on the switch. It writes each toggle back and shows the version as "V" plus the
 * version name. It can also open AboutUsActivity, and it reports page start and end to analytics.
 */
package com.dalvilix.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.dalvilix.user.BaseActivity;
import com.dalvilix.user.R;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.databinding.ActivitySetBinding;
import com.dalvilix.user.util.SharedPreferencesUtils;
import com.dalvilix.user.util.ToastManager;
import com.dalvilix.user.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity{
	private final String TAG=SetActivity.class.getSimpleName();
	private boolean isopen;
	private ActivitySetBinding binding;

	public static Intent creatIntent(Context context){
		return new Intent(context,SetActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding= DataBindingUtil.setContentView(SetActivity.this,
				R.layout.activity_set);
		initData();
	}

	private void initData() {
		// The cast assumes any stored value is a Boolean. The default true applies only when the
		// key is absent.
		isopen=(boolean) SharedPreferencesUtils.get(this, IConstant.IS_OPEN_PUSH, true);
		// The listener is registered before setChecked below. If the switch's initial state
		// differs from isopen, that setChecked fires it and stores the same value again.
		binding.switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					//开着
					SharedPreferencesUtils.put(SetActivity.this, IConstant.IS_OPEN_PUSH, true);
				}else {
					//关着
					SharedPreferencesUtils.put(SetActivity.this, IConstant.IS_OPEN_PUSH, false);
				}
				// Re-reads the value just stored, so isopen always matches the switch's last
				// state.
				isopen=(boolean) SharedPreferencesUtils.get(SetActivity.this, IConstant.IS_OPEN_PUSH, isopen);
			}
		});
		if(isopen){
			//开着
			binding.switchbutton.setChecked(true);
		}else {
			//关着
			binding.switchbutton.setChecked(false);
		}
		// For example, version name 1.2 is shown as "V1.2".
		binding.setStr("V" + Utils.getVersionName(this));
	}
	public void intoAboutUs(View v){
		startActivity(AboutUsActivity.creatIntent(this));
	}
	public void checkUpdate(View v){
		ToastManager.showShort(context,"检查新版本");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	public void finishActivity(View v) {
		Utils.hideInputKeyboard(this);
		finish();
	}
}
