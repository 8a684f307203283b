package com.dallavan.sahajagyan.utils;

import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileAsync1Test {

    @Test
    public void aNameThatLeavesSahajaGyanIsNotWritten() {
        startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The query keeps the server's answer a real PDF while the name points outside.
        new DownloadFileAsync1(activity).execute("http://127.0.0.1:8080/files/book_creation.pdf?name=", "../outside.pdf");

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "outside.pdf").exists());
        assertNull(shadowOf(activity).getNextStartedActivity().getData());
    }
}
