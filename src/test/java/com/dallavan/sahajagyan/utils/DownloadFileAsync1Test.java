/*
 * Robolectric tests of the file download task. A file name that climbs out of its folder is
 * neither written nor opened. A screen destroyed while the download runs gets no activity started
 * from it.
 */
package com.dallavan.sahajagyan.utils;

import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileAsync1Test {

    @Test
    public void aNameThatLeavesSahajaGyanIsNotWrittenNorOpened() {
        startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The query keeps the server's answer a real PDF while the name points outside.
        new DownloadFileAsync1(activity).execute("http://127.0.0.1:8080/files/book_creation.pdf?name=", "../outside.pdf");

        // The task's end is awaited through its single toast. After that, the file must not exist
        // outside the folder and no viewer may have been started.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // This is the path the name would reach if its ".." were followed from the folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "outside.pdf").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aScreenDestroyedDuringTheDownloadIsNotTouched() {
        startServer();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        DownloadFileAsync1 task = new DownloadFileAsync1(controller.get());
        task.execute("http://127.0.0.1:8080/files/", "book_creation.pdf");
        // The screen is destroyed right after the task starts, while the download is still
        // running.
        controller.pause().stop().destroy();
        // AsyncTask marks itself FINISHED only after its post-execute step has run, so this wait
        // covers the step that would touch the screen.
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
