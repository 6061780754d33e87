/*
 * Home screen holding four fragments in a ViewPager, a bottom tab bar and a no-network banner.
 * onCreate binds the layout, configures analytics, enables push registration and builds the pager,
 * which ends by showing page 0 through changePage. Tab clicks go through onClick to changePage,
 * which moves the pager and restyles all four tabs. Network and login broadcasts arrive from
 * BaseFragmentActivty as msg.what codes in handler, where code 0 toggles the banner. Back must be
 * pressed twice within 1.5 seconds to kill the process.
 */
package com.dalvilix.user.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.BaseFragmentActivty;
import com.dalvilix.user.R;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.databinding.ActivityMainBinding;
import com.dalvilix.user.fragment.ClassificationFragment;
import com.dalvilix.user.fragment.MainFragment;
import com.dalvilix.user.fragment.MyInfoFragment;
import com.dalvilix.user.fragment.OrderFragment;
import com.dalvilix.user.util.LogUtils;
import com.dalvilix.user.util.ToastManager;
import com.dalvilix.user.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:主页面
 */

public class MainActivity extends BaseFragmentActivty {

    /**
     * Used as the tag in every LogUtils call here.
     */
    private final String mPageName = "MainActivity";

    private ActivityMainBinding binding;

    private EngineerBo engineerBo = new EngineerBo();

    private PushAgent mPushAgent;


    public static Intent creatIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press, so
     * that press always shows the toast.
     */
    private long firstTime;


    private MainFragment mainFragment;//主页面
    private ClassificationFragment classificationFragment;//分类页面
    private OrderFragment orderFragment;//订单页面
    private MyInfoFragment myInfoFragment;//我的页面

    private FragmentPagerAdapter mAdapter;
    /**
     * List order fixes the page indexes: 0 main, 1 classification, 2 order, 3 my info, matching
     * changePage and onClick.
     */
    private List<Fragment> mTabs = new ArrayList<Fragment>();
    /**
     * Both banner animations use this value, so showing and hiding the banner move the pager by
     * the same amount in opposite directions.
     */
    private int pagerOffsetY = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The layout reads this object through its engineerBo binding variable, so the name set
        // here is what the view displays.
        engineerBo.setEngineerName("张三");
        binding.setEngineerBo(engineerBo);
        MobclickAgent.setDebugMode(true);//开启调式模式

        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.enableEncrypt(true);

