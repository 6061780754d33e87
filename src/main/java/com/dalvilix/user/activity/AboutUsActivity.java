/*
 * Shows the about-us layout; other screens open it through creatIntent, and it closes through
 * finishActivity.
 */
package com.dalvilix.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvilix.user.BaseActivity;
import com.dalvilix.user.R;
import com.dalvilix.user.util.Utils;

/**
 * 关于我们: the app's name under a title bar.
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent creatIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    /**
     * Public with a single View parameter, which is the form a layout's onClick attribute calls.
     * The soft keyboard is hidden before the activity finishes.
     */
    public void finishActivity(View v) {
        Utils.hideInputKeyboard(this);
        finish();
    }
}
