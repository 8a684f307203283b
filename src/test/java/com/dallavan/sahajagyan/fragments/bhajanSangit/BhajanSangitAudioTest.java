/*
 * Robolectric tests of the audio list screen reached from the bhajan and amrutvani tiles. They
 * cover playback through MediaService with its play/pause bar, downloading a track with its ring
 * progress and done icon, favourites stored through SharedPreference, and tab titles, section
 * index and search. ShadowMediaPlayer is given each source's duration or an exception. The main
 * looper is advanced by hand, so the activity's static views can be checked after each step.
 * Downloads run in the adapter's static AsyncTask, and tests wait on its status before checking
 * the saved file or the icons.
 */
package com.dallavan.sahajagyan.fragments.bhajanSangit;

import static android.os.Looper.getMainLooper;
import static com.dallavan.sahajagyan.TestSupport.boundRows;
import static com.dallavan.sahajagyan.TestSupport.grantStorage;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.page;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.stopServer;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.AudioAdapter;
import com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniActivity;
import com.dallavan.sahajagyan.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BhajanSangitAudioTest {

    /** Home tile -> BhajanSangitActivity -> its audio tile, with the list loaded. */
    private static BhajanSangitAudioActivity openBhajans() {
        Intent intent = tap(openFromHome(R.id.iv_bhajan_sangit), R.id.iv_bhajan_sangit_audio);
        // The start intent must carry the flag "bhajan_sangit". The amrutvani test opens the same
        // activity and gets a different set of tabs.
        assertEquals("bhajan_sangit", intent.getStringExtra("flag"));
        return loaded(open(intent));
    }

    private static BhajanSangitAudioActivity loaded(BhajanSangitAudioActivity activity) {
        // Blocks until the pager adapter reports at least one page, which happens once the list
        // has loaded. On an empty pager, tab() and row() would have no page to look in.
        waitFor(() -> activity.mViewPager.getAdapter().getCount() > 0);
        return activity;
    }

    private static RecyclerView tab(BhajanSangitAudioActivity activity, int position) {
        // page() returns the view of the pager's page at that position, and each page holds its
        // list under the id recylerview.
        return page(activity.mViewPager, position).findViewById(R.id.recylerview);
    }

    private static int image(ImageView view) {
        // Reads, through the Robolectric shadow, the resource id the drawable was created from, so
        // icons are compared by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void downloaded() {
        // The adapter keeps its download task in a static field. Once its status is FINISHED,
        // onPostExecute has run, so the icons and the saved file show the result.
        waitFor(() -> AudioAdapter.downloadFileFromURL.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void rowTapPlaysTheListThroughMediaServiceAndGoesOnToTheNext() {
        // Every data source reports a 3000 ms duration. That is the seek bar maximum checked
        // below, and it ends the first track within the later idles of 1000 and 2500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        BhajanSangitAudioActivity activity = openBhajans();
        // Tab 0 is Favorite, so tab 1 is the first list tab. Tapping row 0 shows the progress bar
        // and asks for MediaService, which the test then builds and runs itself from the captured
        // intent.
        row(tab(activity, 1), 0).performClick();
        assertEquals(View.VISIBLE, BhajanSangitAudioActivity.pbar.getVisibility());

        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        // Running startCommand is what hands the track to the player. Idling the main looper lets
        // the prepared callback hide the progress bar, show the pause icon, and set the title and
        // seek bar maximum.
        Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, BhajanSangitAudioActivity.pbar.getVisibility());
        assertEquals(View.VISIBLE, BhajanSangitAudioActivity.audio_play_b1.getVisibility());
        assertEquals(R.drawable.ic_pause_black_24dp, image(BhajanSangitAudioActivity.audio_play_b1));
        assertEquals("108 Naam", BhajanSangitAudioActivity.audio_play_track.getText().toString());
        assertEquals(3000, BhajanSangitAudioActivity.audio_play_seekbar.getMax());

        // After 1000 ms the current time reads 0:01. A pause click swaps in the play icon and a
        // second click resumes, so the next 2500 ms pass the 3000 ms end and the next row, "Aarti
        // Sangrah", starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("0:01", BhajanSangitAudioActivity.txt_current_time.getText().toString());
        BhajanSangitAudioActivity.audio_play_b1.performClick();
        assertEquals(R.drawable.ic_play_arrow_black_24dp, image(BhajanSangitAudioActivity.audio_play_b1));
        BhajanSangitAudioActivity.audio_play_b1.performClick();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("Aarti Sangrah", BhajanSangitAudioActivity.audio_play_track.getText().toString());
    }

    @Test
    public void aTrackThatCannotBeGivenToThePlayerIsTold() {
        // Registering an IOException for the first track's source makes handing it to the shadow
        // player fail. The screen must then toast and hide both the progress bar and the play
        // button.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1:8080/files/bhajan_03.wav"), new IOException());
        BhajanSangitAudioActivity activity = openBhajans();
        row(tab(activity, 1), 0).performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, BhajanSangitAudioActivity.pbar.getVisibility());
        assertEquals(View.GONE, BhajanSangitAudioActivity.audio_play_b1.getVisibility());
    }

    @Test
    public void downloadSavesTheFileWithRingProgressAndBackWaitsForIt() throws Exception {
        BhajanSangitAudioActivity activity = openBhajans();
        // Storage permission is granted after the screen is open and before the download click.
        grantStorage();
        RecyclerView hindi = tab(activity, 1);
        View row = row(hindi, 0);
        row.findViewById(R.id.iv_download).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.pbHeaderProgress).getVisibility());

        // Pressing back while the download runs is refused with a toast, and the activity is not
        // finishing.
        activity.onBackPressed();
        assertEquals("Please wait file is downloading", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        downloaded();
        // The row is looked up again rather than reused, so the check sees the view bound after
        // the download ended.
        row = row(hindi, 0);
        ImageView icon = row.findViewById(R.id.iv_download);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.ic_done_white, image(icon));
        // The file is saved under SahajaGyan/Audio in external storage, keeping the source's file
        // name, and its 844 bytes must match what the server sends.
        File file = new File(Environment.getExternalStorageDirectory(), "SahajaGyan/Audio/bhajan_03.wav");
        assertEquals(844, file.length());

        // Clicking the done icon again must not show the progress ring: a file that already exists
        // is not fetched a second time.
        icon.performClick();
        assertEquals("a file already there is not downloaded again", View.GONE, row.findViewById(R.id.pbHeaderProgress).getVisibility());
    }

    @Test
    public void aFailedDownloadIsToldAndNotShownAsDone() throws Exception {
        RecyclerView hindi = tab(openBhajans(), 1);
        grantStorage();
        // The server is stopped before the click, so the download fails. The toast appears and the
        // icon stays on download_white instead of turning to done.
        stopServer();
        row(hindi, 0).findViewById(R.id.iv_download).performClick();
        downloaded();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_download_white, image(row(hindi, 0).findViewById(R.id.iv_download)));
    }

    @Test
    public void aDownloadEndingAfterASearchMarksItsOwnRowOnly() throws Exception {
        RecyclerView hindi = tab(openBhajans(), 1);
        grantStorage();
        row(hindi, 0).findViewById(R.id.iv_download).performClick();
        EditText search = ((View) hindi.getParent()).findViewById(R.id.edt_search);
        search.setText("S");
        // Binding the filtered row here makes the filtered list exist before the download
        // finishes.
        row(hindi, 0);
        downloaded();
        assertEquals(R.drawable.ic_download_white, image(row(hindi, 0).findViewById(R.id.iv_download)));
        search.setText("");
        View row = row(hindi, 0);
        assertEquals(View.GONE, row.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals(R.drawable.ic_done_white, image(row.findViewById(R.id.iv_download)));
    }

    @Test
    public void aRowBeingDownloadedKeepsItsFavourite() throws Exception {
        RecyclerView hindi = tab(openBhajans(), 1);
        grantStorage();
        // Row 1's heart is clicked, the download is started, and the heart on the same view is
        // clicked again while the download runs. The row as bound afterwards must still show the
        // orange heart. downloaded() lets the task finish before the test ends.
        View row = row(hindi, 1);
        row.findViewById(R.id.iv_favorite).performClick();
        row.findViewById(R.id.iv_download).performClick();
        row.findViewById(R.id.iv_favorite).performClick();
        assertEquals(R.drawable.favorite_orange, image(boundRows(hindi).get(1).findViewById(R.id.iv_favorite)));
        downloaded();
    }

    @Test
    public void heartAddsAFavouriteAndTheFavoriteTabRemovesIt() {
        BhajanSangitAudioActivity activity = openBhajans();
        row(tab(activity, 1), 1).findViewById(R.id.iv_favorite).performClick();
        assertEquals("Add to favorite", ShadowToast.getTextOfLatestToast());
        // Favourites are read back through a new SharedPreference, so the heart click must have
        // stored the track, not only changed the icon.
        assertEquals("Aarti Sangrah", new SharedPreference().getFavorites(activity).get(0).Audio_title);

        // Reopening with the same intent gives a new activity whose Favorite tab lists the saved
        // track. Removing it there empties both the tab and the stored list, and getFavorites then
        // returns null.
        BhajanSangitAudioActivity again = loaded(open(activity.getIntent()));
        RecyclerView favorites = tab(again, 0);
        ImageView heart = row(favorites, 0).findViewById(R.id.iv_favorite);
        assertEquals(R.drawable.favorite_orange, image(heart));
        heart.performClick();
        assertEquals("Remove from favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertNull(new SharedPreference().getFavorites(again));
    }

    @Test
    public void tabsAreSortedIndexedByTheTitlesLettersAndSearchFilters() {
        BhajanSangitAudioActivity activity = openBhajans();
        PagerAdapter pager = activity.mViewPager.getAdapter();
        // Favorite is the first tab and Others the last; the tabs between them are not checked
        // here.
        assertEquals("Favorite", pager.getPageTitle(0));
        assertEquals("Others", pager.getPageTitle(pager.getCount() - 1));

        RecyclerView hindi = tab(activity, 1);
        AudioAdapter adapter = (AudioAdapter) hindi.getAdapter();
        // The adapter's sections are "#", "A", "D" and "M" for the four rows. Section 3, "M",
        // starts at row 3, the last item.
        assertArrayEquals(new Object[]{"#", "A", "D", "M"}, adapter.getSections());
        assertEquals(3, adapter.getPositionForSection(3));

        EditText search = ((View) hindi.getParent()).findViewById(R.id.edt_search);
        // Typing "BHAJ" leaves one row, and clearing the field brings back all four.
        search.setText("BHAJ");
        assertEquals(1, adapter.getItemCount());
        search.setText("");
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void amrutvaniAudioShowsItsTabsWithoutHearts() {
        AmrutvaniActivity amrutvani = openFromHome(R.id.iv_amrutvani);
        BhajanSangitAudioActivity activity = loaded(open(tap(amrutvani, R.id.iv_amrutvani_audio)));
        PagerAdapter pager = activity.mViewPager.getAdapter();
        // In amrutvani mode there are five tabs and no Favorite tab, so tab 0 is Hindi and tab 4
        // is Interview, and the heart icon is hidden on each row.
        String[] titles = {"Hindi", "English", "Marathi", "Mix", "Interview"};
        assertEquals(titles.length, pager.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getPageTitle(i));
        }

        RecyclerView hindi = tab(activity, 0);
        assertEquals(2, hindi.getAdapter().getItemCount());
        assertEquals("Talk on Joy", text(row(hindi, 0), R.id.audio_title));
        assertEquals(View.GONE, row(hindi, 0).findViewById(R.id.iv_favorite).getVisibility());
        assertEquals(1, tab(activity, 4).getAdapter().getItemCount());
    }
}
