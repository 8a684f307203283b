/*
 * Robolectric tests of the meditation screen and the video list it opens. A topic button passes
 * its flag to the list, and a row opens the player with that row's video id. Three further tests
 * pin down timing cases: an ad closing after the screen is recreated, a server answer reaching a
 * destroyed list, and a filter running while rows are bound. Thumbnails and the player show the
 * video id as text, which is how the tests read which video each view received.
 */
package com.dallavan.sahajagyan.fragments.meditation;

import static com.dallavan.sahajagyan.TestSupport.count;
import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.startServer;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.YoutubeAdapter;
import com.dallavan.sahajagyan.fragments.onlyVideo.OnlyVideoActivity;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MeditationActivityTest {

    @Test
    public void topicListsItsVideosAndARowPlaysItsVideo() {
        MeditationActivity meditation = openFromHome(R.id.iv_meditation);
        Intent intent = tap(meditation, R.id.btn_raga);
        // The button hands the list screen a flag that names the topic. The list turns that flag
        // into the title checked below.
        assertEquals("raga_for_Chakras", intent.getStringExtra("about_flag"));

        OnlyVideoActivity list = open(intent);
        assertEquals("Raga for Chakras", text(list, R.id.txt_title));
        // Waits until the list has two rows, then takes the second one, at index 1.
        View row = row(waitForRows(list, R.id.recycler_view_youtube, 2), 1);
        assertEquals("Raga Yaman", text(row, R.id.title_video));
        // The thumbnail is filled in asynchronously, so the test waits until it is visible before
        // reading its text.
        waitFor(() -> row.findViewById(R.id.youtube_thumbnail).getVisibility() == View.VISIBLE);
        assertEquals("med_raga_2", text(row, R.id.youtube_thumbnail));

        Intent play = tap(list, row);
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        YoutubeActivity player = open(play);
        // The player view gets its id only after initialization finishes on a later pass of the
        // main looper, so the test waits for the id instead of asserting at once.
        waitFor(() -> text(player, R.id.youtube_player_view).equals("med_raga_2"));
    }

    @Test
    public void anAdClosingAfterTheScreenIsRecreatedOpensTheTappedTopic() {
        // setup drives the activity through to resumed, so the button's click listener is active
        // when the click is performed.
        ActivityController<MeditationActivity> controller = Robolectric.buildActivity(MeditationActivity.class).setup();
        controller.get().findViewById(R.id.btn_bandhan).performClick();
        // recreate destroys the clicked instance and builds a new one. The topic picked in the old
        // instance must carry over to the new one for the ad's close to open it.
        MeditationActivity recreated = controller.recreate().get();
        // The close callback is called by hand on the new instance, and the started activity must
        // carry the tapped topic's flag.
        recreated.onRewardedVideoAdClosed();
        assertEquals("how_to_take_bandhan", shadowOf(recreated).getNextStartedActivity().getStringExtra("about_flag"));
    }

    @Test
    public void anAnswerReachingTheListAfterItIsRecreatedAddsNoRows() throws Exception {
        startServer();
        // The server is started before the list is built, so the list's request gets an answer.
        ActivityController<OnlyVideoActivity> controller = Robolectric.buildActivity(OnlyVideoActivity.class, ragas()).setup();
        OnlyVideoActivity old = controller.get();
        RecyclerView list = waitForRows(controller.recreate().get(), R.id.recycler_view_youtube, 2);
        // The old, destroyed instance receives a late answer holding one video. The recreated list
        // must stay at its two rows rather than grow to three.
        old.sendData("{\"success\":1,\"result\":[{\"name\":\"Raga Yaman\",\"description\":\"heart\",\"youtube_code\":\"med_raga_2\"}]}", "meditation");
        assertEquals(2, count(list));
    }

    @Test
    public void filteringWhileRowsAreBoundShowsOnlyTheMatch() throws Exception {
        startServer();
        RecyclerView list = waitForRows(open(ragas()), R.id.recycler_view_youtube, 2);
        Filter filter = ((YoutubeAdapter) list.getAdapter()).getFilter();
        // The worker thread's part of a filter leaves the shown rows to the UI thread's part.
        Method worker = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected, so it is reached by reflection. Its results are discarded
        // here, so nothing publishes them.
        worker.setAccessible(true);
        worker.invoke(filter, "heart");
        assertEquals(2, count(list));
        // Rows bound for one query, then a narrower query before their thumbnails are initialized.
        filter.filter("raga");
        // Measuring and laying out at 1000 by 2000 pixels makes the list bind rows for the "raga"
        // query now, before their thumbnails have been initialized.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The narrower query arrives while those rows are still waiting for thumbnail setup. The
        // first row must end up with the match's id, not an id left over from the earlier binding.
        filter.filter("heart");
        View row = row(list, 0);
        waitFor(() -> text(row, R.id.youtube_thumbnail).equals("med_raga_2"));
        // Only the one video whose text contains "heart" remains.
        assertEquals(1, count(list));
    }

    /**
     * Builds the intent the raga topic button would send, so the list can be opened without going
     * through the meditation screen.
     */
    private static Intent ragas() {
        return new Intent(RuntimeEnvironment.getApplication(), OnlyVideoActivity.class).putExtra("about_flag", "raga_for_Chakras");
    }
}
