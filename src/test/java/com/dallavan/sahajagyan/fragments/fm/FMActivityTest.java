/*
 * Robolectric tests of the FM screen. They cover the programme list, the Audio_play fragment that
 * plays the selected programme, moving on to the next programme when one ends, and wrapping from
 * the last back to the first. They also cover a prepare failure, recreation, and releasing the
 * player when the fragment's view is rebuilt. Every source lasts 1000 ms, so idling the main
 * looper for 1000 ms ends the current programme. Audio_play keeps its player and views in static
 * fields, which the tests read directly.
 */
package com.dallavan.sahajagyan.fragments.fm;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.about.Audio_play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FMActivityTest {
    private FMActivity fm;
    /** For each source given to the player, whether its prepared listener was already set. */
    private final List<Boolean> listening = new ArrayList<>();

    @Before
    public void openFm() {
        // The provider runs once for each source given to the player. It records whether the
        // prepared listener was set at that moment and gives every source 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            listening.add(shadowOf(Audio_play.mp).getOnPreparedListener() != null);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        fm = openFromHome(R.id.iv_fm);
        // Setup ends only when the play button exists and is visible, which is once the first
        // programme has been prepared.
        waitFor(() -> fm.findViewById(R.id.audio_play_b1) != null
                && fm.findViewById(R.id.audio_play_b1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsProgrammesPlaysTheFirstAndGoesOnToTheNextAtItsEnd() {
        RecyclerView rv = fm.findViewById(R.id.recycler_view_fm);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Sahaja FM Delhi", text(row(rv, 1), R.id.fm_agency));
        assertPlaying("Morning meditation", "Sahaja FM Pune", 0);
        assertEquals("0:01", text(fm, R.id.audio_play_track_time));

        // endProgramme idles 1000 ms to finish the current programme, then waits until the
        // following one is playing.
        endProgramme();
        assertPlaying("Evening bhajans", "Sahaja FM Delhi", 1);
    }

    @Test
    public void theLastProgrammeWrapsToTheFirst() {
        // From row 0, two endings reach row 2 and a third wraps back to row 0.
        endProgramme();
        endProgramme();
        assertPlaying("Talk on balance", "Sahaja FM Nagpur", 2);
        endProgramme();
        assertPlaying("Morning meditation", "Sahaja FM Pune", 0);
    }

    @Test
    public void theFirstProgrammeIsPreparedWithItsListenersSet() {
        // The first entry belongs to the first source. True means the prepared listener was
        // already in place when that source was handed over.
        assertTrue(listening.get(0));
    }

    @Test
    public void aProgrammeThatCannotBePreparedIsToldAndShowsNoPlayButton() {
        // The exception is registered after setup, so it applies to the next source handed to the
        // player once the first programme ends after 1000 ms.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1:8080/files/fm_bhajan.wav"), new IOException());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> fm.findViewById(R.id.circular_progress_bar).getVisibility() == View.GONE);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fm.findViewById(R.id.audio_play_b1).getVisibility());
    }

    @Test
    public void aRecreatedScreenPlaysItsFirstProgrammeAgain() {
        // Recreating the activity builds a new fragment, which must start the first programme
        // again and play it.
        fm.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> Audio_play.play.getVisibility() == View.VISIBLE);
        assertEquals("Morning meditation", Audio_play.audio_play_title.getText().toString());
        assertTrue(Audio_play.mp.isPlaying());
    }

    @Test
    public void aNewViewReleasesThePlayerOfTheOldOne() {
        MediaPlayer first = Audio_play.mp;
        FragmentManager manager = fm.getSupportFragmentManager();
        Fragment player = manager.findFragmentById(R.id.audio_play_frame);
        // Detaching and reattaching the fragment tears down and rebuilds its view. The old player
        // must reach State.END, and a new one must start playing.
        manager.beginTransaction().detach(player).commitNow();
        manager.beginTransaction().attach(player).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        waitFor(() -> Audio_play.mp.isPlaying());
    }

    private void endProgramme() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> Audio_play.mp.isPlaying());
    }

    private void assertPlaying(String title, String agency, int row) {
        // Checks the title, agency and playing state. It also checks that, of the three rows, only
        // the given one is selected.
        assertEquals(title, text(fm, R.id.audio_play_track));
        assertEquals(agency, text(fm, R.id.audio_play_track_agency));
        assertTrue(Audio_play.mp.isPlaying());
        RecyclerView rv = fm.findViewById(R.id.recycler_view_fm);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == row, row(rv, i).isSelected());
        }
    }
}
