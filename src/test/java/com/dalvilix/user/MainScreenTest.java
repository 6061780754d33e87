/*
 * Drives the running main activity through its four bottom tabs, the no-network banner, the
 * press-back-twice exit rule, push registration and the login and logout broadcasts. It checks
 * views, drawables, fragments, toasts, started intents and log lines. The arrays TABS, ICONS,
 * LABELS, BADGES, PRESSED, NORMAL and PAGES run in parallel, so index i of each belongs to the
 * same tab. Each test starts the app into the activity field, and the helpers read views from it.
 * send broadcasts an intent with a "data" extra, and logs() collects the MainActivity tag's
 * messages so tests can match whole log lines.
 */
package com.dalvilix.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.fragment.ClassificationFragment;
import com.dalvilix.user.fragment.MainFragment;
import com.dalvilix.user.fragment.MyInfoFragment;
import com.dalvilix.user.fragment.OrderFragment;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, banner, back to exit, push, login broadcasts. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, MainActivity's System.currentTimeMillis() reads Robolectric's clock (uptime in paused mode).
@Config(instrumentedPackages = "com.dalvilix.user.activity")
public class MainScreenTest extends AppTestBase {

    /**
     * Indexed by tab position 0 to 3, matching the pager's page order, because the tests compare
     * index i with pager.getCurrentItem().
     */
    private static final int[] TABS = {R.id.tab_mian, R.id.tab_classification, R.id.tab_order, R.id.tab_me};
    private static final int[] ICONS = {R.id.main_iv, R.id.classification_iv, R.id.order_iv, R.id.me_iv};
    private static final int[] LABELS = {R.id.main_tv, R.id.classification_tv, R.id.order_tv, R.id.me_tv};
    private static final int[] BADGES = {R.id.main_unread_tv, R.id.classification_unread_tv, R.id.order_unread_tv, R.id.me_unread_tv};
    /**
     * Drawable resource each tab's icon must come from when that tab is chosen (PRESSED) or not
     * (NORMAL).
     */
    private static final int[] PRESSED = {R.mipmap.main_pressed, R.mipmap.main_bottom_classification_pressed,
            R.mipmap.main_bottom_order_pressed, R.mipmap.main_bottom_me_pressed};
    private static final int[] NORMAL = {R.mipmap.main_normal, R.mipmap.main_bottom_classification_normal,
            R.mipmap.main_bottom_order_normal, R.mipmap.main_bottom_me_normal};
    /**
     * Class the adapter's getItem(i) must build for page i.
     */
    private static final Class<?>[] PAGES = {MainFragment.class, ClassificationFragment.class, OrderFragment.class, MyInfoFragment.class};

    /**
     * Set by each test before any helper runs; the helpers dereference it without a check.
     */
    private Activity activity;

