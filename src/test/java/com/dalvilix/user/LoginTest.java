/*
 * Drives LoginActivity as a user would under Robolectric, against an HTTP server from
 * appserver.AppServer on port 18088 that is started before and stopped after each test. System.out
 * is teed into a buffer, so the test can read the SMS code the server prints, and code() waits on
 * that buffer. Helpers type into the phone and code fields and click buttons found by their label.
 * waitFor pumps the main looper until results that come back on other threads have been delivered.
 */
package com.dalvilix.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.activity.LoginActivity;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.http.callback.LoginCallBack;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SMS code and login from LoginActivity against appserver.AppServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    private static final String PHONE = "13800138000";
    /**
     * Group 1 captures the six-digit code from the line the server prints for PHONE; find()
     * matches it anywhere in the captured output.
     */
    private static final Pattern SMS = Pattern.compile("SMS to " + PHONE + ": code (\\d{6})");
    /**
     * Holds everything written to System.out during one test, alongside what still goes to the
     * real console.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private PrintStream stdout;

    @Before
    public void startServer() throws Exception {
        stdout = System.out;
        // Each write goes to both the real stdout and the buffer; overriding the block write
        // passes a whole block in one call instead of byte by byte.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                printed.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                stdout.write(b, off, len);
                printed.write(b, off, len);
            }
        }, true));
        // System.out is replaced before the server starts, so the lines it prints are captured.
        server = appserver.AppServer.start(18088);
    }

    @After
    public void stopServer() {
        // stdout is restored first so later tests do not write into this buffer; server is null
        // when serverDown has already stopped it.
        System.setOut(stdout);
        if (server != null) server.stop(0);
    }

    @Test
    public void getCode() throws Exception {
        LoginActivity login = openFromApp();
        // First an empty phone, then a malformed one: both are rejected with a toast before any
        // request, which the missing "SMS to" line confirms.
        type(login, "", null);
        click(login, "获取验证码");
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, "12345", null);
        click(login, "获取验证码");
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(printed().contains("SMS to"));

        type(login, PHONE, null);
        click(login, "获取验证码"); // IServerStub.smsCode: no callback at all
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // code() waits until the server has printed a code, which shows the request reached it
        // even though the app gets no callback.
        assertTrue(code().matches("\\d{6}"));
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity login = openFromApp();
        type(login, PHONE, null);
        click(login, "获取验证码");
        // The same phone is typed again, now with the code the server printed.
        type(login, PHONE, code());
        click(login, "登录");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在登录...", ((TextView) dialog.findViewById(R.id.tips)).getText().toString());
        // The activity finishes only after the response comes back on another thread, so the main
        // looper is pumped until isFinishing is true.
        waitFor(login::isFinishing);
        assertFalse(dialog.isShowing());

        // The profile file is closed once written: no descriptor of this process points at it.
        String file = app.getFileStreamPath(IConstant.CURRENT_USER_IN_DISK).getCanonicalPath();
        // Each open descriptor of this process appears under /proc/self/fd as a symlink to its
        // target, so one pointing at the profile file would mean the stream is still open. Entries
        // that close during the loop throw and are skipped.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    assertNotEquals(file, Files.readSymbolicLink(fd).toString());
                } catch (IOException closed) {
                }
            }
        }
        // The head image path comes back prefixed with the test server address, so the expected
        // URL is built from IConstant.TEST_IP.
        String head = "http://" + IConstant.TEST_IP + "/ha-engineer/v1/head/1.png";
        assertProfile((EngineerBo) stored(), head);
        // One broadcast whose action and data extra are both login_success is enough; |= keeps the
        // flag set once it is true.
        boolean broadcast = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast |= "login_success".equals(i.getAction()) && "login_success".equals(i.getStringExtra("data"));
        }
        assertTrue(broadcast);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The caller gets the same profile back as a Serializable extra under the key
        // CURRENT_USER_IN_DISK.
        assertProfile((EngineerBo) shadowOf(login).getResultIntent().getSerializableExtra(IConstant.CURRENT_USER_IN_DISK), head);
    }

    @Test
    public void loginValidation() throws Exception {
        // Opened directly with its own intent instead of through the My tab, since only the input
        // checks are exercised.
        LoginActivity login = open();
        // Each case is phone, code and expected toast: an empty phone, a phone that fails the
        // mobile-number check, and a valid phone with an empty code.
        String[][] cases = {{"", "1", "请输入手机号码"}, {"12345", "1", "请输入有效的手机号码"}, {PHONE, "", "请输入验证码"}};
        for (String[] c : cases) {
            type(login, c[0], c[1]);
            click(login, "登录");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The request's onBefore shows the dialog at once; none shown means none was sent.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCode() throws Exception {
        LoginActivity login = open();
        type(login, PHONE, "000000"); // no code was asked for this number
        click(login, "登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The extra idle after the toast lets any remaining posted work, such as the dismissal,
        // run before the dialog state is checked.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        // A rejected code leaves no profile file among the app's files.
        assertFalse(Arrays.asList(app.fileList()).contains(IConstant.CURRENT_USER_IN_DISK));
    }

    @Test
    public void serverDown() throws Exception {
        server.stop(0);
        // Nulling the field keeps stopServer from stopping the server a second time.
        server = null;
        LoginActivity login = open();
        type(login, PHONE, "123456");
        click(login, "登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        assertFalse(login.isFinishing());
        assertFalse(Arrays.asList(app.fileList()).contains(IConstant.CURRENT_USER_IN_DISK));
    }

    /** Answers LoginCallBack cannot use end in onError, on the main thread; loadFile sends null params. */
    @Test
    public void unusableAnswersEndInOnError() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back with
        // getAddress().getPort().
        HttpServer junk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        junk.createContext("/", ex -> {
            // Every path answers 200 with an HTML body, which the JSON parse in LoginCallBack
            // cannot handle.
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        junk.start();
        try {
            // An HTTP error whose body is JSON with a code: not handed to the parser.
            assertEquals("onBefore onError:main onAfter:main",
                    call(IConstant.formatRequestUrl(1, false, "/no/such/path")));
            // A 200 answer that is not JSON.
            assertEquals("onBefore onError:main onAfter:main",
                    call("http://127.0.0.1:" + junk.getAddress().getPort() + "/login/fast"));
        } finally {
            junk.stop(0);
        }
    }

    /**
     * Returns the callback events in order, each tagged with the thread it ran on, so one string
     * records both the sequence and the threads.
     */
    private String call(String url) throws InterruptedException {
        List<String> events = new ArrayList<>();
        IApplication.getServerStub().loadFile(url, new LoginCallBack() {
            // Returns main when the current looper is the main looper, and other otherwise,
            // including on threads that have no looper.
            String thread() {
                return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
            }

            @Override
            public void onBefore(Request request) {
                events.add("onBefore");
            }

            @Override
            public void onError(Request request, Exception e) {
                events.add("onError:" + thread());
            }

            @Override
            public void onResponse(EngineerBo response) {
                events.add("onResponse:" + thread());
            }

            @Override
            public void onBusinessError(String msg, long code) {
                events.add("onBusinessError:" + thread());
            }

            @Override
            public void onAfter() {
                events.add("onAfter:" + thread());
            }
        });
        // The wait ends once onAfter is recorded on either thread, so a callback on the wrong
        // thread still ends the wait and shows up in the returned string.
        waitFor(() -> events.contains("onAfter:main") || events.contains("onAfter:other"));
        return String.join(" ", events);
    }

    private static void assertProfile(EngineerBo bo, String head) {
        // The same check runs on the stored profile file and on the result intent, so both must
        // carry the values the server gave for PHONE.
        assertEquals(1, bo.getEngineerId());
        assertEquals("工程师8000", bo.getEngineerName());
        assertEquals(head, bo.getEngineerHeadImage());
    }

    /** As a user: start the app, open the My tab, tap its profile row (no profile stored yet). */
    private LoginActivity openFromApp() throws Exception {
        Activity main = myTab();
        // info_rl is the profile row on the My tab; with no profile stored, tapping it should
        // start LoginActivity, which the next line checks.
        Activity login = open(main, main.findViewById(R.id.info_rl));
        assertEquals(LoginActivity.class, login.getClass());
        return (LoginActivity) login;
    }

    private LoginActivity open() {
        // setup drives the activity through create, start and resume, so its views are ready to be
        // typed into.
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.creatIntent(app)).setup().get();
    }

    private String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The code the server printed for PHONE. */
    private String code() throws InterruptedException {
        // The pattern is matched twice: inside waitFor until it appears, then again to read the
        // group.
        waitFor(() -> SMS.matcher(printed()).find());
        Matcher m = SMS.matcher(printed());
        m.find();
        return m.group(1);
    }

    private static void type(Activity a, String phone, String code) {
        ((EditText) a.findViewById(R.id.user_phone)).setText(phone);
        // A null code leaves the code field as it was.
        if (code != null) ((EditText) a.findViewById(R.id.sms_code)).setText(code);
    }

    private static void click(Activity a, String text) {
        // The button is found by its text anywhere in the window, so a changed label fails here;
        // performClick returns true only when a click listener ran.
        Button b = find(a.getWindow().getDecorView(), Button.class, text);
        assertNotNull(text, b);
        assertTrue(b.performClick());
    }
}
