/*
 * Tests the Balshakti screens opened from the home tile. BalshaktiActivity loads the server's
 * answer into static lists and fields that its sub-screens read. A video section lists YouTube
 * rows that start YoutubeActivity, and the seminar screen shows upcoming, recent and contact
 * lists. The advice screen downloads kids' PDFs and must keep no partial file when it is left
 * mid-download. Each test waits for the list or field it needs before tapping into a sub-screen.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import static com.dallavan.sahajagyan.TestSupport.count;
import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.startApp;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.publicProgram.RecentVideoListActivity;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BalshaktiTest {

    @Test
    public void aVideoTileListsItsSectionAndARowPlaysIt() {
        BalshaktiActivity balshakti = openFromHome(R.id.iv_balshakti);
        // The section lists are static on BalshaktiActivity and filled from the server's answer,
        // so the test waits for one before opening a section.
        waitFor(() -> !BalshaktiActivity.dramaAndDance.isEmpty());
        BalshaktiVideoActivity videos = open(tap(balshakti, R.id.iv_drama_dance));

        assertEquals("Drama Dance", text(videos, R.id.txt_title));
        assertEquals(2, count(videos.findViewById(R.id.recycler_view_youtube)));
        View first = row(videos.findViewById(R.id.recycler_view_youtube), 0);
        assertEquals("Play: the story of Ganesha", text(first, R.id.title_video));
        // The click is on the row's inner recyclerClick view, and the YouTube id goes to the
        // player in the "video_id" extra that YoutubeActivity reads.
        Intent play = tap(videos, first.findViewById(R.id.recyclerClick));
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("bsDrama0001", play.getStringExtra("video_id"));
    }

    @Test
    public void seminarShowsUpcomingRecentAndContactLists() {
        BalshaktiActivity balshakti = openFromHome(R.id.iv_balshakti);
        waitFor(() -> !BalshaktiActivity.upcomingBalshakti.isEmpty());
        BalshaktiSeminarActivity seminar = open(tap(balshakti, R.id.iv_seminar));

        assertEquals(2, count(seminar.findViewById(R.id.rv_upcoming)));
        assertEquals(2, count(seminar.findViewById(R.id.rv_recent)));
        assertEquals(2, count(seminar.findViewById(R.id.rv_contact_us)));
        View contact = row(seminar.findViewById(R.id.rv_contact_us), 1);
        assertEquals("Mumbai coordinator", text(contact, R.id.txt_name));
        assertEquals("+91 22 0000 0002", text(contact, R.id.txt_mobile));

        // The second recent row, the Mumbai seminar, opens RecentVideoListActivity with its name
        // and YouTube code as extras.
        Intent recent = tap(seminar, row(seminar.findViewById(R.id.rv_recent), 1));
        assertEquals(RecentVideoListActivity.class.getName(), recent.getComponent().getClassName());
        assertEquals("Diwali seminar, Mumbai", recent.getStringExtra("name"));
        assertEquals("bsSemin0002", recent.getStringExtra("youtube_code"));

        View upcoming = row(seminar.findViewById(R.id.rv_upcoming), 0);
        assertEquals("Summer seminar, Pune", text(upcoming, R.id.txt_program_detail));
        UpcomingBalshaktiActivity detail = open(tap(seminar, upcoming));
        assertEquals("Upcoming SY Program", text(detail, R.id.txt_title));
        assertTrue(text(detail, R.id.txt_detail).startsWith("Three days of games"));
        ImageView image = detail.findViewById(R.id.iv_detail);
        // The detail image arrives asynchronously, so the test waits for a drawable instead of
        // checking at once.
        waitFor(() -> image.getDrawable() != null);
    }

    /** The advice screen's intent, with storage granted and the server's answer in. */
    private static Intent adviceIntent() throws Exception {
        grantStorage();
        BalshaktiActivity balshakti = openFromHome(R.id.iv_balshakti);
        // A non-null txt_advice_for_parent is taken as the sign that the answer is in before the
        // advice tile is tapped.
        waitFor(() -> balshakti.txt_advice_for_parent != null);
        return tap(balshakti, R.id.iv_advice_for_parent);
    }

    @Test
    public void aKidsBookDownloadsAndOpensThenOpensAtOnceAndAFailedOneOpensNothing() throws Exception {
        AdviceForParentActivity advice = open(adviceIntent());
        assertTrue(text(advice, R.id.txt_advice_for_parent).startsWith("Sit with your children"));

        View book = row(advice.findViewById(R.id.recylerview), 0);
        assertEquals("Colours", text(book, R.id.txt_name));
        // The first book is downloaded and tap waits for the viewer intent. Its URI is the
        // provider authority, then the "sahaja_gyan" path, then the file name.
        Intent view = tap(advice, book);
        File file = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/balshakti_kids_colours.pdf");
        assertEquals(new File("stubs/server/files/balshakti_kids_colours.pdf").length(), file.length());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.dallavan.sahajagyan.fileprovider/sahaja_gyan/balshakti_kids_colours.pdf",
                view.getDataString());

        // A second click on the now-downloaded book starts the viewer synchronously with the same
        // URI, so no new download took place.
        book.performClick();
        assertEquals(view.getData(), shadowOf(advice).getNextStartedActivity().getData());

        // With the server stopped, the second book's download fails: the connection toast appears
        // and no activity is started.
        stopServer();
        row(advice.findViewById(R.id.recylerview), 1).performClick();
        waitFor(() -> "Please check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(advice).getNextStartedActivity());
    }

    @Test
    public void leavingTheScreenDuringADownloadCancelsItAndKeepsNoPartOfTheFile() throws Exception {
        ActivityController<AdviceForParentActivity> controller = Robolectric.buildActivity(AdviceForParentActivity.class, adviceIntent()).setup();
        // The click starts downloadFileAsync, and the activity is destroyed right after while the
        // download may still run.
        row(controller.get().findViewById(R.id.recylerview), 0).performClick();
        controller.pause().stop().destroy();
        // The task finishes off the main thread, so the test waits for FINISHED before checking
        // the file system.
        waitFor(() -> controller.get().downloadFileAsync.getStatus() == AsyncTask.Status.FINISHED);
        File file = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/balshakti_kids_colours.pdf");
        // The file must be either absent or of full server length, so a cut-off file fails this
        // check, and no viewer may have been started.
        assertTrue(!file.exists() || file.length() == new File("stubs/server/files/balshakti_kids_colours.pdf").length());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void beforeTheAnswerAdviceIsEmptyAndOtherSeminarEventsAreDropped() throws Exception {
        Activity main = startApp();
        // Stopping the server right after launch leaves BalshaktiActivity without an answer, so
        // the advice screen opens with empty text and no books.
        stopServer();
        BalshaktiActivity balshakti = open(tap(main, R.id.iv_balshakti));
        AdviceForParentActivity advice = open(tap(balshakti, R.id.iv_advice_for_parent));
        assertEquals("", text(advice, R.id.txt_advice_for_parent));
        assertEquals(0, count(advice.findViewById(R.id.recylerview)));

        // Feeds an answer by hand: a single "balshakti_seminar" entry with event "past" and an
        // empty youtube_code, which must leave the upcoming, recent and contact lists all empty.
        balshakti.sendData("{\"success\":1,\"result\":[{\"description\":\"d\",\"type\":\"balshakti_seminar\","
                + "\"youtube_code\":\"\",\"event\":\"past\",\"name\":\"n\",\"photo\":\"\"}]}", "balshakti");
        assertTrue(BalshaktiActivity.upcomingBalshakti.isEmpty() && BalshaktiActivity.recentBalshakti.isEmpty()
                && BalshaktiActivity.contactUsBalshakti.isEmpty());
    }
}
