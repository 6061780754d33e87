/*
 * Exercises the My tab and the screens it opens (My info, Settings and About us), checking the
 * stored profile, updates after login and logout, dialogs, toasts, the push switch and the version
 * label. Profiles are built with user() and saved with store(), either before the tab opens or
 * afterwards followed by a login broadcast from send(). Views are found by id, by the parent row
 * of an id, or by their displayed text through find. tap() asserts the text is shown before
 * clicking it and then idles. open() is used to get the activity that a click leads to.
 */
package com.dalvilix.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.activity.AboutUsActivity;
import com.dalvilix.user.activity.LoginActivity;
import com.dalvilix.user.activity.MyInfoActivity;
import com.dalvilix.user.activity.SetActivity;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.util.SharedPreferencesUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, My info, Settings and About us, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest extends AppTestBase {

    /**
     * Compared only as the URI of the Drawee controller's image request; the image's bytes are
     * never checked.
     */
    private static final String URL = "http://127.0.0.1:18088/head/7.png";

    @Test
    public void myTabShowsStoredProfileAndOpensItsScreens() throws Exception {
        // Stored before the tab opens, so the first display already shows this profile.
        store(user("李工", URL));
        Activity main = myTab();
        assertEquals("李工", name(main));
        assertTrue(shows(main.findViewById(R.id.head_img), URL));
        assertTrue(open(main, main.findViewById(R.id.info_rl)) instanceof MyInfoActivity);
        assertTrue(open(main, main.findViewById(R.id.set_rl)) instanceof SetActivity);
    }

    @Test
    public void myTabWithoutProfileOpensLogin() throws Exception {
        Activity main = myTab();
        assertEquals("", name(main));
        // With no profile, the nickname's text is empty and only its hint is shown.
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.nickname_tx)).getHint().toString());
        assertTrue(open(main, main.findViewById(R.id.info_rl)) instanceof LoginActivity);
    }

    @Test
    public void myTabShowsStoredStateAfterLoginAndLogout() throws Exception {
        Activity main = myTab();
        // Stored after the tab opened, so the name stays empty until a LOGIN_SUCCESS broadcast
        // makes the tab read storage again.
        store(user("王工", URL));
        assertEquals("", name(main));
        send(IConstant.LOGIN_SUCCESS);
        assertEquals("王工", name(main));
        assertTrue(shows(main.findViewById(R.id.head_img), URL));
        store(null);
        send(IConstant.LOGIN_OUT);
        assertEquals("", name(main));
        // shows() returns false when the controller is gone or requests a different image.
        assertFalse(shows(main.findViewById(R.id.head_img), URL));
        assertTrue(open(main, main.findViewById(R.id.info_rl)) instanceof LoginActivity);
    }

    @Test
    public void myInfoShowsHeadImageAndMottoRow() throws Exception {
        store(user("李工", URL));
        Activity info = myInfo(myTab());
        assertTrue(shows(info.findViewById(R.id.head_img), URL));
        // Clicks the row that contains the motto text, not the text view itself.
        row(info, R.id.motto_tx).performClick();
        assertEquals("修改服务格言", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myInfoWithoutHeadImageUrlLeavesLayoutImage() throws Exception {
        store(user("李工", null));
        SimpleDraweeView head = myInfo(myTab()).findViewById(R.id.head_img);
        // With a null URL no controller is set and the hierarchy holds no image, so only what the
        // layout declares remains.
        assertNull(head.getController());
        assertFalse(head.getHierarchy().hasImage());
    }

    @Test
    public void headRowActionSheetClosesOnItemAndOnCancel() throws Exception {
        store(user("李工", URL));
        Activity info = myInfo(myTab());
        // Opens the sheet twice, closing it once with an item and once with cancel. Either way it
        // must dismiss without finishing the info screen.
        for (String item : new String[]{"相机", "取消"}) {
            row(info, R.id.head_img).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            for (String s : new String[]{"修改头像", "相机", "相册", "取消"}) {
                // All four entries must be visible before the tap.
                assertTrue(s, text(sheet.getWindow().getDecorView(), s).isShown());
            }
            tap(sheet.getWindow().getDecorView(), item);
            assertFalse(item, sheet.isShowing());
        }
        assertFalse(info.isFinishing());
    }

    @Test
    public void logoutConfirmedSignsOutAndClosesScreen() throws Exception {
        store(user("李工", URL));
        Activity main = myTab();
        Activity info = myInfo(main);
        // logoutDialog taps the logout entry and returns the confirmation alert after checking its
        // title and message.
        Dialog alert = logoutDialog(info);
        tap(alert.getWindow().getDecorView(), "确定");
        assertFalse(alert.isShowing());
        // After the confirm, the last application broadcast must be LOGIN_OUT carrying its own
        // action as LOGIN_DATA, the same shape send() uses.
        Intent sent = lastBroadcast();
        assertEquals(IConstant.LOGIN_OUT, sent.getAction());
        assertEquals(IConstant.LOGIN_OUT, sent.getStringExtra(IConstant.LOGIN_DATA));
        // Confirming must also clear the stored profile.
        assertNull(stored());
        assertTrue(info.isFinishing());
        assertEquals("", name(main));
        assertTrue(open(main, main.findViewById(R.id.info_rl)) instanceof LoginActivity);
    }

    @Test
    public void logoutCancelledOnlyClosesDialogAndBackClosesScreen() throws Exception {
        store(user("李工", URL));
        Activity info = myInfo(myTab());
        Dialog alert = logoutDialog(info);
        tap(alert.getWindow().getDecorView(), "取消");
        assertFalse(alert.isShowing());
        // On cancel nothing was broadcast at all, so lastBroadcast finds an empty list and returns
        // null.
        assertNull(lastBroadcast());
        assertEquals("李工", ((EngineerBo) stored()).getEngineerName());
        assertFalse(info.isFinishing());
        info.findViewById(R.id.back_tv).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void pushSwitchShowsAndStoresSetting() throws Exception {
        Activity main = myTab();
        // Each pass opens a fresh settings screen, so the switch reads its state from storage. It
        // starts true, each click flips it and stores it, and the next pass must read back the
        // stored value.
        for (boolean expected : new boolean[]{true, false, true}) {
            Activity set = open(main, main.findViewById(R.id.set_rl));
            CompoundButton push = set.findViewById(R.id.switchbutton);
            assertEquals(expected, push.isChecked());
            push.performClick();
            assertEquals(!expected, push.isChecked());
            // The default handed to get is the old value, so this passes only if the new value was
            // actually written.
            assertEquals(!expected, SharedPreferencesUtils.get(set, IConstant.IS_OPEN_PUSH, expected));
        }
    }

    @Test
    public void settingsShowVersionOpenAboutUsAndGoBack() throws Exception {
        Activity main = myTab();
        Activity set = open(main, main.findViewById(R.id.set_rl));
        // Reads versionName from the manifest file, relative to the tests' working directory, and
        // expects settings to show it after a "V".
        Matcher m = Pattern.compile("versionName=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8"));
        assertTrue(m.find());
        assertTrue(text(set.getWindow().getDecorView(), "V" + m.group(1)).isShown());
        row(set, R.id.current_version_title_tv).performClick();
        assertEquals("检查新版本", ShadowToast.getTextOfLatestToast());
        Activity about = open(set, row(set, R.id.about_us_title_tv));
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(text(about.getWindow().getDecorView(), "关于我们").isShown());
        assertTrue(text(about.getWindow().getDecorView(), about.getString(R.string.app_name)).isShown());
        // back() is the ImageView that find returns when given no text.
        back(about).performClick();
        assertTrue(about.isFinishing());
        assertFalse(set.isFinishing());
        back(set).performClick();
        assertTrue(set.isFinishing());
    }

    /**
     * Clicks the My info row on the main screen's My tab.
     */
    private static Activity myInfo(Activity main) throws Exception {
        return open(main, main.findViewById(R.id.info_rl));
    }

    private static Dialog logoutDialog(Activity info) {
        tap(info.getWindow().getDecorView(), "退出登录");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(text(alert.getWindow().getDecorView(), "提示").isShown());
        assertTrue(text(alert.getWindow().getDecorView(), "确定退出当前账号吗?").isShown());
        return alert;
    }

    /**
     * For rows whose id sits on a child, returns that child's parent, the whole row.
     */
    private static View row(Activity a, int childId) {
        return (View) a.findViewById(childId).getParent();
    }

    private static View back(Activity a) {
        return find(a.getWindow().getDecorView(), ImageView.class, null);
    }

    private static void tap(View root, String s) {
        TextView t = text(root, s);
        assertTrue(s + " hidden", t.isShown());
        t.performClick();
        idle();
    }

    private static TextView text(View root, String s) {
        TextView t = find(root, TextView.class, s);
        assertNotNull("no text " + s, t);
        return t;
    }

    private static String name(Activity main) {
        return ((TextView) main.findViewById(R.id.nickname_tx)).getText().toString();
    }

    private static boolean shows(SimpleDraweeView view, String url) {
        DraweeController c = view.getController();
        // Builds a throwaway controller for the URL only to compare requests. isSameImageRequest
        // compares the requests, not the loaded images.
        return c != null && c.isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(url).build());
    }

    private static void send(String action) {
        // Sent from the application context with the action repeated as LOGIN_DATA, matching what
        // the logout confirm sends.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(IConstant.LOGIN_DATA, action));
        idle();
    }

    /**
     * Walks every broadcast, keeping the last one; returns null when there are none.
     */
    private static Intent lastBroadcast() {
        Intent last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            last = i;
        }
        return last;
    }

    /**
     * Always engineer id 7; name and head image may be null to cover the empty cases.
     */
    private static EngineerBo user(String name, String url) {
        EngineerBo u = new EngineerBo();
        u.setEngineerId(7);
        u.setEngineerName(name);
        u.setEngineerHeadImage(url);
        return u;
    }

}
