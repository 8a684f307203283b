package com.dallavan.sahajagyan.fragments.fm;

import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.about.Audio_play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FMActivityTest {
    private FMActivity fm;

    @Before
    public void openFm() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        fm = openFromHome(R.id.iv_fm);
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

        endProgramme();
        assertPlaying("Evening bhajans", "Sahaja FM Delhi", 1);
    }

    @Test
    public void theLastProgrammeWrapsToTheFirst() {
        endProgramme();
        endProgramme();
        assertPlaying("Talk on balance", "Sahaja FM Nagpur", 2);
        endProgramme();
        assertPlaying("Morning meditation", "Sahaja FM Pune", 0);
    }

    private void endProgramme() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> Audio_play.mp.isPlaying());
    }

    private void assertPlaying(String title, String agency, int row) {
        assertEquals(title, text(fm, R.id.audio_play_track));
        assertEquals(agency, text(fm, R.id.audio_play_track_agency));
        assertTrue(Audio_play.mp.isPlaying());
        RecyclerView rv = fm.findViewById(R.id.recycler_view_fm);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == row, row(rv, i).isSelected());
        }
    }
}
