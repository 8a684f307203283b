package com.dallavan.sahajagyan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dallavan.sahajagyan.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, waiting on the main looper, following intents. */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in server once, on the port the app's base_url names. */
    public static synchronized void startServer() {
        if (server == null) {
            try {
                server = new StandInServer(new File("stubs/server")).start(StandInServer.PORT);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stops the stand-in server, so that calls fail as with no backend. */
    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Grants storage. Each test has its own external storage, but FileProvider keeps the roots it
     * found first in a static cache: empty it.
     */
    public static void grantStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Starts MainActivity with the stand-in server up. */
    public static MainActivity startApp() {
        startServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and returns the activity started from it. */
    public static Intent tap(Activity from, int id) {
        View view = from.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the app, taps a home tile and opens the screen it starts. */
    public static <T extends Activity> T openFromHome(int tileId) {
        return open(tap(startApp(), tileId));
    }

    /** Starts the activity an intent names and runs it up to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
