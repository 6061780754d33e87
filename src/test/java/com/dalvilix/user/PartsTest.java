/*
 * Checks smaller pieces on their own: the share sheet and its four platform icons, IServerStub's
 * user-list, unread-count and file calls against a local HttpServer, the looping sound player, the
 * thread pool, and the string-row renderer adapter. The nested Answer records a network callback's
 * body or error and lets a test wait for onAfter. The nested Outcome replaces the real share so
 * the sheet's listener hears an error or a cancel at once. The server records each request's
 * method, path, X-Token header and decoded body, and sends the path back as the response body, so
 * each answer names the path it reached.
 */
package com.dalvilix.user;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.basic.frame.param.UnReadMsgCountParam;
import com.basic.frame.param.user.UserParam;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.http.service.IServerStub;
import com.dalvilix.user.render.collection.StringCollection;
import com.dalvilix.user.render.renderers.StringRenderer;
import com.dalvilix.user.util.SounPlayUtils;
import com.dalvilix.user.util.ThreadPoolManager;
import com.dalvilix.user.view.ShareDailog;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet, IServerStub's other calls, sound, thread pool, string rows. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest extends AppTestBase {

    /**
     * The test expects the i-th icon to share to SHARE_MEDIA.values()[i].
     */
    private static final int[] ICONS = {R.id.weixin_img, R.id.weixinfriend_img, R.id.qq_img, R.id.qqspace_img};

    @Test
    public void shareSheetSharesToEachPlatformAndCancelCloses() throws Exception {
        Activity a = startApp();
        // Building the sheet is enough to show it; the test calls no show().
        ShareDailog sheet = new ShareDailog(a, new ShareAction(a));
        assertTrue(sheet.isShowing());
        WindowManager.LayoutParams lp = sheet.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // Each icon must give a success toast while the sheet stays open.
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(ICONS[i]).performClick();
            idle();
            assertEquals(SHARE_MEDIA.values()[i] + " 分享成功啦", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isShowing());
        }
        sheet.findViewById(R.id.cancle_btn).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareErrorsAndCancelsAreToastedAndTheSheetStays() throws Exception {
        Activity a = startApp();
        for (boolean error : new boolean[]{true, false}) {
            // The toast must name QZONE, the platform the qqspace icon sets on the Outcome.
            ShareDailog sheet = new ShareDailog(a, new Outcome(a, error));
            sheet.findViewById(R.id.qqspace_img).performClick();
            idle();
            assertEquals(error ? "QZONE 分享失败啦" : "QZONE 分享取消啦", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isShowing());
        }
    }

    @Test
    public void serverStubPostsUserListUnreadCountAndFileAndLogsParams() throws Exception {
        // CopyOnWriteArrayList because the server's handler adds from its own threads while the
        // test thread reads.
        List<List<String>> seen = new CopyOnWriteArrayList<>();
        // Fixed port 18088; binding throws if another process already holds it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18088), 0);
        server.createContext("/", ex -> {
            // The body is URL-decoded so it compares as plain "param=" followed by the JSON.
            seen.add(Arrays.asList(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("X-Token"),
                    URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), UTF_8), "UTF-8")));
            // Sending the path back makes each Answer's body equal the path that was requested.
            byte[] out = ex.getRequestURI().getPath().getBytes(UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        IServerStub stub = IApplication.getServerStub();
        String base = "http://127.0.0.1:18088";
        // Expected form body: a fresh UserParam as fastjson JSON under the key "param".
        String param = "param=" + JSON.toJSONString(new UserParam());
        try {
            Answer users = new Answer(), unread = new Answer(), file = new Answer(), quiet = new Answer();
            stub.getUserList(base + "/users", new UserParam(), Collections.singletonMap("X-Token", "t1"), users);
            assertEquals("/users", users.await());
            // Each record is [method, path, X-Token, body]; all three calls must be POSTs.
            assertEquals(Arrays.asList("POST", "/users", "t1", param), seen.get(0));

            stub.getUnReadMsgCount(new UnReadMsgCountParam(), unread);
            // The unread call's address comes from IConstant.UNREAD_MSG_COUNT, so that constant
            // must point at this server for seen.get(1) to exist.
            String unreadPath = new URL(IConstant.UNREAD_MSG_COUNT).getPath();
            assertEquals(unreadPath, unread.await());
            assertEquals(Arrays.asList("POST", unreadPath, null, param), seen.get(1));

            stub.loadFile(base + "/file.txt", file);
            assertEquals("/file.txt", file.await());
            assertEquals(Arrays.asList("POST", "/file.txt", null, ""), seen.get(2));

            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IServerClientImpl");
            assertEquals(2, logs.size()); // loadFile sends no params: not logged
            assertEquals("请求地址：" + base + "/users\n" + param + "\n", logs.get(0).msg);
            assertEquals("请求地址：" + IConstant.UNREAD_MSG_COUNT + "\n" + param + "\n", logs.get(1).msg);

            // With LOG_DEBUG off, the same call must add no log line.
            IConstant.LOG_DEBUG = false;
            stub.getUserList(base + "/users", new UserParam(), null, quiet);
            quiet.await();
            assertEquals(2, ShadowLog.getLogsForTag("IServerClientImpl").size());
        } finally {
            // LOG_DEBUG is a static flag, so it is restored, and the server stopped, even when an
            // assertion fails.
            IConstant.LOG_DEBUG = true;
            server.stop(0);
        }
    }

    @Test
    public void anAddressThatAnswersNothingEndsInOnError() throws Exception {
        int port;
        // Binds a free loopback port and then closes it, leaving an address with nothing
        // listening.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        Answer answer = new Answer();
        IApplication.getServerStub().loadFile("http://127.0.0.1:" + port + "/file.txt", answer);
        // After a failure the body stays null, and onAfter must still run or await would never
        // return.
        assertNull(answer.await());
        assertNotNull(answer.error);
    }

    @Test
    public void soundPlaysLoopingAndStops() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SounPlayUtils player = SounPlayUtils.getSounPlayer(app);
        player.stopSound(); // before any play: no harm
        int ring = app.getResources().getIdentifier("fallbackring", "raw", "android"); // the app has no sound
        assertNotEquals(0, ring);
        player.playSound(ring);
        Field f = SounPlayUtils.class.getDeclaredField("soundpool"); // only to read the pool's record
        f.setAccessible(true);
        // The shadow records playbacks by resource id. One playback with loop -1 means it loops
        // until stopped.
        List<ShadowSoundPool.Playback> plays = shadowOf((SoundPool) f.get(player)).getResourcePlaybacks(ring);
        assertEquals(1, plays.size());
        assertEquals(-1, plays.get(0).loop);
        player.stopSound();
    }

    @Test
    public void threadPoolRunsTasksOnAPoolThread() throws Exception {
        Thread[] ran = new Thread[1];
        // The latch makes the test wait up to 10 s for the task to run.
        CountDownLatch done = new CountDownLatch(1);
        ThreadPoolManager.getInstance().executeTask(() -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran[0]);
        // The name format used by the JDK's default thread factory.
        assertTrue(ran[0].getName().matches("pool-\\d+-thread-\\d+"));
    }

    @Test
    public void stringRowsShowEachStringAndToastItWhenTapped() throws Exception {
        Activity a = startApp();
        List<String> strings = Arrays.asList("甲", "乙", "丙");
        RecyclerView rows = new RecyclerView(a);
        rows.setLayoutManager(new LinearLayoutManager(a));
        // StringRenderer builds each row and StringCollection supplies the three strings.
        rows.setAdapter(new RVRendererAdapter<>(new RendererBuilder<>(new StringRenderer()), new StringCollection(strings)));
        a.setContentView(rows);
        idle();
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // Each row is itself a TextView with id R.id.text.
            assertEquals(R.id.text, row.getId());
            assertEquals(strings.get(i), row.getText().toString());
            row.performClick();
            assertEquals(strings.get(i), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The body as a String; await() runs the main looper until onAfter. */
    private static class Answer extends Callback<String> {
        /**
         * volatile so that a write from a callback thread is seen by await's waiting loop.
         */
        volatile boolean done;
        String body;
        Exception error;

        /**
         * Reads the whole response body as a string, which then becomes onResponse's argument.
         */
        @Override public String parseNetworkResponse(Response r) throws Exception { return r.body().string(); }
        /**
         * Stays null on success; a non-null error with a null body marks a failed call.
         */
        @Override public void onError(Request r, Exception e) { error = e; }
        @Override public void onResponse(String r) { body = r; }
        @Override public void onAfter() { done = true; }

        String await() throws InterruptedException {
            waitFor(() -> done);
            return body;
        }
    }

    /** A share whose platform reports an error or a cancel to the listener the sheet set. */
    private static class Outcome extends ShareAction {
        final boolean error;
        UMShareListener listener;
        SHARE_MEDIA platform;

        Outcome(Activity a, boolean error) {
            super(a);
            this.error = error;
        }

        /**
         * Both overrides record what the sheet sets before passing it on, so share() can call back
         * that listener with that platform.
         */
        @Override public ShareAction setPlatform(SHARE_MEDIA p) { platform = p; return super.setPlatform(p); }
        @Override public ShareAction setCallback(UMShareListener l) { listener = l; return super.setCallback(l); }

        @Override
        public void share() {
            if (error) listener.onError(platform, new Exception());
            else listener.onCancel(platform);
        }
    }
}
