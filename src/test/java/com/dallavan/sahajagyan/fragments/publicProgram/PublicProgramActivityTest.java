/*
 * Robolectric tests of the public program screen. Its upcoming list opens a detail screen with a
 * toolbar name and an image, and its recent list opens a screen of that programme's videos. Each
 * video row opens the player with its video id. A second test opens the videos screen directly
 * with a single code, to check that one code gives one row.
 */
package com.dallavan.sahajagyan.fragments.publicProgram;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.row;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.text;
import static com.dallavan.sahajagyan.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.balshakti.UpcomingBalshaktiActivity;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicProgramActivityTest {

    @Test
    public void upcomingAndRecentProgramsAndARecentProgrammesVideos() {
        PublicProgramActivity programs = openFromHome(R.id.iv_public_program);
        RecyclerView upcoming = programs.findViewById(R.id.recycler_upcoming);
        // Only the recent list is waited on; the upcoming list is counted after the recent list
        // has reached two rows.
        RecyclerView recent = waitForRows(programs, R.id.recycler_recent, 2);
        assertEquals(2, upcoming.getAdapter().getItemCount());

        Intent detail = tap(programs, row(upcoming, 1));
        assertEquals(UpcomingBalshaktiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Upcoming SY Program", detail.getStringExtra("toolbar_name"));
        // Only the end of the image address is checked, so the host the server runs on does not
        // affect the result.
        assertTrue(detail.getStringExtra("image_url").endsWith("/files/lists_program_nagpur.png"));

        // Tapping the first recent row opens its videos, carrying that programme's name and
        // description.
        RecentVideoListActivity videos = open(tap(programs, row(recent, 0)));
        assertEquals("Mumbai Public Program", text(videos, R.id.txt_title));
        assertEquals("Talk and meditation session, in two parts.", text(videos, R.id.txt_description));
        RecyclerView list = videos.findViewById(R.id.recycler_view_youtube);
        // The one recent programme yields two video rows, matching the two parts its description
        // mentions.
        assertEquals(2, list.getAdapter().getItemCount());
        // The click listener sits on the row's inner view, so the tap goes to that view and not to
        // the row itself.
        Intent play = tap(videos, row(list, 1).findViewById(R.id.recyclerClick));
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("bBbBbBbBbB2", play.getStringExtra("video_id"));
    }

    @Test
    public void oneYoutubeCodeGivesOneVideo() {
        RecentVideoListActivity videos = open(new Intent(RuntimeEnvironment.getApplication(), RecentVideoListActivity.class)
                .putExtra("name", "Nashik").putExtra("description", "").putExtra("youtube_code", "cCcCcCcCcC3"));
        RecyclerView list = videos.findViewById(R.id.recycler_view_youtube);
        // One code gives exactly one row, and that row plays the same code.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("cCcCcCcCcC3", tap(videos, row(list, 0).findViewById(R.id.recyclerClick)).getStringExtra("video_id"));
    }
}