    /**
     * The generic return lets a caller assign to the view type it needs without a cast, and a
     * wrong type fails at that assignment.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads, through the Robolectric shadow, which resource id the icon's drawable was created
     * from, so icons compare as ids rather than bitmaps.
     */
    private int iconRes(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private String title() {
        return ((TextView) view(R.id.title_tv)).getText().toString();
    }

    /**
     * The "data" extra shows up in the screen's log line, for example "login_success" in the login
     * test.
     */
    private void send(String action, String data) {
        activity.sendBroadcast(new Intent(action).putExtra("data", data));
        idle(10);
    }

    /**
     * Messages come in the order they were logged, which the indexOf comparison in the push test
     * depends on.
     */
    private List<String> logs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) out.add(item.msg);
        return out;
    }

    private String nickname() {
        return ((TextView) view(R.id.nickname_tx)).getText().toString();
    }

    @Test
    public void startsOnTheMainTab() throws Exception {
        activity = startApp();
        assertEquals(activity.getString(R.string.app_name), title());
        assertTrue(view(R.id.title_layout).isShown());
        assertEquals(R.mipmap.main_pressed, iconRes(R.id.main_iv));
        ViewPager pager = view(R.id.id_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Exactly four pages, each checked against PAGES in order.
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) assertEquals(PAGES[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
    }

    @Test
    public void tabsTurnThePagerAndMarkTheChosenTab() throws Exception {
        activity = startApp();
        ViewPager pager = view(R.id.id_viewpager);
        // null skips the title check for tab 1, whose title bar is hidden, as asserted further
        // down.
        String[] titles = {activity.getString(R.string.app_name), null, "订单", "我的"};
        // Reverse order clicks every tab except the main one while its badge is still VISIBLE, and
        // then expects the click to hide it.
        for (int tab : new int[]{3, 2, 1, 0}) {
            if (tab != 0) assertEquals(View.VISIBLE, view(BADGES[tab]).getVisibility());
            view(TABS[tab]).performClick();
            idle(100);
            assertEquals(tab, pager.getCurrentItem());
            // Only the classification tab (index 1) hides the title layout.
            assertEquals(tab == 1 ? View.GONE : View.VISIBLE, view(R.id.title_layout).getVisibility());
            if (titles[tab] != null) assertEquals(titles[tab], title());
            for (int i = 0; i < 4; i++) {
                assertEquals("icon " + i + " on tab " + tab, i == tab ? PRESSED[i] : NORMAL[i], iconRes(ICONS[i]));
                assertEquals("label " + i + " on tab " + tab, i == tab, view(LABELS[i]).isSelected());
            }
            assertEquals(View.GONE, view(BADGES[tab]).getVisibility());
            Fragment shown = null;
            // A fragment counts as on screen only if it has a view that is shown and has a
            // non-empty visible rectangle. Every page but the chosen one must be off screen and
            // must not carry the user-visible hint.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                boolean onScreen = f.getView() != null && f.getView().isShown() && f.getView().getGlobalVisibleRect(new Rect());
                if (f.getClass() == PAGES[tab]) shown = f;
                else assertFalse(f.getClass() + " on screen on tab " + tab, onScreen || f.getUserVisibleHint());
            }
            // A non-null value proves the fragment manager holds an instance of the chosen page.
            assertNotNull(shown);
            assertTrue(PAGES[tab] + " shown", shown.getUserVisibleHint() && shown.getView().isShown()
                    && shown.getView().getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void noNetworkBannerShowsHidesAndOpensWifiSettings() throws Exception {
        activity = startApp();
        View banner = view(R.id.no_net_tips);
        assertEquals(View.GONE, banner.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the CONNECTIVITY_ACTION broadcast must bring the banner up.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(ConnectivityManager.CONNECTIVITY_ACTION, null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isShown());

        // The banner's click must start the Wi-Fi settings screen, and getNextStartedActivity
        // returns that intent.
        banner.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started.getAction());

        // A connected network of TYPE_WIFI with subtype 0. The expected log line "WIFI,0" is that
        // type name followed by that subtype.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the shadow leaves the type name null
        shadowOf(cm).setActiveNetworkInfo(wifi);
        send(ConnectivityManager.CONNECTIVITY_ACTION, null);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(logs().contains("当前网络:WIFI,0"));
    }

    // Robolectric's clock starts at 100 ms; a device's wall clock is far past the 1500 ms window at the first press.
    private int startAndPressBack() throws Exception {
        // The 2000 ms wait puts the clock well past the window, so this first press only shows the
        // hint and leaves the process alive. The pid is returned so callers check that same
        // process after their next press.
        activity = startApp();
        idle(2000);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        return android.os.Process.myPid();
    }

    @Test
    public void backTwiceWithin1500msExits() throws Exception {
        int pid = startAndPressBack();
        // Exactly 1500 ms still counts as inside the window, so the limit is inclusive. Only the
        // first press's toast was shown.
        idle(1500);
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(pid));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backAfterMoreThan1500msOnlyHintsAgain() throws Exception {
        int pid = startAndPressBack();
        // One millisecond past the window, the press counts as a first press again and shows a
        // second hint toast.
        idle(1501);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(pid));
        idle(1400); // the hint restarted the window
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void pushRegistrationLogsTheDeviceToken() throws Exception {
        activity = startApp();
        String[] token = new String[1];
        // The one-element array lets the lambda store the token, since a lambda can only capture
        // effectively final locals.
        PushAgent.getInstance(activity).enable(t -> token[0] = t);
        // Waits for both the token and the screen's push-enabled log line.
        waitFor(() -> token[0] != null && logs().contains("开启消息推送"));
        List<String> logs = logs();
        int at = logs.indexOf("device_token=" + token[0]);
        // indexOf gives -1 when a line is missing, so at >= 0 requires the token line, and the
        // second comparison requires it to come before the push line. The message prints every log
        // line when this fails.
        assertTrue(logs.toString(), at >= 0 && at < logs.indexOf("开启消息推送"));
    }

    @Test
    public void loginBroadcastsReachTheScreenAndTheFragments() throws Exception {
        // Opens on the My tab with no profile stored, so the nickname starts empty.
        activity = myTab();
        assertEquals("", nickname());
        EngineerBo user = new EngineerBo();
        user.setEngineerId(7);
        user.setEngineerName("李工程师");
        // The user must be stored before the broadcast, because the broadcast is what makes the
        // screen read storage again.
        store(user);
        send(IConstant.LOGIN_SUCCESS, "login_success");
        // The log line is matched literally, including its trailing number.
        assertTrue(logs().contains("登录成功:login_success,3"));
        assertEquals("李工程师", nickname());
        assertTrue(view(R.id.nickname_tx).isShown());

        // Storage is cleared first, so when the logout broadcast makes the screen read it again,
        // the nickname comes back empty.
        store(null);
        send(IConstant.LOGIN_OUT, "login_out");
        assertTrue(logs().contains("退出登录:login_out,4"));
        assertEquals("", nickname());
    }
}