        //友盟推送
        initUmenPush();
        // Runs after the binding exists because it sets the adapter on binding.idViewpager.
        initFragment();
    }
    @Override
    protected void handler(Message msg) {
        // Codes come from BaseFragmentActivty's receiver; 1 and 2 fall to default and are ignored.
        int what = msg.what;
        switch (what) {
            case 0:
                // 网络变化
                String str = msg.getData().getString(IConstant.ACTIVE);
                // ACTIVE holds the active network's type name and is empty when no network is
                // active, so empty means offline; e.g. "WIFI" hides the banner.
                if (TextUtils.isEmpty(str)){
                    showNoNetTips();
                } else {
                    disNoNetTips();
                }
                LogUtils.e(mPageName, "当前网络:" + str + "," + what);

                break;
            case 3:
                String str1 = msg.getData().getString("data");
                LogUtils.e(mPageName, "登录成功:" + str1 + "," + what);
                break;
            case 4:
                String str2 = msg.getData().getString("data");
                LogUtils.e(mPageName, "退出登录:" + str2 + "," + what);
                break;

            default:
                break;
        }

    }

    /**
     * Shared click handler for the banner and the four tabs; any other id falls back to page 0.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.no_net_tips:
                // Tapping the no-network banner opens the system Wi-Fi settings screen.
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.tab_mian://主页面
                changePage(0);
                break;
            case R.id.tab_classification://分类页面
                changePage(1);
                break;
            case R.id.tab_order://订单
                changePage(2);
                break;
            case R.id.tab_me://我的
                changePage(3);
                break;
            default:
                changePage(0);
                break;
        }
    }

    /**
     * Must run once per activity: the null checks stop fragments from being recreated, but every
     * call appends all four to mTabs again, which grows the adapter's count.
     */
    private void initFragment() {
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance();
        }

        mTabs.add(mainFragment);

        if (classificationFragment == null) {
            classificationFragment = ClassificationFragment.newInstance();
        }

        mTabs.add(classificationFragment);

        if (orderFragment == null) {
            orderFragment = OrderFragment.newInstance();
        }

        mTabs.add(orderFragment);

        if (myInfoFragment == null) {
            myInfoFragment = MyInfoFragment.newInstance("132");
        }

        mTabs.add(myInfoFragment);

        // The adapter reads mTabs directly, so its count and items follow the list's current
        // contents.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabs.get(position);
            }
        };

        binding.idViewpager.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never destroys a
        // fragment's view.
        binding.idViewpager.setOffscreenPageLimit(4);
        // Selects page 0 and styles the tab bar to match.
        changePage(0);
    }

    /**
     * 选择当前显示页
     */
    private void changePage(int path) {
        // Each numbered case jumps without smooth scrolling, sets the title, marks its own tab
        // pressed, resets the other three to normal and dismisses that tab's unread badge; only
        // page 1 hides the title bar.
        switch (path) {
            case 0:
                binding.idViewpager.setCurrentItem(path, false);
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(getString(R.string.app_name));//title
                binding.mainIv.setImageResource(R.mipmap.main_pressed);
                binding.mainTv.setSelected(true);

                binding.mainUnreadTv.dissmiss();

                binding.orderIv.setImageResource(R.mipmap.main_bottom_order_normal);
                binding.orderTv.setSelected(false);
                binding.classificationIv.setImageResource(R.mipmap.main_bottom_classification_normal);
                binding.classificationTv.setSelected(false);

                binding.meIv.setImageResource(R.mipmap.main_bottom_me_normal);

                binding.meTv.setSelected(false);

                break;
            case 1:
                binding.idViewpager.setCurrentItem(path, false);
                binding.titleLayout.setVisibility(View.GONE);
                binding.titleTv.setText("分类");//title
                binding.classificationIv.setImageResource(R.mipmap.main_bottom_classification_pressed);
                binding.classificationTv.setSelected(true);

                binding.orderIv.setImageResource(R.mipmap.main_bottom_order_normal);
                binding.orderTv.setSelected(false);
                binding.mainIv.setImageResource(R.mipmap.main_normal);
                binding.mainTv.setSelected(false);

                binding.meIv.setImageResource(R.mipmap.main_bottom_me_normal);
                binding.meTv.setSelected(false);
                binding.classificationUnreadTv.dissmiss();
                break;
            case 2:
                binding.idViewpager.setCurrentItem(path, false);
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText("订单");//title
                binding.mainIv.setImageResource(R.mipmap.main_normal);
                binding.mainTv.setSelected(false);

                binding.orderIv.setImageResource(R.mipmap.main_bottom_order_pressed);
                binding.orderTv.setSelected(true);
                binding.orderUnreadTv.dissmiss();
                binding.classificationIv.setImageResource(R.mipmap.main_bottom_classification_normal);
                binding.classificationTv.setSelected(false);
                binding.meIv.setImageResource(R.mipmap.main_bottom_me_normal);
                binding.meTv.setSelected(false);
                break;
            case 3:
                binding.idViewpager.setCurrentItem(path, false);
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText("我的");//title
                binding.meIv.setImageResource(R.mipmap.main_bottom_me_pressed);
                binding.meTv.setSelected(true);
                binding.meUnreadTv.dissmiss();

                binding.orderIv.setImageResource(R.mipmap.main_bottom_order_normal);
                binding.orderTv.setSelected(false);
                binding.classificationIv.setImageResource(R.mipmap.main_bottom_classification_normal);
                binding.classificationTv.setSelected(false);
                binding.mainIv.setImageResource(R.mipmap.main_normal);
                binding.mainTv.setSelected(false);
                break;
            // Unknown indexes show page 0 but, unlike case 0, leave the titleLayout visibility and
            // the main unread badge as they were.
            default:
                binding.idViewpager.setCurrentItem(0, false);
                binding.titleTv.setText(getString(R.string.app_name));//title
                binding.mainIv.setImageResource(R.mipmap.main_pressed);
                binding.mainTv.setSelected(true);
                binding.orderIv.setImageResource(R.mipmap.main_bottom_order_normal);
                binding.orderTv.setSelected(false);
                binding.classificationIv.setImageResource(R.mipmap.main_bottom_classification_normal);
                binding.classificationTv.setSelected(false);
                binding.meIv.setImageResource(R.mipmap.main_bottom_me_normal);
                binding.meTv.setSelected(false);
                break;
        }

    }

    private void showNoNetTips() {
        // The banner appears at once; the pager animation starts after it.
        binding.noNetTips.setVisibility(View.VISIBLE);
        // Animates the pager's translationY from 0 to pagerOffsetY over 250 ms. Only the translation animator
        // is added to the set.
        ObjectAnimator obin1 = ObjectAnimator.ofFloat(binding.idViewpager, "translationY", 0,pagerOffsetY);
        ObjectAnimator obin2 = ObjectAnimator.ofFloat(binding.idViewpager, "alpha", 0f,1f);

        AnimatorSet set = new AnimatorSet();
        set.play(obin1);
        set.setDuration(250);
        set.start();
    }

    /**
     * Reverse of showNoNetTips: the banner is hidden right after start(), not when the 250 ms
     * animation ends, because start() returns immediately.
     */
    private void disNoNetTips() {
        ObjectAnimator obin1 = ObjectAnimator.ofFloat(binding.idViewpager, "translationY", pagerOffsetY,0);
        ObjectAnimator obin2 = ObjectAnimator.ofFloat(binding.idViewpager, "alpha", 1f,0f);

        AnimatorSet set = new AnimatorSet();
        set.play(obin1);
        set.setDuration(250);
        set.start();

        binding.noNetTips.setVisibility(View.GONE);
    }

    /**
     * The registration result arrives later, in mRegisterCallback.
     */
    private void initUmenPush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.onAppStart();

        mPushAgent.enable(mRegisterCallback);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any open keyboard whenever the activity leaves the screen.
        Utils.hideInputKeyboard(this);
    }

    /**
     * The post moves the second log onto the main looper's thread through the base class's shared
     * handler, whichever thread calls onRegistered.
     */
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            LogUtils.e(mPageName, "device_token=" + registrationId);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e(mPageName, "开启消息推送");
                }
            });


        }
    };

    @Override
    public void onBackPressed() {
        // A press more than 1500 ms after the stored time shows the toast and becomes the new
        // stored time, while a press 1500 ms or less after it exits; e.g. presses at 10000 and
        // 11200 ms exit, but 10000 and 11600 toast again.
        long secondTime = System.currentTimeMillis();

        if (secondTime - firstTime > 1500) {
            ToastManager.showShort(this,"再按一次退出程序");
            firstTime = secondTime;
        } else {
            // Must come before killProcess, since no code runs once the process is killed.
            MobclickAgent.onKillProcess(MainActivity.this);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Session tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
