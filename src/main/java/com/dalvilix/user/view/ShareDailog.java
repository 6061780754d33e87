/*
 * Builds and immediately shows a bottom-anchored share dialog with WEIXIN, WEIXIN_CIRCLE, QQ and
 * QZONE buttons plus cancel. Each platform button sets that platform on the caller's ShareAction
 * and shares. The dialog's listener, attached to the same ShareAction, reports the outcome in a
 * toast.
 */
package com.dalvilix.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvilix.user.R;
import com.dalvilix.user.util.ToastManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹框
 */

public class ShareDailog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private ShareAction shareAction;

    /**
     * Constructing the dialog also shows it, because initView calls show().
     */
    public ShareDailog(Activity activity, ShareAction shareAction) {
        super(activity);
        mActivity = activity;
        this.shareAction = shareAction;
        initView(activity);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the layout's root parameters are dropped and the window
        // attributes set later decide its size.
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_board, null);

        rootView.findViewById(R.id.weixin_img).setOnClickListener(this);
        rootView.findViewById(R.id.weixinfriend_img).setOnClickListener(this);
        rootView.findViewById(R.id.qq_img).setOnClickListener(this);
        rootView.findViewById(R.id.qqspace_img).setOnClickListener(this);
        rootView.findViewById(R.id.cancle_btn).setOnClickListener(this);

        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature has to be requested before setContentView, or Android throws an
        // exception.
        setContentView(rootView);

        // 显示窗体
        show();
        //自定义属性
        Window win = getWindow();
        //去掉窗口内边距
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Attributes are changed after show(); with the decor padding cleared, MATCH_PARENT makes
        // the dialog span the full width at the bottom.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置属性
        win.setAttributes(lp);
        //设置靠近底部显示
        win.setGravity(Gravity.BOTTOM);
        //设置动画效果
        win.setWindowAnimations(R.style.mystyle);

        // The listener field is initialized before the constructor body runs, so it is non-null
        // here even though it is declared below.
        shareAction.setCallback(umShareListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Share buttons leave the dialog open; only the cancel button dismisses it.
        switch (id) {
            case R.id.weixinfriend_img:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.qqspace_img:
                shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                break;
            case R.id.qq_img:
                shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                break;
            case R.id.weixin_img:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.cancle_btn:
                dismiss();
                break;
        }

    }

    /**
     * Each toast begins with the platform's enum name, for example QQ followed by the success
     * text.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastManager.showShort(mActivity, platform + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastManager.showShort(mActivity, platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastManager.showShort(mActivity, platform + " 分享取消啦");
        }
    };
}
