package com.dalvilix.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvilix.user.constant.IConstant;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the app comes up as the launcher starts it, IApplication
 * first (Robolectric creates it from the manifest), then the manifest's launcher activity.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void noNativeLibraries() {
        // The host gives SoLoader no native library folder; Fresco then loads none.
        SoLoader.setInTestMode();
    }

    protected static Activity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, launch).setup().get();
    }

    /** The app started, on its My tab. */
    protected static Activity myTab() throws Exception {
        Activity main = startApp();
        main.findViewById(R.id.tab_me).performClick();
        idle();
        return main;
    }

    /** Taps row on from and starts the activity that the tap asked for. */
    protected static Activity open(Activity from, View row) throws Exception {
        row.performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Writes the profile file as login (a profile) and logout (null) write it. */
    protected static void store(Object user) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(RuntimeEnvironment.getApplication()
                .openFileOutput(IConstant.CURRENT_USER_IN_DISK, Context.MODE_PRIVATE))) {
            out.writeObject(user);
        }
    }

    protected static Object stored() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(RuntimeEnvironment.getApplication()
                .openFileInput(IConstant.CURRENT_USER_IN_DISK))) {
            return in.readObject();
        }
    }

    /** The first view under v, depth first, of the type and (unless s is null) with the text s. */
    protected static <T extends View> T find(View v, Class<T> type, String s) {
        if (type.isInstance(v) && (s == null || s.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
