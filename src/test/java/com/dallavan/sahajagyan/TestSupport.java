package com.dallavan.sahajagyan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallavan.sahajagyan.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, waiting on the main looper, following intents, reading views. */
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

    /** Taps a view (e.g. a row) and returns the activity it starts, waiting for it (e.g. past a download). */
    public static Intent tap(Activity from, View view) {
        view.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The activity's list, once its adapter holds that many rows. */
    public static RecyclerView waitForRows(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> count(list) == rows);
        return list;
    }

    /** Scrolls the list to the row, lays it out and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every row the list's adapter holds, each bound in a view of its own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<View> boundRows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of every row the list's adapter holds, one a line. */
    public static String shown(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (View row : boundRows(list)) {
            collect(row, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Shows the pager's tab and returns its page, once made. */
    public static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The PDF was downloaded whole into SahajaGyan/ and the intent opens it in a viewer. */
    public static void assertOpensDownloaded(Intent intent, String pdfFile) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/" + pdfFile);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/" + pdfFile).toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        assertEquals("com.dallavan.sahajagyan.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/" + pdfFile));
    }
}
