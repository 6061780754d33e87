/*
 * Shows the signed-in engineer's profile screen. onCreate inflates activity_my_info through its
 * binding, then initData reads the serialized EngineerBo from the app-private file named
 * CURRENT_USER_IN_DISK and loads its head image into headImg. Public methods that take a View
 * handle taps. Signing out broadcasts LOGIN_OUT, signs off analytics, overwrites the stored user
 * with null and finishes the screen. onResume and onPause bracket the page for analytics.
 */
package com.dalvilix.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.BaseActivity;
import com.dalvilix.user.R;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.databinding.ActivityMyInfoBinding;
import com.dalvilix.user.util.ToastManager;
import com.dalvilix.user.util.Utils;
import com.dalvilix.user.view.ActionSheetDialog;
import com.dalvilix.user.view.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MyInfoActivity extends BaseActivity{
	private final String TAG=MyInfoActivity.class.getSimpleName();
	private ActivityMyInfoBinding binding;
	/**
	 * Stays null when the file is missing, unreadable or holds null, so initData checks it before
	 * use.
	 */
	private EngineerBo userBo;
	
	public static Intent creatIntent(Context context){
		return new Intent(context,MyInfoActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding= DataBindingUtil.setContentView(MyInfoActivity.this,
				R.layout.activity_my_info);
		initData();
	}

	private void initData() {
		// try-with-resources closes the file stream. Any exception here, such as a missing file or
		// a failed cast, is printed and leaves userBo null instead of crashing onCreate.
		try (FileInputStream in = openFileInput(IConstant.CURRENT_USER_IN_DISK)) {
			userBo=(EngineerBo) new ObjectInputStream(in).readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only a non-null user with a non-empty head image string sets the image. Otherwise the
		// view keeps whatever the layout gives it.
		if(userBo!=null && !TextUtils.isEmpty(userBo.getEngineerHeadImage())){
			Uri uri= Uri.parse(userBo.getEngineerHeadImage());
			binding.headImg.setImageURI(uri);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// TAG is the simple class name, so the page start here pairs with the page end in onPause.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	public void intoMotto(View v){
		ToastManager.showShort(context, "修改服务格言");
	}

	public void finishActivity(View v) {
		Utils.hideInputKeyboard(this);
		finish();
	}
	public void loginOut(View v){
		showAlertDialog();
	}
	private void showAlertDialog() {
		new AlertDialog(this).builder().setTitle("提示")
				.setMsg("确定退出当前账号吗?")
				.setPositiveButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent();
						// The action and the LOGIN_DATA extra both carry LOGIN_OUT.
						it.putExtra(IConstant.LOGIN_DATA, IConstant.LOGIN_OUT);
						it.setAction(IConstant.LOGIN_OUT);
						sendBroadcast(it);
						MobclickAgent.onProfileSignOff();
						try {
							// MODE_PRIVATE overwrites the file. After null is written, the next
							// initData reads null and shows no head image.
							ObjectOutputStream stream = new ObjectOutputStream(openFileOutput(IConstant.CURRENT_USER_IN_DISK, Context.MODE_PRIVATE));
							stream.writeObject(null);
							stream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Passes null because finishActivity never reads its View argument.
						finishActivity(null);
					}
				}).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}
	/**
	 * Both sheet item listeners are empty, so choosing camera or album runs no code here.
	 */
	public void shoSheetDailog(View v){
		new ActionSheetDialog(context).builder()
				.setCancelable(true)
				.setTitle("修改头像")
				.setCanceledOnTouchOutside(true)
				.addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
							}
						})
				.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
							}
						}).show();
	}
}
